package com.drareza.capture;

import android.graphics.Bitmap;

import com.drareza.vuonboardingsdk.common.VuBarcodeScanner;

/**
 * Takes the processor's scan of a captured frame: a code read becomes the pending capture; either
 * way the processor task may run again.
 */
public class CameraCallback implements VuBarcodeScanner.ScanCallback {
    public final CameraController2 owner;
    public final Bitmap bitmap;

    public CameraCallback(CameraController2 owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void onResult(VuBarcodeScanner.ScanResult result) {
        // The scan result is written outside the lock; only the started flag is guarded.
        owner.pendingCapture = result;
        // Cleared on both success and failure; left set, the second task would never run again.
        synchronized (owner.lock) {owner.secondTaskStarted = false;}
    }

    @Override
    public void onFailure() {
        synchronized (owner.lock) {owner.secondTaskStarted = false;}
    }
}
