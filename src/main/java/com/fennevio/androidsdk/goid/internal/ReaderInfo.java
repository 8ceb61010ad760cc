/*
 * Mutable holder pairing an int index with an int count, without checks.
 */
package com.fennevio.androidsdk.goid.internal;

public final class ReaderInfo {

    public int index;

    public int count;
}
