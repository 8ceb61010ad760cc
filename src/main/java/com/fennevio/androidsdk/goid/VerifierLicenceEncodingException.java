/*
 * Checked exception that carries only a caller-supplied message.
 */
package com.fennevio.androidsdk.goid;

public class VerifierLicenceEncodingException extends Exception {
    public VerifierLicenceEncodingException(String str) {
        super(str);
    }
}
