package com.fennevio.androidsdk.goid.internal;

import androidx.annotation.NonNull;

/**
 * Checked exception that always carries a message and a cause.
 */
public class SdkException extends Exception {

    public SdkException(@NonNull String message, @NonNull Throwable cause) {
        super(message, cause);
    }

}
