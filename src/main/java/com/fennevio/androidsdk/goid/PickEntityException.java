/*
 * Deprecated, package-private unchecked exception carrying only a message.
 */
package com.fennevio.androidsdk.goid;

@Deprecated
class PickEntityException extends RuntimeException {
    PickEntityException(String message) {
        super(message);
    }
}
