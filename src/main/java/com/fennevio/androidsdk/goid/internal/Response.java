/*
 * Mutable holder for a single int status field, with no methods.
 */
package com.fennevio.androidsdk.goid.internal;

public final class Response {
    public int status;
}
