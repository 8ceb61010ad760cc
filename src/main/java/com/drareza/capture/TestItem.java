package com.drareza.capture;

import java.io.Serializable;

/**
 * One step of a liveness test, named by its type code ("SN" is the neutral face).
 */
public class TestItem implements Serializable {
    private final String type;

    /**
     * The type is fixed here; GestureItem passes its gesture key.
     */
    public TestItem(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
