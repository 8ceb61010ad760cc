/*
 * Mutable holder for an integer width and height; both stay zero until set.
 */
package com.drareza.capture;

public abstract class Dimensions {

    public int width;
    public int height;
}
