/*
 * Mutable holder of three public ints, with no methods or checks.
 */
package com.fennevio.androidsdk.goid.internal;

public final class DocumentDatabase_Impl {

    public int count;
    public int version;
    public int size;

}
