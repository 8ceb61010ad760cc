/*
 * Holds the shared state of a document capture: the host activity and preview, one single-thread
 * executor for frame analysis and one for each follow-up task, and the lock and started flags that
 * keep each task to one run at a time. It also holds the detector, processor, blur manager and
 * callbacks set by the code that uses it. start requests the camera provider and, once it is
 * ready, runs the binding work on the main thread.
 */
package com.drareza.capture;

import android.graphics.Bitmap;
import android.graphics.RectF;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.drareza.vuonboardingsdk.common.VuBarcodeScanner;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.dispatch.DispatchRunnable;

/**
 * State of a CameraX document capture: the preview, the analyzer (CallbackAdapter kind 4) and the
 * four tasks each accepted frame starts (BitmapTask types 0-3), each kept to one run at a time by
 * its started flag under lock.
 */
public class CameraController2 {
    public final AppCompatActivity activity;
    public final PreviewView previewView;
    /**
     * Each executor has one thread, so work given to it runs in the order it was submitted.
     */
    public final ExecutorService analyzerExecutor = Executors.newSingleThreadExecutor();
    public final ExecutorService firstExecutor = Executors.newSingleThreadExecutor();
    public final ExecutorService secondExecutor = Executors.newSingleThreadExecutor();
    public final ExecutorService thirdExecutor = Executors.newSingleThreadExecutor();
    public final ExecutorService fourthExecutor = Executors.newSingleThreadExecutor();
    public final Object lock = new Object();
    public final Config config = new Config();
    /**
     * analyzing and firstTaskEnabled start true, and the started flags start false. Those flags
     * are written under lock, as CameraCallback does when a scan ends.
     */
    public boolean analyzing = true;
    public boolean firstTaskEnabled = true;
    public boolean firstTaskStarted;
    public boolean secondTaskStarted;
    public boolean thirdTaskStarted;
    public boolean fourthTaskStarted;
    public Date detectionStart;
    public Listener listener;
    public DetectionModel detector;
    public CaptureCallback captureCallback;
    public VuBarcodeScanner processor;
    public BlurManager blurManager;
    /**
     * Written by CameraCallback.onResult outside the lock.
     */
    public Object pendingCapture;

    public CameraController2(AppCompatActivity activity, PreviewView previewView) {
        this.activity = activity;
        this.previewView = previewView;
    }

    public boolean isFirstTaskEnabled() {
        return firstTaskEnabled;
    }

    // Binds preview and analysis once the camera provider is ready (DispatchRunnable kind 2).
    public void start() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(activity);
        // The listener runs on the main executor, so binding happens on the UI thread after the
        // provider future completes.
        future.addListener(new DispatchRunnable(this, future, 2), ContextCompat.getMainExecutor(activity));
    }

    public interface Listener {
        void onDocumentDetected(RectF location, float score, boolean accepted);

        void onDocumentValid(boolean valid);

        void onDocumentTypeDetected(boolean passport);

        void onDocumentTooClose();

        void onCaptureReady(Bitmap bitmap, int rotationDegrees);
    }

    public static class Config {
        public final Options options = new Options();
    }

    public static class Options {
        // Percent, compared with the model score / 100.
        public float detectionMinimumScore = 60;
        public boolean isDebugMode;
    }
}
