/*
 * Abstract Descriptor that fixes a long value and an int code at construction; neither is readable
 * outside it.
 */
package com.fennevio.androidsdk.goid.internal;

@Deprecated
public abstract class CodedDescriptor implements Descriptor {

    private final long value;
    private final int code;

    public CodedDescriptor(long value, int code) {
        this.value = value;
        this.code = code;
    }

}
