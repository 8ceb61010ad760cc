package com.fennevio.androidsdk.internal;

import android.os.HandlerThread;

/**
 * Named HandlerThread for background looper work.
 */
public final class DigitalTorchVerifier extends HandlerThread {
    public DigitalTorchVerifier(String str) {
        // Runs below the default thread priority
        super(str, 5);
    }

}
