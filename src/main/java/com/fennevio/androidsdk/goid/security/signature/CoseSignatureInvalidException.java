/*
 * Checked exception type with no logic of its own; its four constructors hand any message and
 * cause straight to Exception, so callers must declare or catch it.
 */
package com.fennevio.androidsdk.goid.security.signature;

public class CoseSignatureInvalidException extends Exception {
    public CoseSignatureInvalidException() {
    }

    public CoseSignatureInvalidException(String message) {
        super(message);
    }

    public CoseSignatureInvalidException(String message, Throwable cause) {
        super(message, cause);
    }

    public CoseSignatureInvalidException(Throwable cause) {
        super(cause);
    }
}
