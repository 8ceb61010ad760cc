/*
 * Pass or fail of one test step, as GestureItem reports it.
 */
package com.drareza.capture;

public enum ValidationStatus {
    Valid,
    Invalid
}
