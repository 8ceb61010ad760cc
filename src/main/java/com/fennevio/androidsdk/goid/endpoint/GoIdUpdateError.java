/*
 * Unchecked Error subclass holding a message and the throwable that caused it.
 */
package com.fennevio.androidsdk.goid.endpoint;

public class GoIdUpdateError extends Error {
    public GoIdUpdateError(String message, Throwable cause) {
        super(message, cause);
    }
}
