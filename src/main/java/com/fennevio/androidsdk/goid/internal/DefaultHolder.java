package com.fennevio.androidsdk.goid.internal;

/**
 * Holder of an integer value.
 */
public final class DefaultHolder {
    /**
     * Default constructor assigns the value zero.
     */
    public DefaultHolder() {
        // Callers may read displayName before they assign it, and it is zero until then.
        this.displayName = 0;
    }

    /**
     * Stored value.
     */
    public int displayName;
}
