/*
 * Immutable pair of two strings, both set in the constructor.
 */
package com.drareza.capture;

class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
