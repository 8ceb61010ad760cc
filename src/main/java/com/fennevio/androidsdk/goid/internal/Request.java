/*
 * Transforms one pair of 32-bit halves through a Feistel network. crypt XORs a subkey into the
 * left half each round, feeds the result through round and swaps the halves. round mixes four
 * byte-indexed tables, and reverse flips the subkey array in place for the inverse direction, then
 * flips it back.
 */
package com.fennevio.androidsdk.goid.internal;

public final class Request {
    // Feistel rounds over the given subkeys; the subkey order is reversed for the inverse direction.
    public static void crypt(int left, int right, boolean encrypt, int rounds, int[] subkeys, int[][] sBoxes, int[] out) {
        if (!encrypt) {
            reverse(subkeys);
        }
        int index = 0;
        while (index < rounds) {
            int mixed = left ^ subkeys[index];
            left = right ^ round(mixed, sBoxes);
            index++;
            right = mixed;
        }
        // After the loop, the last two subkeys whiten the halves, so the array needs at least
        // rounds + 2 entries in the expected layout. out needs two slots and receives the halves
        // swapped. The subkey array is reversed in place during a decrypting call, so another call
        // must not use it at the same time.
        int outLeft = left ^ subkeys[subkeys.length - 2];
        int outRight = right ^ subkeys[subkeys.length - 1];
        if (!encrypt) {
            reverse(subkeys);
        }
        out[0] = outRight;
        out[1] = outLeft;
    }

    private static void reverse(int[] array) {
        for (int i = 0; i < array.length / 2; i++) {
            int swapped = array[i];
            array[i] = array[(array.length - i) - 1];
            array[(array.length - i) - 1] = swapped;
        }
    }

    private static int round(int value, int[][] sBoxes) {
        // Bytes of value from high to low index tables 0 to 3, so 0x11223344 reads [0][0x11],
        // [1][0x22], [2][0x33] and [3][0x44], combined as ((t0 + t1) ^ t2) + t3 with int
        // wraparound.
        return (sBoxes[3][value & 255] + ((sBoxes[2][(value >>> 8) & 255] ^ (sBoxes[0][value >>> 24] + sBoxes[1][(value >>> 16) & 255])) ^ 0));
    }
}
