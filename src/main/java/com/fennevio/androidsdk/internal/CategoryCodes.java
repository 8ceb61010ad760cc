package com.fennevio.androidsdk.internal;

/**
 * The licence's category codes, the data object a Seos card answers for tag 0xF2, as read.
 */
public class CategoryCodes {
    /**
     * Keeps the caller's array, not a copy; changing it changes this object.
     */
    private final byte[] data;

    public CategoryCodes(byte[] data) {
        this.data = data;
    }
}
