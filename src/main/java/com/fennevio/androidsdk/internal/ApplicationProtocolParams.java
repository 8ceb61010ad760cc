/*
 * Wraps an input stream and turns its bytes, 16 at a time, into output bytes through a keyed,
 * table-driven block transform, then drops a trailing pad from the last block. Each read goes
 * through fillBuffer, which loads one block, runs processBlock into blockOut and serves bytes from
 * there using bufPos and bufLen. The round keys are built once from the key and round count by
 * getRange.values, and the index tables are inverted at construction. One byte of lookahead in
 * pendingByte tells whether the current block is the last one, which decides how much of it is
 * returned.
 */
package com.fennevio.androidsdk.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ApplicationProtocolParams extends FilterInputStream {
    /**
     * Static tables shared by every instance: sBox is used only in the final round, t0 to t3 only
     * in the middle rounds.
     */
    private static final byte[] sBox = getRange.AdvertisementParams;
    private static final int[] t0 = getRange.values;
    private static final int[] t1 = getRange.getServiceType;
    private static final int[] t2 = getRange.valueOf;
    private static final int[] t3 = getRange.getServiceUUID;
    /**
     * Working state of four 32-bit words, reused for every block so no arrays are allocated per
     * read.
     */
    private final int[] block;
    private final byte[] blockIn;
    private final byte[] blockOut;
    private final int[] roundKeys;
    private final byte[][] byteTables;
    /**
     * processBlock reads round keys up to index 4*rounds+3, so roundKeys must hold at least
     * 4*(rounds+1) ints.
     */
    private final int rounds;
    /**
     * Integer.MAX_VALUE means no lookahead byte has been read yet; -1 means the wrapped stream has
     * ended.
     */
    private int pendingByte;
    /**
     * bufPos and bufLen both start at 16, marking the buffer as used up so the first read loads a
     * block.
     */
    private int bufPos;
    private int bufLen;

    public ApplicationProtocolParams(InputStream delegate, int rounds, byte[] key, byte[][] byteTables) {
        super(delegate);
        this.block = new int[4];
        this.blockIn = new byte[16];
        this.blockOut = new byte[16];
        this.pendingByte = Integer.MAX_VALUE;
        this.bufPos = 16;
        this.bufLen = 16;
        this.rounds = rounds;
        this.roundKeys = getRange.values(key, rounds);
        this.byteTables = ApplicationProtocolParams.invertTable(byteTables);
    }

    // Inverts each row, treating it as a permutation of indices
    private static byte[][] invertTable(byte[][] t4Table) {
        // Each row must hold each index exactly once; a value outside the row's range throws
        // ArrayIndexOutOfBoundsException. Example: row {2,0,1} becomes {1,2,0}.
        final byte[][] T4 = new byte[t4Table.length][];
        for (int x = 0; x < t4Table.length; x++) {
            T4[x] = new byte[t4Table[x].length];
            for (int y = 0; y < t4Table[x].length; y++) {
                T4[x][t4Table[x][y]] = (byte) y;
            }
        }
        return T4;
    }

    /**
     * Needs at least 16 bytes in both arrays: packs the input into four big-endian words, XORs key
     * group 0, runs rounds-1 table rounds and a final sBox round.
     */
    private void processBlock(final byte[] in, final byte[] out) {
        // Masking with 255 stops negative bytes from sign-extending; bytes 01 02 03 04 give the
        // word 0x01020304 before the key XOR.
        this.block[0] = (in[0] & 255) << 24;
        block[0] = this.block[0] | (in[1] & 255) << 16;
        block[0] = this.block[0] | (in[2] & 255) << 8;
        block[0] = this.block[0] | in[3] & 255;
        block[0] ^= this.roundKeys[0];
        block[1] = (in[4] & 255) << 24;
        block[1] = this.block[1] | (in[5] & 255) << 16;
        block[1] = this.block[1] | (in[6] & 255) << 8;
        block[1] = this.block[1] | in[7] & 255;
        block[1] ^= this.roundKeys[1];
        block[2] = (in[8] & 255) << 24;
        block[2] = this.block[2] | (in[9] & 255) << 16;
        block[2] = this.block[2] | (in[10] & 255) << 8;
        block[2] = this.block[2] | in[11] & 255;
        block[2] ^= this.roundKeys[2];
        block[3] = (in[12] & 255) << 24;
        block[3] = this.block[3] | (in[13] & 255) << 16;
        block[3] = this.block[3] | (in[14] & 255) << 8;
        block[3] = this.block[3] | in[15] & 255;
        block[3] ^= this.roundKeys[3];
        // Index of the next four-word key group; after the loop it equals 4*rounds.
        int x = 4;
        for (int r = 1; r < this.rounds; ++r) {
            final int[] block = this.block;
            final byte[][] byteTables = this.byteTables;
            final int[] roundKeys = this.roundKeys;
            // Column c takes byte k from word byteTables[k][c], so every entry used must be 0 to
            // 3.
            final int col0 = t0[block[byteTables[0][0]] >>> 24]
                    ^ t1[(block[byteTables[1][0]] >>> 16) & 255]
                    ^ t2[(block[byteTables[2][0]] >>> 8) & 255]
                    ^ t3[block[byteTables[3][0]] & 255]
                    ^ roundKeys[x];
            final int col1 = t0[block[byteTables[0][1]] >>> 24]
                    ^ t1[(block[byteTables[1][1]] >>> 16) & 255]
                    ^ t2[(block[byteTables[2][1]] >>> 8) & 255]
                    ^ t3[block[byteTables[3][1]] & 255]
                    ^ roundKeys[x + 1];
            final int col2 = t0[block[byteTables[0][2]] >>> 24]
                    ^ t1[(block[byteTables[1][2]] >>> 16) & 255]
                    ^ t2[(block[byteTables[2][2]] >>> 8) & 255]
                    ^ t3[block[byteTables[3][2]] & 255]
                    ^ roundKeys[x + 2];
            final int col3 = t0[block[byteTables[0][3]] >>> 24]
                    ^ t1[(block[byteTables[1][3]] >>> 16) & 255]
                    ^ t2[(block[byteTables[2][3]] >>> 8) & 255]
                    ^ t3[block[byteTables[3][3]] & 255]
                    ^ roundKeys[x + 3];
            // Written back only after all four columns are computed, because each column reads the
            // previous state.
            block[0] = col0;
            block[1] = col1;
            block[2] = col2;
            block[3] = col3;
            x += 4;
        }
        // The last round swaps single bytes through sBox and XORs each with the matching byte of
        // the last key group, with no t0 to t3 lookups.
        final int[] keys0 = this.roundKeys;
        final int keyIndex0 = x;
        final int key0 = keys0[keyIndex0];
        final byte[] box0 = ApplicationProtocolParams.sBox;
        final int[] block6 = this.block;
        final byte[][] byteTables6 = this.byteTables;
        // A shift by 24 already leaves 0 to 255, so only the lower bytes need masking; the cast to
        // byte drops the key's higher bits.
        out[0] = (byte) (key0 >>> 24 ^ box0[block6[byteTables6[0][0]] >>> 24]);
        out[1] = (byte) (key0 >>> 16 ^ box0[(block6[byteTables6[1][0]] >>> 16) & 255]);
        out[2] = (byte) (key0 >>> 8 ^ box0[(block6[byteTables6[2][0]] >>> 8) & 255]);
        out[3] = (byte) (key0 ^ box0[block6[byteTables6[3][0]] & 255]);
        final int[] keys1 = this.roundKeys;
        final int keyIndex1 = x + 1;
        final int key1 = keys1[keyIndex1];
        final byte[] box1 = ApplicationProtocolParams.sBox;
        final int[] block7 = this.block;
        final byte[][] byteTables7 = this.byteTables;
        out[4] = (byte) (key1 >>> 24 ^ box1[block7[byteTables7[0][1]] >>> 24]);
        out[5] = (byte) (key1 >>> 16 ^ box1[(block7[byteTables7[1][1]] >>> 16) & 255]);
        out[6] = (byte) (key1 >>> 8 ^ box1[(block7[byteTables7[2][1]] >>> 8) & 255]);
        out[7] = (byte) (key1 ^ box1[block7[byteTables7[3][1]] & 255]);
        final int[] keys2 = this.roundKeys;
        final int keyIndex2 = x + 2;
        final int key2 = keys2[keyIndex2];
        final byte[] box2 = ApplicationProtocolParams.sBox;
        final int[] block8 = this.block;
        final byte[][] byteTables8 = this.byteTables;
        out[8] = (byte) (key2 >>> 24 ^ box2[block8[byteTables8[0][2]] >>> 24]);
        out[9] = (byte) (key2 >>> 16 ^ box2[(block8[byteTables8[1][2]] >>> 16) & 255]);
        out[10] = (byte) (key2 >>> 8 ^ box2[(block8[byteTables8[2][2]] >>> 8) & 255]);
        out[11] = (byte) (key2 ^ box2[block8[byteTables8[3][2]] & 255]);
        final int[] keys3 = this.roundKeys;
        final int keyIndex3 = x + 3;
        final int key3 = keys3[keyIndex3];
        final byte[] box3 = ApplicationProtocolParams.sBox;
        final int[] block9 = this.block;
        final byte[][] byteTables9 = this.byteTables;
        out[12] = (byte) (key3 >>> 24 ^ box3[block9[byteTables9[0][3]] >>> 24]);
        out[13] = (byte) (key3 >>> 16 ^ box3[(block9[byteTables9[1][3]] >>> 16) & 255]);
        out[14] = (byte) (key3 >>> 8 ^ box3[(block9[byteTables9[2][3]] >>> 8) & 255]);
        out[15] = (byte) (key3 ^ box3[block9[byteTables9[3][3]] & 255]);
    }

    /**
     * Loads a new block only once bufPos reaches 16; a shortened last block leaves bufPos stuck at
     * bufLen, so later calls load nothing and reads report end of data.
     */
    private int fillBuffer() throws IOException {
        if (this.pendingByte == Integer.MAX_VALUE) {
            this.pendingByte = in.read();
        }
        if (this.bufPos == 16) {
            this.blockIn[0] = (byte) this.pendingByte;
            // An empty wrapped stream throws here instead of reading as end of data.
            if (this.pendingByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int filled = 1;
            int count = 0;
            // A single read may return fewer bytes than asked, so it loops until 16 are filled or
            // the stream returns 0 or -1.
            while ((count = this.in.read(this.blockIn, filled, 16 - filled)) > 0) {
                filled += count;
                if (filled >= 16) {
                    break;
                }
            }
            // A total input length that is not a multiple of 16 fails here.
            if (filled < 16) {
                throw new IllegalStateException("unexpected block size");
            }
            final byte[] blockIn = this.blockIn;
            final byte[] blockOut = this.blockOut;
            this.processBlock(blockIn, blockOut);
            // Reads one byte past the block to learn whether this block is the last.
            this.pendingByte = in.read();
            // Example: a last block ending in 0x04 gives bufLen 12, so its final four bytes are
            // never returned.
            this.bufPos = 0;
            // The last block's final byte gives the padding length
            this.bufLen = ((this.pendingByte < 0) ? (16 - (this.blockOut[15] & 0xFF)) : 16);
        }
        return this.bufLen;
    }

    @Override
    public final int available() throws IOException {
        // May load a block and so block on, or throw from, the wrapped stream; it counts only
        // bytes left in the current block.
        this.fillBuffer();
        return this.bufLen - this.bufPos;
    }

    @Override
    public final void close() throws IOException {
        super.close();
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    /**
     * Mark and reset do nothing; reset never throws, since markSupported reports false.
     */
    @Override
    public final synchronized void mark(int n) {
    }

    @Override
    public final synchronized void reset() throws IOException {
    }

    @Override
    public final long skip(long l) throws IOException {
        // Skips by reading one byte at a time; a count of zero or less returns 0.
        long n = 0L;
        for (n = 0L; n < l && this.read() != -1; ++n) {
        }
        return n;
    }

    @Override
    public final int read() throws IOException {
        this.fillBuffer();
        if (this.bufPos >= this.bufLen) {
            return -1;
        }
        final byte by = this.blockOut[this.bufPos];
        ++this.bufPos;
        // Masking gives 0 to 255, so a byte of 0xFF is not taken for end of stream.
        return by & 255;
    }

    @Override
    public final int read(final byte[] b) throws IOException {
        return this.read(b, 0, b.length);
    }

    @Override
    public final int read(final byte[] b, int off, final int len) throws IOException {
        final int start = off;
        final int end = off + len;
        while (off < end) {
            this.fillBuffer();
            if (this.bufPos >= this.bufLen) {
                // Example: off 0 and len 10 with four bytes left copies 4, so off is 4 and the
                // result is 10-(10-4)=4.
                int result = off != start ? len - (end - off) : -1;
                return result;
            }
            b[off] = this.blockOut[this.bufPos];
            ++this.bufPos;
            ++off;
        }
        return len;
    }
}
