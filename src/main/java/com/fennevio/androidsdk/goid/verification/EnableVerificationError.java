/*
 * Unchecked Error subclass pairing a message with the Throwable that caused it.
 */
package com.fennevio.androidsdk.goid.verification;

public class EnableVerificationError extends Error {
    public EnableVerificationError(String str, Throwable th) {
        super(str, th);
    }
}
