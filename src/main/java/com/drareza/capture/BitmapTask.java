/*
 * Runs one of four frame jobs chosen by taskType on a bitmap owned by a CameraController2. Type 0
 * hands a copy to the capture callback, type 1 passes the frame to the owner's processor for
 * scanning, type 2 runs the blur check, and any other value runs a glare check on average
 * brightness. Blur and glare hits notify the callback and clear the owner's pendingCapture. Types
 * 0 and 2 and the default each clear their own started flag under the owner's lock when they
 * finish, so the owner can queue that job again.
 */
package com.drareza.capture;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class BitmapTask implements Runnable {
    public final int taskType;
    public final CameraController2 owner;
    public final Bitmap bitmap;

    public BitmapTask(CameraController2 owner, Bitmap bitmap, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        CameraController2 ca;
        Bitmap bitmap;
        switch(this.taskType) {
            case 0:
                ca = this.owner;
                bitmap = this.bitmap;
                Bitmap processedBitmapDeepCopy = BitmapCopier.copy(bitmap);
                // The copy can come back null, in which case the callback is skipped but the
                // started flag below is still cleared.
                if (processedBitmapDeepCopy != null) {
                    CaptureCallback callback = ca.captureCallback;
                    callback.onImageCaptured(processedBitmapDeepCopy);
                }
                synchronized (ca.lock){ca.firstTaskStarted = false;}
                break;
            case 1:
                CameraCallback cameraCallback = new CameraCallback(
                    this.owner, this.bitmap
                );
                ca = this.owner;
                // Type 1 clears no started flag here; the CameraCallback built above receives the
                // scan result along with the same owner and bitmap.
                ca.processor.scanBitmap(this.bitmap, 0, cameraCallback);
                break;
            case 2:
                ca = this.owner;
                bitmap = this.bitmap;
                try {
                    BlurManager blurHolder = ca.blurManager;
                    // The blur check only runs when the config asks to block captures on blur; the
                    // false argument makes BlurDetector scan the whole frame instead of its
                    // central crop.
                    if (blurHolder.config.isPreventCaptureWhenBlurDetected()) {
                        if (BlurDetector.isBlurred(bitmap, blurHolder.config.getBlurThreshold(), false)) {
                            ca.captureCallback.onBlurDetected();
                            ca.pendingCapture = null;
                        }
                    }
                } catch (Exception ignored) {
                }
                // This sits after the try, so a failing blur check still frees the task slot.
                synchronized (ca.lock){ca.thirdTaskStarted = false;}
                break;
            default:
                ca = this.owner;
                bitmap = this.bitmap;
//            average brightness check - a too bright frame is reported
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();

                int pixelCount = height*width;
                int[] intArray = new int[pixelCount];
                bitmap.getPixels(intArray, 0, width, 0, 0, width, height);
                // Sums are longs so that large frames cannot overflow a channel sum.
                long sumRed = 0;
                long sumGreen = 0;
                long sumBlue = 0;
                int id =0;
                for(int index=0;index<pixelCount;index++){
                    int pixel = intArray[index];
                    sumRed += Color.red(pixel);
                    sumGreen += Color.green(pixel);
                    sumBlue += Color.blue(pixel);
                    id++;
                }

                // Integer mean over all three channels; for example a 2x2 frame of pixels (255,
                // 255, 250) sums to 3040, and 3040/12 = 253 is above 250, so glare is reported.
                if((sumRed+sumBlue+sumGreen)/(id*3)>250){
                    ca.captureCallback.onGlareDetected();
                    ca.pendingCapture = null;
                }
                synchronized (ca.lock){ca.fourthTaskStarted = false;}
        }
    }
}
