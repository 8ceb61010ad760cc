package com.drareza.capture;

/**
 * Holds up to three byte planes for one frame; offsets starts null until assigned.
 */
public class FrameBuffer {
    public int[] offsets;
    public final byte[][] planes;

    public FrameBuffer() {
        planes = new byte[3][];
        offsets = null;
    }

}
