/*
 * Mutable holder pairing one char with an int count, without checks.
 */
package com.fennevio.androidsdk.goid.internal;

public final class CharReaderInfo {

    public char symbol;

    public int count;
}
