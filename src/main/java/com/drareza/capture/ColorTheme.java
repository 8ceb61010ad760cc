/*
 * Holds one primary colour, parsed from a fixed hex string when the object is constructed.
 */
package com.drareza.capture;

import android.graphics.Color;

public class ColorTheme {
    public final int primaryColor;

    public ColorTheme() {
        primaryColor = Color.parseColor("#188FBE");
        Color.parseColor("#2FB7D8");
    }
}
