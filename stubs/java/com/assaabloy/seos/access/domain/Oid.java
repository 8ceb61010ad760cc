// Stand-in for the Seos access SDK's Oid (no registry serves com.assaabloy): an object identifier held as its encoded bytes.
package com.assaabloy.seos.access.domain;

import java.util.Arrays;

public class Oid {
    private final byte[] bytes;

    public Oid(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] bytes() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Oid && Arrays.equals(bytes, ((Oid) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
