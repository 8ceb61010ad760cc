package com.drareza.capture;

public abstract class ColorClamp {
    // Limits a channel value to 0..255.
    public static int clamp(int value) {
        // -3 becomes 0, 300 becomes 255, 128 stays.
        return value < 0 ? 0 : Math.min(value, 255);
    }
}
