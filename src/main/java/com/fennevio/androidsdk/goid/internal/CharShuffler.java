package com.fennevio.androidsdk.goid.internal;

public final class CharShuffler {
    public int mode;
    public int offset;

    /**
     * Moves up to four chars whose key bit equals {@code flag} to the front;
     * the rest fill the array from index 4 on.
     */
    public static char[] shuffle(long key, char[] input, int flag) {

        char[] result = new char[input.length];
        int count = 0;
        int pos = 4;

        for (int i = 0; i < input.length; i++) {

            // Java masks the shift count to six bits, so input index 64 reuses bit 0 of the key.
            long v = (key >>> i) & 1;

            // Only a flag of 0 or 1 can ever match. For example, with key 0b0101, input abcdef and
            // flag 1, the result is acefbd.
            if (v == flag && count < 4) {
                result[count] = input[i];
                count++;
            } else {

                if (pos < result.length) {
                    result[pos] = input[i];
                    pos++;
                } else {
                    result[count] = input[i];
                    count++;
                }
            }
        }

        return result;
    }
}
