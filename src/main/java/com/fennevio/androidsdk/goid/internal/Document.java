/*
 * Mutable holder of two public ints, with no methods or checks.
 */
package com.fennevio.androidsdk.goid.internal;

public final class Document {
    public int position;
    public int count;
}
