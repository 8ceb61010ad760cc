/*
 * Checked error carrying a message, extending Throwable directly, not Exception.
 */
package com.fennevio.androidsdk.goid.verification;

public class VerificationException extends  Throwable {

    public VerificationException(String message) {
        super(message);
    }

}
