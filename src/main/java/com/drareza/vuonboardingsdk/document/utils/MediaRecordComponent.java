/*
 * Records the device screen to a video file in the public DCIM folder by feeding a MediaProjection
 * virtual display into a MediaRecorder. prepare builds the recorder: initializeScreenRecorder
 * measures the display and caps that size by the camcorder high-quality profile,
 * initScreenRecorder sets format, encoder, size, frame rate, bit rate and output path and calls
 * MediaRecorder.prepare, then recordScreen opens the system screen-capture consent screen. The
 * host activity passes the consent result to start or handleProjectionResult, which obtain the
 * projection, attach a virtual display to the recorder surface and start recording. stop ends
 * recording and returns the file path.
 */
package com.drareza.vuonboardingsdk.document.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;

import com.drareza.vuonboardingsdk.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One instance belongs to one activity and keeps the recorder, projection and virtual display
 * between calls, so prepare, start and stop must run on the same instance in that order.
 */
public class MediaRecordComponent{

    private MediaProjectionManager mediaProjectionManager;
    private MediaProjection mediaProjection;
    private MediaRecorder screenRecorder;
    public static Integer videoQualityLevelDefault = CamcorderProfile.QUALITY_CIF;
    private RecordingInfo recordingInfo;
    private VirtualDisplay virtualDisplay;
    /**
     * Empty until initScreenRecorder builds a path; stop returns whatever path was last built, or
     * this empty string if prepare never got that far.
     */
    private String fileScreenRecord = "";
    private final Activity activity;
    /**
     * Set true when recording starts and cleared by stop, so a second stop call only returns the
     * path.
     */
    private Boolean isRecordActive = false;
    /**
     * A host activity that forwards the consent result should match this code in onActivityResult
     * before calling start or handleProjectionResult.
     */
    public static final int MEDIA_PROJECTION_REQUEST_CODE = 2503;
    public static String videoPath = "videoPath";
    /**
     * Delivers the consent result straight to onProjectionResult, without starting
     * MediaRecorderService and without the delay that start adds.
     */
    public static void handleProjectionResult(MediaRecordComponent receiver, Integer resultCode, Intent data) {
        receiver.onProjectionResult(resultCode, data);
    }

    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();

    /**
     * Reads the not-available message from the activity intent and hands it to the two-argument
     * overload.
     */
    public void requestPermission(Activity activity){
        requestPermission(activity,getRecordingNotAvailableMessage(activity));
    }

    /**
     * Asks for external storage read and write permission under request code 3; the answer goes to
     * the activity's onRequestPermissionsResult, not to this class.
     */
    public void requestPermission(Activity activity, String message) {
        ActivityCompat.requestPermissions(
                activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},
                3
        );
    }

    public MediaRecordComponent(Activity activity) {
        this.activity = activity;
    }

    /**
     * Immutable size, frame rate and density for one recording, built once in
     * initializeScreenRecorder and read by initScreenRecorder and createVirtualDisplay.
     */
    public static final class RecordingInfo {
        final int width;
        final int height;
        final int frameRate;
        final int densityDpi;

        public RecordingInfo(int width,
                             int height,
                             int frameRate,
                             int densityDpi) {
            this.width = width;
            this.height = height;
            this.frameRate = frameRate;
            this.densityDpi = densityDpi;
        }

    }

    /**
     * Scales the display size by scalePercentage, then, when camcorder data exists, shrinks it to
     * fit the camera size while keeping its aspect ratio; the last RecordingInfo value is whatever
     * was passed as screenWidth, which initializeScreenRecorder fills with the display density.
     */
    private RecordingInfo calculateRecordingInfo(
            int displayWidth,
            int displayHeight,
            int screenWidth,
            boolean isLandscapeDevice,
            int cameraLongSide,
            int cameraShortSide,
            int cameraFrameRate,
            int scalePercentage) {

        // adjust the size of the screen
        int longSide = displayWidth * scalePercentage / 100;
        // Integer division truncates: a 1080 pixel side at 50 percent gives 540, at 33 percent
        // 1080 * 33 / 100 = 356.
        int shortSide = displayHeight * scalePercentage / 100;

        // Both sides at -1 is the marker initializeScreenRecorder uses when CamcorderProfile.get
        // returns null.
        if (cameraLongSide == -1 && cameraShortSide == -1) {
            // we don't have the data about camera resolution; return adjusted display size
            return new RecordingInfo(longSide, shortSide, cameraFrameRate, screenWidth);
        }

        // make sure resolution doesn't exceed that of camera
        int cameraLong = isLandscapeDevice ? cameraLongSide : cameraShortSide;
        // In portrait the camera sides are swapped so they line up with the display width and
        // height as reported in that orientation.
        int cameraShort = isLandscapeDevice ? cameraShortSide : cameraLongSide;

        boolean resolutionTooBig = cameraLong < longSide || cameraShort < shortSide;
        // Landscape example: display 2340x1080 with camera 1920x1080 gives shortSide 1080 * 1920 /
        // 2340 = 886 and longSide 1920, so 1920x886. Portrait example: display 1080x2340 with the
        // same camera gives longSide 1080 * 1920 / 2340 = 886 and shortSide 1920, so 886x1920.
        if (resolutionTooBig) {
            if (isLandscapeDevice) {
                shortSide = shortSide * cameraLong / longSide;
                longSide = cameraLong;
            } else {
                longSide = longSide * cameraShort / shortSide;
                shortSide = cameraShort;
            }
        }

        return new RecordingInfo(
                longSide,
                shortSide,
                cameraFrameRate,
                screenWidth
        );
    }

    /**
     * Mirrors the screen onto the recorder's input surface, so it needs recordingInfo and
     * screenRecorder from prepare and mediaProjection from onProjectionResult; the two trailing
     * nulls mean no callback and no handler.
     */
    private VirtualDisplay createVirtualDisplay() {
        return mediaProjection.createVirtualDisplay(
                "Activity",
                recordingInfo.width,
                recordingInfo.height,
                recordingInfo.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                screenRecorder.getSurface(),
                null,
                null
        );
    }

    /**
     * Stops the projection only if one is held, then always stops MediaRecorderService.
     */
    private void destroyMediaProjection() {
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
        activity.stopService(new Intent(activity, MediaRecorderService.class));
    }

    /**
     * Level 3 and any unlisted value take the default branch; a null argument throws when the
     * switch unboxes it.
     */
    private Integer getEncodingBitRate(Integer videoQualityLevel){
        switch (videoQualityLevel) {
            case 1:
                return 400 * 1024; //409600;
            case 2:
                return 750 * 1024; //768000;
            case 4:
                return 1280 * 1024; //1310720;
            case 5:
                return 1536 * 1024; //1572864;
            default:
                return 1024*1024; // 1048576
        }
    }

    /**
     * Compares the activity's simple class name exactly, so any activity not listed puts
     * NO_ACTIVITY into the file name.
     */
    private String getNameByActivityName(String name){
        switch (name){
            case "DocumentFrontActivity":
            case "CaptureFrontActivity":
                return "CaptureFront";
            case "DocumentBackActivity":
            case "CaptureBackActivity":
                return "CaptureBack";
            case "DocumentBarcodeActivity":
                return "CaptureQR";
            case "SelfieActivity":
                return "CaptureSelfie";
            default:
                return "NO_ACTIVITY";
        }
    }

    /**
     * An IOException during setup releases and clears screenRecorder, and prepare checks for that
     * null to stop before asking for capture consent.
     */
    private void initScreenRecorder(Activity contextActivity,Integer vidQualityLevel){
        try {
            initializeScreenRecorder();

            // MediaRecorder requires this order: video source before output format, then encoder,
            // size and frame rate, and prepare last; moving a call out of place throws an
            // IllegalStateException.
            screenRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            screenRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            screenRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            screenRecorder.setVideoSize(
                    recordingInfo.width,
                    recordingInfo.height
            );
            screenRecorder.setVideoFrameRate(recordingInfo.frameRate);

            // Yields Onboarding_<name>_<day-month-year-hour_minute_second>.mp4 under DCIM, where
            // hh is a 12-hour hour with no AM/PM marker.
            fileScreenRecord = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) +
                    "/Onboarding_"+ getNameByActivityName(contextActivity.getClass().getSimpleName()) +
                    "_" +
                    new SimpleDateFormat("dd-MM-yyyy-hh_mm_ss").format(new Date()) +".mp4";
            screenRecorder.setOutputFile(fileScreenRecord);
            screenRecorder.setVideoEncodingBitRate(getEncodingBitRate(vidQualityLevel));

            int rotation = contextActivity.getWindowManager().getDefaultDisplay().getRotation();
            int orientation = ORIENTATIONS.get(rotation + 90);
            screenRecorder.setOrientationHint(orientation);
            screenRecorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            screenRecorder.release();
            screenRecorder = null;
        }
    }

    /**
     * Inicializa los componentes MediaRecorder y MediaProjectionManager
     */
    private void initializeScreenRecorder() {
        // getRealMetrics reports the full display including system bars; with no QUALITY_HIGH
        // profile the camera sides become -1 and the frame rate falls back to 30.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getRealMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        int screenDensity = metrics.densityDpi;
        boolean isLandscapeDevice = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        CamcorderProfile camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
        int cameraLong = camcorderProfile != null ? camcorderProfile.videoFrameWidth : -1;
        int cameraShort = camcorderProfile != null ? camcorderProfile.videoFrameHeight : -1;
        int cameraFrameRate = camcorderProfile != null ? camcorderProfile.videoFrameRate : 30;
        int resolutionPercent = 100;

        recordingInfo = calculateRecordingInfo(
                screenWidth,
                screenHeight,
                screenDensity,
                isLandscapeDevice,
                cameraLong,
                cameraShort,
                cameraFrameRate,
                resolutionPercent
        );

        screenRecorder = new MediaRecorder();
        // mediaProjectionManager is first set here, so recordScreen and onProjectionResult depend
        // on prepare having run before them.
        mediaProjectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    /**
     * The virtual display must be attached to the prepared recorder surface before
     * screenRecorder.start; a null projection, which getMediaProjection returns when consent was
     * refused, tears down and leaves isRecordActive false.
     */
    private void onProjectionResult(Integer resultCode, Intent data) {
        mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, data);
        if (mediaProjection == null) {
            destroyMediaProjection();
            return;
        }
        VirtualDisplay display = createVirtualDisplay();
        virtualDisplay = display;
        isRecordActive = true;
        screenRecorder.start();
    }

    private void recordScreen(Activity activity){
        if(mediaProjection == null){
            // With no projection yet, this opens the system consent screen, and its result comes
            // back to the activity under MEDIA_PROJECTION_REQUEST_CODE.
            activity.startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), MEDIA_PROJECTION_REQUEST_CODE);
            return;
        }
        isRecordActive = true;
    }

    private void stopRecordScreen(){
        // With no virtual display nothing was mirrored, so there is nothing to release and the
        // service is left running.
        if(virtualDisplay == null) return;

        virtualDisplay.release();
        destroyMediaProjection();
    }

    public String getRecordingNotAvailableMessage(Activity activity){
        // The extra key is the text of the RECORDING_NOT_AVAILABLE_MESSAGE string resource, not
        // the resource name.
        String recordingNotAvailableMessage = activity.getIntent().getStringExtra(activity.getString(R.string.RECORDING_NOT_AVAILABLE_MESSAGE));
        if (recordingNotAvailableMessage == null) {
            recordingNotAvailableMessage = "La grabación no esta disponible en este sistema operativo";
        }

        return recordingNotAvailableMessage;
    }

    public void prepare(Activity activity, Integer videoQualityLevel) {
        initScreenRecorder(activity,videoQualityLevel);
        // Stops early when initScreenRecorder cleared the recorder after a failure, so no consent
        // screen is shown for a recorder that cannot record.
        if (screenRecorder == null) {
            return;
        }
        recordScreen(activity);
    }

    public void start(Integer resultCode , Intent data){
        // Handler() binds to the calling thread's Looper, so start must run on a thread that has
        // one, such as the main thread; the delay gives the started service time to run
        // onStartCommand before the projection is requested.
        activity.startService(new Intent(activity, MediaRecorderService.class));
        // Espera 200 ms tras iniciar el servicio antes de comenzar la grabación.
        Handler handler = new Handler();
        handler.postDelayed(() -> onProjectionResult(resultCode, data), 200);
    }

    /**
     * Para la grabación de pantalla
     **/
    public String stop(){
        // After reset the recorder must be configured again before reuse; mediaProjection is
        // cleared before stopRecordScreen, so destroyMediaProjection skips MediaProjection.stop
        // and only stops the service.
        if(isRecordActive){
            isRecordActive = false;
            screenRecorder.stop();
            screenRecorder.reset();
            mediaProjection = null;
            stopRecordScreen();
        }
        return fileScreenRecord;
    }
}
