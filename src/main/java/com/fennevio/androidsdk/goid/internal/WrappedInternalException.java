/*
 * Final InternalException subtype that passes a message and a cause to its superclass; @NonNull
 * documents them without runtime checks.
 */
package com.fennevio.androidsdk.goid.internal;

import androidx.annotation.NonNull;

public final class WrappedInternalException extends InternalException {
    public WrappedInternalException(@NonNull String message, @NonNull Throwable cause) {
        super(message, cause);
    }
}
