/*
 * Plain mutable holder for two int fields and two char fields, with no behaviour.
 */
package com.fennevio.androidsdk.goid.internal;

public final class ReaderAuthStatus {
    public int code;
    public int status;
    public char symbol;
    public char value;
}
