/*
 * Checked exception that extends Throwable directly and carries only a message.
 */
package com.fennevio.androidsdk.goid.endpoint;

public class SelectEnvironmentException extends Throwable {
    public SelectEnvironmentException(String message) {
        super(message);
    }
}
