/*
 * Checked exception whose constructor requires both a message and an underlying cause.
 */
package com.fennevio.androidsdk.goid.internal;

import androidx.annotation.NonNull;

public class SdkCauseException extends Exception {

    public SdkCauseException(@NonNull String message, @NonNull Throwable cause) {
        super(message, cause);
    }

}
