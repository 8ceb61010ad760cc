/*
 * Unchecked error with a message, constructible only within this package.
 */
package com.fennevio.androidsdk.goid;

public class InvalidAppIdException extends RuntimeException {
    InvalidAppIdException(String message) {
        super(message);
    }
}
