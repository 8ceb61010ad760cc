package com.drareza.capture;

import android.content.Context;
import android.os.Build;

/**
 * Tells whether the app runs on an emulator, from the build properties the emulator images set.
 */
public class EmulatorDetector {
    private final Context context;

    public EmulatorDetector(Context context) {
        this.context = context;
    }

    /**
     * True when any one property matches; only static build values are read, so the answer stays
     * the same while the app runs.
     */
    public boolean check() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu")
                || Build.PRODUCT.contains("sdk");
    }
}
