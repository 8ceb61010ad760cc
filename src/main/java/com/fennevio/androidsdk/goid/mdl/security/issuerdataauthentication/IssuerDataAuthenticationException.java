/*
 * Checked exception carrying a message for failed certificate checks such as expiry or a missing
 * self-signature.
 */
package com.fennevio.androidsdk.goid.mdl.security.issuerdataauthentication;

public class IssuerDataAuthenticationException extends Exception {
    public IssuerDataAuthenticationException(String message) {
        super(message);
    }
}
