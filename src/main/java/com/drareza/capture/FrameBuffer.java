package com.drareza.capture;

/**
 * Holds up to three byte planes for one frame and its ARGB pixels; argb starts null until assigned.
 */
public class FrameBuffer {
    public int[] argb;
    public final byte[][] planes;

    public FrameBuffer() {
        planes = new byte[3][];
        argb = null;
    }

}
