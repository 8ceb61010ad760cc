// Stand-in for the Seos access SDK's SeosTag (no registry serves com.assaabloy): a BER-TLV tag number.
package com.assaabloy.seos.access.domain;

public class SeosTag {
    private final int tag;

    public SeosTag(int tag) {
        this.tag = tag;
    }

    public int tag() {
        return tag;
    }
}
