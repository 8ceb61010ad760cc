/*
 * Four outcomes of a check: still processing, valid, invalid, or an alert.
 */
package com.drareza.capture;

public enum CheckStatus {
    Processing,
    Valid,
    Invalid,
    Alert
}
