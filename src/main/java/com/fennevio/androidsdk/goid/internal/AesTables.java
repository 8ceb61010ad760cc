package com.fennevio.androidsdk.goid.internal;

/**
 * AES lookup tables and the key expansion that yields the round keys for AES-128 decryption.
 */
public final class AesTables {
    // AES S-box
    private static byte [] sBox = new byte[256];
    // inverse S-box
    static final byte[] invSBox = new byte[256];
    // inverse MixColumns tables: the entry at sBox[x] holds x times {0e, 09, 0d, 0b}, rotated per table
    final static int[] encTable0 = new int[256];
    final static int[] encTable1 = new int[256];
    final static int[] encTable2 = new int[256];
    final static int[] encTable3 = new int[256];

    // round constants, in the top byte
    private static int[] rcon = new int[10];

    static {
        // 'b' walks the powers of 3 and 'r' walks their inverses; 3 generates every nonzero byte,
        // so the loop fills 255 entries.
        byte b=1, r=1;
        int i;
        do {
            // compute the next 'b' using generator 3 in GF(2^8)
            // Note: 3 * x == (2 * x) xor x == (x << 1) xor x
            // i.e. multiply x by 3
            b = (byte)((b << 1) ^ b ^ ((b & 0x80) != 0 ? 0x1B : 0));

            // divide 'r' by 3 in GF(2^8), so that 'r' stays the inverse of 'b'
            r ^= r << 1;
            r ^= r << 2;
            r ^= r << 4;
            // Reduction step for the division by 3: after the three xor-shifts, a set top bit
            // folds back in as 0x09.
            r ^= ((r & 0x80) != 0 ? 0x09 : 0);

            // affine transform of the inverse:
            //     Af(x) = x + (x <<< 1) + (x <<< 2) + (x <<< 3) + (x <<< 4) + 0x63
            int x = r & 0xFF;
            sBox[b & 0xFF] = (byte)(x ^ 0x63 ^ (x << 1 | x >> 7) ^ (x << 2 | x >> 6) ^ (x << 3 | x >> 5) ^ (x >> 4 | x << 4));
        }
        while ((b & 0xFF) != 1);
        // Zero has no inverse, so its entry is set separately to the affine constant alone.
        sBox[0x00] = (byte)0x63;

        // Build inverse s-box and the inverse MixColumns tables
        for (i = 0; i < 256; i++) {
            int t = sBox[i] & 0xff;
            invSBox[t] = (byte)i;
            int s = i << 1;
            if(s >= 256)
                s ^= 0x11b;
            int x = s << 1;
            if(x >= 256)
                x ^= 0x11b;
            int y = x << 1;
            if(y >= 256)
                y ^= 0x11b;
            // s = 2 * i, x = 4 * i, y = 8 * i
            int nine = y ^ i;
            // The four bytes are 14*i, 9*i, 13*i and 11*i; for example 14 = 8^4^2 and 13 = 9^4.
            int word = (s ^ x ^ y) << 24 | nine << 16 | (nine ^ x) << 8 | nine ^ s;
            encTable0[t] = word;
            // Each of the other tables is the same word rotated by one more byte, so one lookup
            // per byte position covers a whole column.
            encTable1[t] = word >>> 8 | word << 24;
            encTable2[t] = word >>> 16 | word << 16;
            encTable3[t] = word << 8 | word >>> 24;
        }
        int rc = 1;
        // Round constants go in the top byte so they xor into the first byte of the key word; they
        // start 1, 2, 4, ... and reduce by 0x11b after 0x80, giving 0x1B and 0x36.
        rcon[0] = rc<< 24;
        for(i = 1; i < 10; i++) {
            rc <<= 1;
            if (rc >= 256) {
                rc ^= 0x11b;
            }
            rcon[i]  = rc << 24;
        }
    }

    /**
     * @param word an int representing 4 bytes of data
     * @return for each of the 4 bytes, its four 2-bit groups, lowest bits first
     */
    public static byte[][] toBitPairs(int word) {
        byte[][] bitPairs = new byte[4][];
        for (int j = 0; j < 4; j++) {
            final int db = word >>> (j << 3);
            bitPairs[j] = new byte[]{
                    (byte) (db & 0x03),
                    (byte) ((db >> 2) & 0x03),
                    (byte) ((db >> 4) & 0x03),
                    (byte) ((db >> 6) & 0x03)
            };
        }
        return bitPairs;
    }

    /**
     * @param keyBytes AES-128 key
     * @param nrounds number of rounds
     * @return decryption round keys
     * @throws IllegalArgumentException if the key is not 16 bytes long
     */
    public static int[] expandKey(byte[] keyBytes, int nrounds) throws IllegalArgumentException {
        // Only AES-128 keys are accepted, so Nk is fixed at 4.
        if (keyBytes.length != 16)
            throw new IllegalArgumentException();

        final int Nk = 4;
        final int Nb = 4;

        // One 4-word round key per round plus the initial key; for 10 rounds that is 44 words.
        final int EXPR_KEY_LEN = Nb * (nrounds + 1);

        int[] k = new int[EXPR_KEY_LEN];
        byte[] b = keyBytes;
        int tmp;

        for(int i = 0, j = 0; j < Nk; j++) {
            // Key bytes are packed big-endian, so byte 0 is the top byte of word 0.
            k[j] = ((b[i++] & 0xFF) << 24) | ((b[i++] & 0xFF) << 16) | ((b[i++] & 0xFF) << 8) | (b[i++ ] & 0xFF);
        }
        for(int r=Nk, rc=0; r<EXPR_KEY_LEN; r++) {
            tmp = k[r - 1];
            // Every fourth word is rotated left by one byte, substituted through the S-box, then
            // combined with the next round constant.
            if (r % Nk == 0) {
                // RotWord and SubWord, then the round constant
                tmp =  (sBox[tmp >>> 16 & 0xFF] << 24)
                        | ((sBox[tmp >>> 8 & 0xFF] & 0xFF) << 16)
                        | ((sBox[tmp & 0xFF] & 0xFF) << 8)
                        | (sBox[tmp >>> 24] & 0xFF);
                tmp ^= rcon[rc++];
            }
            k[r] = k[r - Nk] ^ tmp;
        }

        if (keyBytes.length != 16)
            throw new IllegalArgumentException();

        // round keys in reverse order, the inner ones passed through InvMixColumns
        final int [] invk = new int[EXPR_KEY_LEN];
        // Decryption uses the round keys in reverse, so the last round key comes first.
        int nRoundIndex = nrounds * 4;
        invk[0] = k[nRoundIndex];
        invk[1] = k[nRoundIndex + 1];
        invk[2] = k[nRoundIndex + 2];
        invk[3] = k[nRoundIndex + 3];

        int out = 4;
        nRoundIndex -=4;
        for (int i = 1; i < nrounds; i++) {
            int t0 = k[nRoundIndex];
            // Running sBox then the encTable lookups is InvMixColumns of the word, because
            // encTable is indexed by the S-box output; the inner round keys need this for the
            // equivalent inverse cipher.
            invk[out] =     encTable0[sBox[t0 >>> 24] & 0xff] ^
                            encTable1[sBox[(t0 >>> 16) & 0xff] & 0xff] ^
                            encTable2[sBox[(t0 >>> 8) & 0xff] & 0xff] ^
                            encTable3[sBox[t0 & 0xff] & 0xff];

            int t1 = k[nRoundIndex + 1];
            invk[out + 1] = encTable0[sBox[t1 >>> 24] & 0xff] ^
                            encTable1[sBox[(t1 >>> 16) & 0xff] & 0xff] ^
                            encTable2[sBox[(t1 >>> 8) & 0xff] & 0xff] ^
                            encTable3[sBox[t1 & 0xff] & 0xff];

            int t2 = k[nRoundIndex + 2];
            invk[out + 2] = encTable0[sBox[t2 >>> 24] & 0xff] ^
                            encTable1[sBox[(t2 >>> 16) & 0xff] & 0xff] ^
                            encTable2[sBox[(t2 >>> 8) & 0xff] & 0xff] ^
                            encTable3[sBox[t2 & 0xff] & 0xff];

            int t3 = k[nRoundIndex + 3];
            invk[out + 3] = encTable0[sBox[t3 >>> 24] & 0xff] ^
                            encTable1[sBox[(t3 >>> 16) & 0xff] & 0xff] ^
                            encTable2[sBox[(t3 >>> 8) & 0xff] & 0xff] ^
                            encTable3[sBox[t3 & 0xff] & 0xff];

            out += 4;
            nRoundIndex -=4;
        }

        // After the loop nRoundIndex is 0, so the original key goes last, unchanged like the first
        // entry.
        invk[out] = k[nRoundIndex];
        invk[out + 1] = k[nRoundIndex + 1];
        invk[out + 2] = k[nRoundIndex + 2];
        invk[out + 3] = k[nRoundIndex + 3];
        return invk;
    }
}
