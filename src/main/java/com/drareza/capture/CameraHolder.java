/*
 * Holds a public android.hardware.Camera reference and no behaviour.
 */
package com.drareza.capture;

import android.hardware.Camera;

public abstract class CameraHolder {
    public Camera camera;
}
