/*
 * Starts a camera focus-and-metering action at the spot where the user lifts a finger on the
 * owner's preview view. The down event is consumed so the view keeps delivering the gesture. The
 * up event turns the touch position into a metering point through the preview's factory, and other
 * actions are left unhandled.
 */
package com.drareza.capture;

import android.view.MotionEvent;
import android.view.View;

import androidx.camera.core.CameraControl;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;

public final class FocusTouchListener implements View.OnTouchListener {
    public final CameraController2 owner;
    public final CameraControl cameraControl;

    public FocusTouchListener(CameraController2 owner, CameraControl cameraControl) {
        this.owner = owner;
        this.cameraControl = cameraControl;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        CameraController2 controller = this.owner;
        // Action 0 is ACTION_DOWN; returning true here is what lets the later ACTION_UP, action 1,
        // reach this listener.
        if (motionEvent.getAction() == 0) {
            return true;
        } else {
            if (motionEvent.getAction() == 1) {

                MeteringPointFactory meteringFactory = controller.previewView.getMeteringPointFactory();
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                MeteringPoint meteringPoint = meteringFactory.createPoint(x, y);
                FocusMeteringAction focusMeteringAction =
                    (new FocusMeteringAction.Builder(meteringPoint)).build();
                cameraControl.startFocusAndMetering(focusMeteringAction);
                return true;
            }

            // Move, cancel and other actions return false.
            return false;
        }
    }
}
