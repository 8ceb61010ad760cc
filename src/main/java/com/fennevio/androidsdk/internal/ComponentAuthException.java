package com.fennevio.androidsdk.internal;

/**
 * The credential's component authentication data, the data object a Seos card answers for tag
 * 0xFA, as read.
 */
public class ComponentAuthException {
    /**
     * Extends nothing and cannot be thrown; it only keeps the caller's array.
     */
    private final byte[] data;

    public ComponentAuthException(byte[] data) {
        this.data = data;
    }
}
