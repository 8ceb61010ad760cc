package com.drareza.vuonboardingsdk.barcode;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.document.TutorialActivity;
import com.drareza.vuonboardingsdk.document.barcode.BarcodeCameraSourcePreview;
import com.drareza.vuonboardingsdk.document.barcode.BarcodeGraphic;
import com.drareza.vuonboardingsdk.document.barcode.BarcodeGraphicOverlay;
import com.drareza.vuonboardingsdk.document.barcode.CameraSource;

import java.io.IOException;

/**
 * Activity that scans a QR code with the rear facing camera and returns its value as the
 * activity result. During detection overlay graphics are drawn for each barcode.
 */
public class QRActivity extends AppCompatActivity {

    // intent request code to handle updating play services if needed.
    private static final int RC_HANDLE_GMS = 9001;

    // permission request codes need to be < 256
    private static final int RC_HANDLE_CAMERA_PERM = 2;

    // constants used to pass extra data in the intent
    private static final String KEY_QR_DATA = "key_qr_data";

    private CameraSource cameraSource;
    private BarcodeCameraSourcePreview preview;
    private BarcodeGraphicOverlay<BarcodeGraphic> graphicOverlay;

    // views
    private TextView titleView;
    private TextView instructionsView;

    // customization strings
    private String title;
    private String instructions;

    // QR data
    private String qrData = "";

    private String tutorialNextButtonText = "";
    private boolean readyToScan = false;
    private boolean isTutorialRequested = false;
    private boolean isTutorialComplete = false;
    private boolean isQrScanned = false;

    private static final int TUTORIAL_REQUEST_CODE = 1;

    /**
     * Initializes the UI and reads the customization extras.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qr);

        findViews();

        preview = (BarcodeCameraSourcePreview) findViewById(R.id.preview);
        // The overlay is shared with every tracker created by BarcodeTrackerFactory and with
        // preview.start.
        graphicOverlay = (BarcodeGraphicOverlay<BarcodeGraphic>) findViewById(R.id.graphicOverlay);

        Intent intent = getIntent();

        // custom title
        title = intent.getStringExtra("title");
        if (title == null) {
            title = getResources().getString(R.string.qr_title);
        }

        // custom instructions
        instructions = intent.getStringExtra("instructions");
        if (instructions == null) {
            instructions = getResources().getString(R.string.qr_instructions);
        }

        // tutorial settings
        int showTutorial = intent.getIntExtra("showTutorial", 0);
        String tutorialTitle = intent.getStringExtra("tutorialTitle");
        String tutorialDescription = intent.getStringExtra("tutorialDescription");
        String tutorialNextButtonText = intent.getStringExtra("tutorialNextButtonText");

        // set views
        titleView.setText(title);
        instructionsView.setText(instructions);

        // tutorial
        if (showTutorial == 1) {
            isTutorialRequested = true;
            // The local variable shadows this field. The field is reset here so an absent extra
            // yields an empty button text rather than null, like the title and description below.
            this.tutorialNextButtonText = "";

            if (tutorialTitle == null) {
                tutorialTitle = "";
            }
            if (tutorialDescription == null) {
                tutorialDescription = "";
            }
            if (tutorialNextButtonText != null) {
                this.tutorialNextButtonText = tutorialNextButtonText;
            }

            startTutorial(tutorialTitle, tutorialDescription, this.tutorialNextButtonText);
        } else {
            isTutorialComplete = true;
            readyToScan = true;
        }
    }

    /**
     * Initialize views
     */
    private void findViews() {
        titleView = (TextView) findViewById(R.id.tvTitle);
        instructionsView = (TextView) findViewById(R.id.tvInstructions);
    }

    /**
     * Starts a new activity showing the tutorial with the given content
     *
     * @param title The title of the tutorial page
     * @param content The main text content of the tutorial page
     * @param nextButtonText The text to show for the "Next" button
     */
    private void startTutorial(String title, String content, String nextButtonText) {

        Intent i = new Intent(QRActivity.this, TutorialActivity.class);
        i.putExtra("tutorialTitle", title);
        i.putExtra("tutorialDescription", content);
        i.putExtra("tutorialNextButtonText", nextButtonText);
        // This value and the image are passed through unchanged; TutorialActivity interprets them.
        i.putExtra("tutorialOrientation",  2);
        i.putExtra("image", "qr_help.gif");

        startActivityForResult(i, TUTORIAL_REQUEST_CODE);
    }

    /**
     * Requests the camera permission.
     */
    private void requestCameraPermission() {
        final String[] permissions = new String[]{Manifest.permission.CAMERA};

        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA);

        ActivityCompat.requestPermissions(this, permissions, RC_HANDLE_CAMERA_PERM);
    }

    /**
     * Creates the camera source.  Note that this uses a higher resolution in comparison
     * to other detection examples to enable the barcode detector to detect small barcodes
     * at long distances.
     */
    private void startCameraSource() {

        // The camera source is built only when no tutorial was asked for, or once onActivityResult
        // has marked it complete. If the tutorial returns "complete" as false, cameraSource stays
        // null and startPreview never starts the camera.
        if (!isTutorialRequested || (isTutorialRequested && isTutorialComplete)) {
            // Initialize Google Mobile Vision
            Context context = getApplicationContext();

            // A barcode detector is created to track barcodes.  An associated multi-processor instance
            // is set to receive the barcode detection results, track the barcodes, and maintain
            // graphics for each barcode on screen.  The factory is used by the multi-processor to
            // create a separate tracker instance for each barcode.
            BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(context)
                    .build();

            // The processor is set on the wrapper, and the wrapper is what the camera source
            // feeds. isOperational is still asked of the inner detector, which gives the same
            // answer through delegation.
            Detector<Barcode> detector = new DelegatingDetector(barcodeDetector);
            detector.setProcessor(new MultiProcessor.Builder<Barcode>(new BarcodeTrackerFactory(graphicOverlay)).build()
            );

            if (!barcodeDetector.isOperational()) {
                // Note: The first time that an app using the barcode or face API is installed on a
                // device, GMS will download a native libraries to the device in order to do detection.
                // Usually this completes before the app is run for the first time.  But if that
                // download has not yet completed, then the above call will not detect any barcodes
                // and/or faces.
                //
                // isOperational() can be used to check if the required native libraries are currently
                // available.  The detectors will automatically become operational once the library
                // downloads complete on device.

                // Check for low storage.  If there is low storage, the native library will not be
                // downloaded, so detection will not become operational.
                boolean hasLowStorage = registerReceiver(null, new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)) != null;

                if (hasLowStorage) {
                    Toast.makeText(this, R.string.low_storage_error, Toast.LENGTH_LONG).show();
                    getString(R.string.low_storage_error);
                }
            }
            // Creates the camera source with the back camera and continuous focus.
            CameraSource.Builder builder = new CameraSource.Builder(getApplicationContext(), detector)
                    .setFacing(0)
                    .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);

            // use a high preview resolution to get a better chance at getting a good scan
            builder = builder.setRequestedPreviewSize(1600, 1024);

            // requested frame rate
            builder = builder.setRequestedFps(15.0f);

            cameraSource = builder.build();
        }
    }

    /**
     * Restarts the camera.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // This clears any value from an earlier resume so that a stale qrData cannot be returned.
        resetScanState();

        int rc = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        if (rc == PackageManager.PERMISSION_GRANTED) {
            startCameraSource();
        } else {
            requestCameraPermission();
        }

        // This runs even while the permission request is pending. On a first resume cameraSource
        // is still null, so only the Play services check takes effect.
        startPreview();
    }

    /**
     * Stops the camera.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // onPause can run after a failed onCreate, in which case preview might never have been
        // assigned.
        if (preview != null) {
            preview.stop();
        }
    }

    /**
     * Releases the resources associated with the camera source, the associated detectors, and the
     * rest of the processing pipeline.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (preview != null) {
            preview.release();
        }
    }

    /**
     * Callback for the result from requesting permissions. This method
     * is invoked for every call on {@link ActivityCompat#requestPermissions(Activity, String[], int)}.
     * <p>
     * <strong>Note:</strong> It is possible that the permissions request interaction
     * with the user is interrupted. In this case you will receive empty permissions
     * and results arrays which should be treated as a cancellation.
     * </p>
     *
     * @param requestCode  The request code passed in {@link ActivityCompat#requestPermissions(Activity, String[], int)}.
     * @param permissions  The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     *                     which is either {@link PackageManager#PERMISSION_GRANTED}
     *                     or {@link PackageManager#PERMISSION_DENIED}. Never null.
     * @see #requestCameraPermission()
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Results for other request codes go to the superclass so fragments or the base activity
        // can handle them.
        if (requestCode != RC_HANDLE_CAMERA_PERM) {
            String msg = "Got unexpected permission result: " + requestCode;
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // An empty result array means the request was interrupted and is treated like a denial.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCameraSource();
            return;
        }

        String msg = "Permission not granted: results len = " + grantResults.length +
                " Result code = " + (grantResults.length > 0 ? grantResults[0] : "(empty)");

        // Pressing OK finishes without calling setResult, so the caller receives RESULT_CANCELED.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("OnBoarding Process")
                .setMessage(R.string.no_camera_permission)
                .setPositiveButton(R.string.ok, listener)
                .show();
    }

    //==============================================================================================
    // Detector
    //==============================================================================================

    /**
     * Wraps a detector and delegates all calls to it.
     */
    class DelegatingDetector extends Detector<Barcode> {
        private Detector<Barcode> detector;

        DelegatingDetector(Detector<Barcode> detector) {
            this.detector = detector;
        }

        public SparseArray<Barcode> detect(Frame frame) {
            return this.detector.detect(frame);
        }

        public boolean isOperational() {
            return this.detector.isOperational();
        }

        public boolean setFocus(int focusMode) {
            return this.detector.setFocus(focusMode);
        }
    }

    //==============================================================================================
    // Graphic Tracker
    //==============================================================================================

    /**
     * Factory for creating a tracker and associated graphic to be associated with a new barcode.  The
     * multi-processor uses this factory to create barcode trackers as needed -- one for each barcode.
     */
    class BarcodeTrackerFactory implements MultiProcessor.Factory {
        BarcodeGraphicOverlay<BarcodeGraphic> overlay;

        public BarcodeTrackerFactory(BarcodeGraphicOverlay<BarcodeGraphic> graphicOverlay) {
            this.overlay = graphicOverlay;
        }

        public Tracker<Barcode> createTracker(Barcode barcode) {
            BarcodeGraphic graphic = new BarcodeGraphic(overlay);
            return new BarcodeTracker(overlay, graphic);
        }

        /**
         * The raw Factory hands over an Object. It is cast to Barcode on the assumption that this
         * factory is only attached to a Detector<Barcode>.
         */
        @Override
        public Tracker create(Object o) {
            return this.createTracker((Barcode)o);
        }
    }

    /**
     * Tracks barcodes detected by a camera and updates the graphic drawn for each one.
     */
    class BarcodeTracker extends Tracker<Barcode> {
        /**
         * This is an inner, non-static class so onUpdate can read the activity's readyToScan and
         * isQrScanned and call returnResult.
         */
        private BarcodeGraphicOverlay<BarcodeGraphic> overlay;
        private BarcodeGraphic graphic;

        BarcodeTracker(BarcodeGraphicOverlay<BarcodeGraphic> overlay, BarcodeGraphic graphic) {
            this.overlay = overlay;
            this.graphic = graphic;
        }

        /**
         * Start tracking the detected barcode instance within the overlay.
         */
        @Override
        public void onNewItem(final int id, final Barcode barcode) {
            graphic.setId(id);
        }

        /**
         * Update the position/characteristics of the detected barcode within the overlay and
         * return its value once scanning is allowed.
         */
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public void onUpdate(Detector.Detections<Barcode> detectionResults, final Barcode barcode) {
            graphic.updateItem(barcode);

            // A value is returned only after readyToScan is set, either at once in onCreate or
            // after the tutorial returns RESULT_OK. returnResult finishes the activity, so the
            // first qualifying update ends the scan.
            if (!isQrScanned && readyToScan) {
                // The field barcode.b is taken as-is; returnResult skips the extra only if it is
                // null.
                qrData = barcode.rawValue;
                returnResult();
            }
        }

        @Override
        public void onMissing(Detector.Detections<Barcode> detectionResults) {
        }

        @Override
        public void onDone() {
        }
    }

    /**
     * This checks Play services, then starts the preview only when a camera source exists.
     */
    private void startPreview() {
        // check that the device has play services available.
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                getApplicationContext());

        // A missing or outdated Play services only shows the resolution dialog; startup still
        // continues below.
        if (code != ConnectionResult.SUCCESS) {
            Dialog dlg = GoogleApiAvailability.getInstance().getErrorDialog(this, code, RC_HANDLE_GMS);
            if (dlg != null) {
                dlg.show();
            }
        }

        if (cameraSource != null) {
            try {
                // If the start fails, the source is released and cleared so a later resume builds
                // a fresh one through startCameraSource instead of reusing a broken one.
                preview.start(cameraSource, graphicOverlay);
            } catch (IOException e) {
                cameraSource.release();
                cameraSource = null;

            }
        }
    }

    /**
     * This is called at the start of every onResume, before the camera is set up.
     */
    private void resetScanState() {
        isQrScanned = false;
        qrData = "";
    }

    /**
     * This sends the scanned text back under KEY_QR_DATA with RESULT_OK and closes the activity.
     */
    private void returnResult() {

        Intent returnIntent = new Intent();

        if (qrData != null) {
            returnIntent.putExtra(KEY_QR_DATA, qrData);
        }

        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == TUTORIAL_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK moves past the tutorial. Any other result, such as back, leaves
                // readyToScan false, so detections draw graphics but never return a value. A
                // missing "complete" extra counts as true.
                this.isTutorialComplete = data.getBooleanExtra("complete", true);
                this.readyToScan = true;
            }
        }
    }
}
