/*
 * Checked exception that carries only a message, with no cause attached.
 */
package com.fennevio.androidsdk.goid.verification;

public class BleSessionException extends Exception {
    public BleSessionException(String str) {
        super(str);
    }
}
