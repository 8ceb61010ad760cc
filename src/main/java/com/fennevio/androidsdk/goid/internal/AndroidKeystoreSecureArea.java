package com.fennevio.androidsdk.goid.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.cert.X509Certificate;

/**
 * Secure area state: its settings, an optional certificate, an initialized flag and a handle value.
 */
public final class AndroidKeystoreSecureArea {
    /**
     * Settings with argument 0 until the Builder replaces them.
     */
    @NonNull SecureAreaSettings holder = new SecureAreaSettings(0);
    private @Nullable X509Certificate certificate = null;
    /**
     * Starts true, so a new area counts as initialized before any setting is applied.
     */
    private boolean initialized = true;
    private long handle = 0;

    /**
     * Creates an {@link AndroidKeystoreSecureArea} using the given settings.
     */
    public static final class Builder {
        /**
         * The Builder fills in one instance it creates up front, not a fresh one per call.
         */
        final AndroidKeystoreSecureArea area = new AndroidKeystoreSecureArea();

        /**
         * Overwrites the default settings of the area being built.
         */
        public Builder(@NonNull SecureAreaSettings holder) {
            area.holder =  holder;
        }
    }
}
