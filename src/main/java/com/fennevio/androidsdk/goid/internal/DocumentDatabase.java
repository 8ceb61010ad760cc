/*
 * Mutable holder of a single public int, with no behavior.
 */
package com.fennevio.androidsdk.goid.internal;

public final class DocumentDatabase{

    public int version;
}
