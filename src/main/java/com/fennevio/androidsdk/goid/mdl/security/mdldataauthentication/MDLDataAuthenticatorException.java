/*
 * Checked exception that only carries a message string, passed straight to Exception.
 */
package com.fennevio.androidsdk.goid.mdl.security.mdldataauthentication;

public class MDLDataAuthenticatorException extends Exception {

    public MDLDataAuthenticatorException(String errorMessage) {
        super(errorMessage);
    }
}
