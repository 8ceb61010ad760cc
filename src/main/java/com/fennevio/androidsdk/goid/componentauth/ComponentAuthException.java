/*
 * Checked exception that carries only a message, passed straight to Exception.
 */
package com.fennevio.androidsdk.goid.componentauth;

public class ComponentAuthException extends Exception {

    public ComponentAuthException(String message) {
        super(message);
    }
}
