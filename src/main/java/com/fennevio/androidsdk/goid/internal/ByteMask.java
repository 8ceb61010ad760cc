package com.fennevio.androidsdk.goid.internal;

public class ByteMask {

    /**
     * XORs mask into every byte of arr, in place, whose index has its bit set in bitmap
     * (bit 0 for index 0, and so on).  Applying the same mask twice restores the data.
     * @param arr data to be masked in place
     * @param mask the value to XOR into the selected bytes
     * @param bitmap selects which bytes of arr are masked
     */
    public static void applyMask( byte[] arr, byte mask, long bitmap  ) {
        for ( int x = 0; x < arr.length; x++ ) if ( (( (long) 1 << x ) & bitmap) != 0 ) arr[x] = (byte) (arr[x] ^ mask);
    }

}
