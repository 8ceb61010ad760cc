// Stand-in for the Seos access SDK's DataObject (no registry serves com.assaabloy): the value bytes of a data object read from a card.
package com.assaabloy.seos.access.domain;

public class DataObject {
    private final byte[] seosData;

    public DataObject(byte[] seosData) {
        this.seosData = seosData;
    }

    public byte[] seosData() {
        return seosData;
    }
}
