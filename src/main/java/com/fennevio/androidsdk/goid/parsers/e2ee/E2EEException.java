/*
 * A checked exception built from a message only, with no cause attached.
 */
package com.fennevio.androidsdk.goid.parsers.e2ee;

public class E2EEException extends Exception {
    public E2EEException(String message) {
        super(message);
    }
}
