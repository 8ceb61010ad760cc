/*
 * Wraps one mutable int, set by the constructor and readable within the package.
 */
package com.fennevio.androidsdk.goid.internal;

public final class ValueHolder {
    int value;

    public ValueHolder(int i) {
        value = i;
    }
}
