/*
 * Checked exception carrying a message and, through its second constructor, a wrapped cause
 * exception.
 */
package com.fennevio.androidsdk.goid.mdl.security.mdldataauthentication;

public class CoseException extends Exception {
    public CoseException(String message) {
        super(message);
    }

    public CoseException(String message, Exception caller) {
        super(message, caller);
    }
}
