/*
 * Wraps one int code, fixed at construction and read through the public final field.
 */
package com.fennevio.androidsdk.goid.environmentselection;

public class SeosTsmEnvironment {
    public final int code;

    public SeosTsmEnvironment(int code) {
        this.code = code;
    }
}
