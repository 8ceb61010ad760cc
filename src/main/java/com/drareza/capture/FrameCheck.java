package com.drareza.capture;

/**
 * A gesture check that scores frames itself on top of GestureCheck.
 */
public interface FrameCheck extends Gesture {
}
