/*
 * Static helpers: an in-place array reversal, and a mix of a value's four bytes through the four
 * tables in WhiteBox.schedule.sBoxes. The three int fields carry no behaviour.
 */
package com.fennevio.androidsdk.goid.internal;

public final class ResponseSent {
    public int counter;
    public int flags;
    public int mask;

    public static void reverse(int[] array) {
        for (int i = 0; i < array.length / 2; i++) {
            int swapped = array[i];
            array[i] = array[(array.length - i) - 1];
            array[(array.length - i) - 1] = swapped;
        }
    }

    public static int substitute(int value) {
        int[][] sBoxes = WhiteBox.schedule.sBoxes;
        // The high byte is masked after the unsigned shift, so any int value indexes within 0 to
        // 255.
        return (sBoxes[3][value & 255] + ((sBoxes[2][(value >>> 8) & 255] ^ (sBoxes[0][(value >>> 24) & 255] + sBoxes[1][(value >>> 16) & 255])) ^ 0));
    }
}
