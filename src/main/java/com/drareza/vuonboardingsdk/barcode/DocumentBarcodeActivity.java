package com.drareza.vuonboardingsdk.barcode;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.drareza.vuonboardingsdk.Constants;
import com.drareza.vuonboardingsdk.utils.LogUtils;
import com.drareza.capture.SessionStore;
import com.drareza.vuonboardingsdk.document.PreviewActivity;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.Storage;
import com.drareza.vuonboardingsdk.document.TutorialActivity;
import com.drareza.vuonboardingsdk.Utils;
import com.drareza.vuonboardingsdk.document.barcode.BarcodeCameraSourcePreview;
import com.drareza.vuonboardingsdk.document.barcode.BarcodeGraphic;
import com.drareza.vuonboardingsdk.document.barcode.BarcodeGraphicOverlay;
import com.drareza.vuonboardingsdk.document.barcode.CameraSource;
import com.drareza.vuonboardingsdk.document.model.Document;
import com.drareza.capture.ImageUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Captura del código de barras del documento mediante Vision API.
 */
public class DocumentBarcodeActivity extends AppCompatActivity {
    // Request code para la camara
    private static final int REQUEST_CAMERA_PERMISSION = 2;
    // Id de intent para el Tutorial
    private static final int TUTORIAL_REQUEST_CODE = 1;
    // Id de intent para preview
    private static final int PREVIEW_REQUEST_CODE = 2;
    // Milliseconds after each reset before decoded barcodes are taken
    private static final int SCAN_START_DELAY = 3000;
    //Variables de uso interno
    private BarcodeCameraSourcePreview cameraPreview;
    private CameraSource cameraSource;
    private ImageView closeButton;
    private BarcodeGraphicOverlay<BarcodeGraphic> graphicOverlay;
    private TextView titleView;
    private TextView instructionsView;
    private Document document = new Document();
    private String base64Image = "";
    private Bitmap frameBitmap;
    private int barcodeDetectionMaxWait;
    private int scanCountry;

    private String previewConfirmationText;
    private String previewConfirmationTitle;
    private String yesPreviewText;
    private String noPreviewText;
    private String tutorialNextButtonText = "";

    private boolean scanEnabled = false;
    private boolean tutorialShown = false;
    private boolean tutorialComplete = false;
    private boolean showPreview = false;
    private boolean previewShown = false;
    private boolean barcodeFound = false;
    private boolean scanning = false;

    private String colorName;
    private String logTag = "CaptureBarcode";

    /***************************************************************************
     ******************************* Metodos propios ***************************
     ***************************************************************************/

    private InputStream loadAsset(String resource){
        InputStream inputStream = null;
        AssetManager assetManager = getAssets();

        try {
            // Assets are read from the onboarding_resources folder. On failure this returns null,
            // and the caller keeps its default image.
            inputStream = assetManager.open(String.format("onboarding_resources/%s",resource));
        } catch (IOException e) {
            e.printStackTrace();
        }

        return inputStream;
    }

    /* Iniciar barcode detector para la camara */
    private void startCamera() {
        // Solo iniciar si no se va a emplear tutorial, o si se empleo tutorial y se completo
        if (!tutorialShown || (tutorialShown && tutorialComplete)){
            Context context = getApplicationContext();
            BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(context).build();
            BitmapCapturingDetector detector = new BitmapCapturingDetector(barcodeDetector);
            BarcodeTrackerFactory barcodeFactory = new BarcodeTrackerFactory(graphicOverlay);

            // MultiProcessor gives each tracked barcode its own BarcodeTracker from the factory.
            detector.setProcessor(new MultiProcessor.Builder<Barcode>(barcodeFactory).build());

            // No se pudo inicializar el detector de códigos de barras.
            if (!barcodeDetector.isOperational()) {
                IntentFilter lowStorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
                // A null receiver just returns the current sticky low-storage broadcast, so a
                // non-null result means storage is low right now.
                boolean hasLowStorage = registerReceiver(null, lowStorageFilter) != null;

                if (hasLowStorage) {
                    Toast.makeText(this, R.string.low_storage_error, Toast.LENGTH_LONG).show();
                    getString(R.string.low_storage_error);
                }
            }

            // Se crea el CameraSource
            cameraSource =
                    new CameraSource.Builder(getApplicationContext(), detector)
                            .setFacing(0)
                            .setFocusMode("continuous-picture")
                            .setRequestedFps(15.0f)
                            .build();
        }
    }

    private void onCameraPermissionDenied(DialogInterface dialogInterface, int i) {
        LogUtils.log(SessionStore.getInstance().deviceId, SessionStore.getInstance().timestamp, logTag, "Fin incorrecto: No hay permisos para " +
                "utilizar la camara");
        finish();
    }

    /***************************************************************************
     ******************************** Control UI *******************************
     ***************************************************************************/

    private void onCloseClicked(View v) {
        LogUtils.log(SessionStore.getInstance().deviceId, SessionStore.getInstance().timestamp, logTag, "Fin incorrecto: El usuario finalizo la captura manualmente");
        onBackPressed();
    }

    private void startTutorial(String title, String description, String buttonText) {
        Intent tutorialIntent = new Intent(this, TutorialActivity.class);
        tutorialIntent.putExtra("tutorialTitle", title);
        tutorialIntent.putExtra("tutorialDescription", description);
        tutorialIntent.putExtra("tutorialNextButtonText", buttonText);
        tutorialIntent.putExtra("tutorialOrientation", 1);
        tutorialIntent.putExtra("image", "qr_help.gif");
        tutorialIntent.putExtra("color",colorName);

        this.startActivityForResult(tutorialIntent, TUTORIAL_REQUEST_CODE);
    }

    private void bindViews() {
        titleView = findViewById(R.id.tvTitle);
        instructionsView = findViewById(R.id.tvInstructions);
        closeButton = findViewById(R.id.ivClose);

        ImageView flashButton = findViewById(R.id.ivFlash);
        ImageView takePictureButton = findViewById(R.id.ivTakePicture);
        // Capture is automatic here, so the manual shutter stays hidden.
        takePictureButton.setVisibility(View.INVISIBLE);

        loadCloseButton();
        closeButton.setOnClickListener(this::onCloseClicked);
        flashButton.setOnClickListener(this::onFlashClicked);
        takePictureButton.setOnClickListener(DocumentBarcodeActivity::onTakePictureClicked);
    }

    private void onFlashClicked(View v) {
        Toast toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_LONG);

        int message;

        if (cameraSource == null) {
            return;
        }

        // The flash toggles between "torch" and "off". Any mode other than "off" switches it off.
        if (cameraSource.getFlashMode().equals("off")) {
            cameraSource.setFlashMode("torch");
            message = R.string.flash_on;
        } else {
            cameraSource.setFlashMode("off");
            message = R.string.flash_off;
        }

        Toast.makeText(this, getString(message), Toast.LENGTH_SHORT).show();
    }

    private static void onTakePictureClicked(View v) {
    }

    /* Espera hasta que BitmapCapturingDetector haya guardado un frame */
    private boolean waitForBitmap() {
        // Tells whether BitmapCapturingDetector has stored a frame since the last reset. Until it
        // has, onBitmapReady is tried again shortly; the wait ends once onPause clears scanning.
        boolean hasBitmap = frameBitmap != null;

        if (!hasBitmap) {
            new Handler().postDelayed(this::onBitmapReady, 100);
        }

        return hasBitmap;
    }

    /***************************************************************************
     ******************************** Subclases ********************************
     ***************************************************************************/

    /**
     * Factory para crear instancias del tracker BarcodeTracker y de BarcodeGraphic a través
     * del multi-processor usado por el detector de barcode
     */
    class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {
        BarcodeGraphicOverlay<BarcodeGraphic> graphicOverlay;

        public BarcodeTrackerFactory(BarcodeGraphicOverlay<BarcodeGraphic> graphicOverlay) {
            this.graphicOverlay = graphicOverlay;
        }

        @Override
        public Tracker<Barcode> create(Barcode barcode) {
            BarcodeGraphic graphic = new BarcodeGraphic(graphicOverlay);
            return new BarcodeTracker(graphicOverlay, graphic);
        }
    }

    /**
     * Rastrear el código de barras con el detector de barcode. Cada código de barras detectado tendrá
     * una instancia única del tracker
     */
    class BarcodeTracker extends Tracker<Barcode> {
        private BarcodeGraphic graphic;

        BarcodeTracker(BarcodeGraphicOverlay<BarcodeGraphic> overlay, BarcodeGraphic barcodeGraphic) {
            graphic = barcodeGraphic;
        }

        //Inicia el seguimiento de la propiedad del código de barras dado
        @Override
        public void onNewItem(int id, Barcode item) {
            graphic.setId(id);
        }

        //Llamado cuando el código de barras pasa a estar visible o los items ya presentes en
        //el frame son actualizados.
        @Override
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        public void onUpdate(Detector.Detections<Barcode> detectionResults, Barcode item) {

            //Actualizar instancia de graficos overlay
            graphic.updateItem(item);

            // Only results that arrive after enableScan are used. Each update replaces document,
            // so the item decoded last before onBitmapReady is the one returned.
            if(!barcodeFound && scanEnabled){
                // scanCountry is used as an ordinal of Constants.Countries (intent default 0). A
                // value outside the enum range throws here.
                Constants.Countries country = Constants.Countries.values()[scanCountry];

                document = new Document(item.rawValue);

                // For DESCONOCIDO the document keeps only the raw barcode value, unparsed, so its
                // type can stay null. That skips the preview further down.
                if(country != Constants.Countries.DESCONOCIDO){
                    Utils.parseDocument(document, country, getApplicationContext());
                }
            }
        }

        //Llamado cuando el código de barras ya no se está rastreando.
        // La instancia se puede eliminar del multi-procesor
        @Override
        public void onDone() {

        }

        //Llamado cuando el código de barras ya no es visible
        @Override
        public void onMissing(Detector.Detections<Barcode> detectionResults) {

        }
    }

    /**
     * Detector envolvente que guarda un mapa de bits de cada frame antes de delegar la
     * detección al detector original
     */
    class BitmapCapturingDetector extends Detector<Barcode> {
        private Detector<Barcode> delegate;

        BitmapCapturingDetector(Detector<Barcode> delegate) {
            this.delegate = delegate;
        }

        /**
         * Llamado con cada frame. Guarda una copia del frame como mapa de bits y luego
         * delega la detección
         */
        @Override
        public SparseArray<Barcode> detect(Frame frame) {
            //Extraer los datos NV21 del frame
            ByteBuffer bb = frame.getGrayscaleImageData();
            // The frame bytes are read as NV21, and the same width and height are used for the
            // crop rectangle below, so the whole frame is converted. Quality 100 keeps the
            // intermediate JPEG close to the source.
            YuvImage yuv = new YuvImage(bb.array(), ImageFormat.NV21, frame.getMetadata().getWidth(),
                    frame.getMetadata().getHeight(), null);
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            // Convertir imagen a mapa de bits
            yuv.compressToJpeg(new Rect(0, 0, frame.getMetadata().getWidth(), frame.getMetadata().getHeight()), 100, out);
            byte[] bytes = out.toByteArray();
            // This is overwritten on every frame, so onBitmapReady exports the most recent camera
            // frame, not necessarily the frame the barcode was decoded from.
            frameBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

            // Detection runs on the original frame after the bitmap copy, so a new frameBitmap is
            // stored for every frame, whether or not a barcode is found.
            return delegate.detect(frame);
        }

        @Override
        public boolean isOperational() {
            return delegate.isOperational();
        }

        @Override
        public boolean setFocus(int id) {
            return delegate.setFocus(id);
        }
    }

    /***************************************************************************
     ******************************* Sobrecarga **********************************
     ***************************************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Inicializar layout y componentes
        setContentView(R.layout.activity_document_barcode);

        //INICIAR LOG
        LogUtils.logInit(SessionStore.getInstance().deviceId, SessionStore.getInstance().timestamp, logTag);

        bindViews();
        cameraPreview =  findViewById(R.id.preview);
        graphicOverlay = findViewById(R.id.graphicOverlay);

        //Leer datos de intent
        Intent intent = getIntent();
        // With no extra, country ordinal 0 is used.
        scanCountry = intent.getIntExtra("scanCountry", 0);

        // Milliseconds of scanning before the frame is exported and the result or preview follows.
        barcodeDetectionMaxWait = intent.getIntExtra("barcodeDetectionMaximumWait", 3000);

        //UI datos de intent
        String title = intent.getStringExtra("title");
        if(title == null){
            title = getResources().getString(R.string.document_barcode_title);
        }

        String instructions = intent.getStringExtra("instructions");
        if(instructions == null){
            instructions = getResources().getString(R.string.document_barcode_instructions);
        }

        //Tutorial datos de intent
        int showTutorial = intent.getIntExtra("showTutorial",0);

        String tutorialTitle = intent.getStringExtra("tutorialTitle");
        String tutorialDescription = intent.getStringExtra("tutorialDescription");
        String tutorialButtonText = intent.getStringExtra("tutorialNextButtonText");

        titleView.setText(title);
        instructionsView.setText(instructions);

        colorName = intent.getStringExtra("color");
        if(colorName == null){
            colorName = getResources().getString(R.string.color);
        }

        // Only the value 1 shows the tutorial. Setting tutorialShown here makes startCamera wait
        // until the tutorial reports completion.
        if(showTutorial == 1){
            tutorialShown = true;

            if(tutorialTitle == null){
                tutorialTitle = "";
            }

            if(tutorialDescription == null){
                tutorialDescription = "Centre el dorso del documento frente a la camara...";
            }

            tutorialNextButtonText = "";
            if(tutorialButtonText!=null){
                tutorialNextButtonText = tutorialButtonText;
            }

            //Iniciar tutorial
            startTutorial(tutorialTitle, tutorialDescription, tutorialNextButtonText);
        }

        //Preview datos de intent
        int showPreviewInt = intent.getIntExtra("showPreview", 1);
        if(showPreviewInt == 1){
            showPreview = true;

            previewConfirmationText = intent.getStringExtra("previewConfirmationText");
            // An empty string counts as missing and gets the default text.
            if(previewConfirmationText == null || previewConfirmationText.equals("")){
                previewConfirmationText = "¿Desea continuar? \n" +
                        "Recuerde que la fotografía se debe ver nítida y sin reflejos de luces.";
            }
            previewConfirmationTitle = intent.getStringExtra("previewConfirmationTitle");
            yesPreviewText = intent.getStringExtra("yesPreviewText");
            noPreviewText = intent.getStringExtra("noPreviewText");
        } else {
            showPreview = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The preview is released only when the activity is destroyed. onPause just stops it so
        // onResume can restart it.
        if(cameraPreview != null){
            cameraPreview.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (cameraPreview != null) {
            cameraPreview.stop();
        }
        scanning = false;
    }

    /**
     * Manejo de onRequestPermissionsResult para la camara con implementacion de Vision.
     *
     * @param requestCode  Codigo de requerimiento
     * @param permissions  Arreglo de String con permisos solicitados
     * @param grantResults Tamaño del arreglo igual al tamaño de permisos solicitados,
     *                     determinando si se concedieron o denegaron
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Other request codes go to the superclass. Permission results and activity results come
        // through separate callbacks, so this code sharing the value of PREVIEW_REQUEST_CODE does
        // not mix them up.
        if (requestCode != REQUEST_CAMERA_PERMISSION) {
            String message = "Got unexpected permission result: " + requestCode;
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);

            return;
        }

        // An empty result array, as when the request is interrupted, counts as denied.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();

            return;
        }

        String message = "Permission not granted: results len = " + grantResults.length +
                " Result code = " + (grantResults.length > 0 ? grantResults[0] : "(empty)");

        DialogInterface.OnClickListener listener = this::onCameraPermissionDenied;

        new AlertDialog.Builder(this)
                .setTitle("OnBoarding Process")
                .setMessage(R.string.no_camera_permission)
                .setPositiveButton(R.string.ok, listener)
                .show();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Inicializar estados de la actividad
        resetState();

        // Primero revisar si los accesos a camara estan permitidos por el usuario.
        // Si no, se solicitan los permisos
        int rc = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        if (rc == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            requestCameraPermission();
        }

        // resetState already called startCameraSource before the permission check. This second
        // call starts the preview with the camera source just built.
        startCameraSource();
    }

    private void requestCameraPermission() {
        final String[] permissions = new String[]{Manifest.permission.CAMERA};

        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CAMERA_PERMISSION);
            return;
        }
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CAMERA_PERMISSION);
    }

    /***************************************************************************
     ***************************** Flow propio *********************************
     ***************************************************************************/

    /* Metodo para resetear todos los atributos y evitar errores en intentos multiples */
    private void resetState(){
        // scanning stays true until onPause. onBitmapReady checks it, so a delayed capture that
        // fires while the activity is paused does nothing.
        scanning = true;
        previewShown = false;
        frameBitmap = null;
        barcodeFound = false;
        document = new Document();
        base64Image = "";

        scanEnabled = false;
        // Each reset posts another capture attempt, which runs barcodeDetectionMaxWait ms (3000 by
        // default) after scanning is enabled, whether or not a barcode was decoded; any document
        // data gathered by then goes out with the frame.
        new Handler().postDelayed(this::onBitmapReady, SCAN_START_DELAY + barcodeDetectionMaxWait);

        TimerTask mTimerTask = new TimerTask() {
            public void run() {
                runOnUiThread(DocumentBarcodeActivity.this::enableScan);
            }
        };

        Timer t = new Timer();
        // Decoded barcodes are ignored for the first SCAN_START_DELAY ms after each reset; the
        // capture above waits barcodeDetectionMaxWait ms more.
        t.schedule(mTimerTask, SCAN_START_DELAY);

        startCameraSource();
    }

    /* Tarea a realizar cuando el bitmap atrapado por BitmapCapturingDetector esté
     * listo para ser exportado
     */
    private void onBitmapReady() {
        if(scanning && waitForBitmap()){
            ByteArrayOutputStream baosFiscal = new ByteArrayOutputStream();
            // The image is encoded twice: quality 80 for the result and the preview, and quality
            // 100 for the back-of-document image kept in Storage.
            frameBitmap.compress(Bitmap.CompressFormat.JPEG, 80, baosFiscal);
            byte[] b = baosFiscal.toByteArray();

            base64Image = Base64.encodeToString(b, Base64.DEFAULT);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            frameBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] byteArrayImage = baos.toByteArray();

            Storage.getInstance().setBackDocumentImageBase64(Base64.encodeToString(byteArrayImage, Base64.DEFAULT));

            //Si se debe mostrar preview iniciarlo
            if(showPreview && document.getType() != null){
                // previewShown stops a second PreviewActivity from opening while one is already
                // pending. resetState clears it for the next attempt.
                if(!previewShown && !base64Image.equals("")){
                    previewShown = true;

                    Intent previewIntent = new Intent(this,PreviewActivity.class);

                    previewIntent.putExtra("base64Image", base64Image);
                    previewIntent.putExtra("confirmationText", previewConfirmationText);
                    previewIntent.putExtra("tutorialNextButtonText", tutorialNextButtonText);
                    previewIntent.putExtra("previewConfirmationTitle", previewConfirmationTitle);
                    previewIntent.putExtra("yesPreviewText", yesPreviewText);
                    previewIntent.putExtra("noPreviewText", noPreviewText);

                    startActivityForResult(previewIntent, PREVIEW_REQUEST_CODE);
                }
            } else {
                returnResult();
            }
        }
    }

    /* Terminar la activity con el resultado satisfactorio, devolviendo la base64 de la imagen
     * y los datos del documento al activity padre
     */
    private void returnResult(){
        Intent data = new Intent();
        data.putExtra("key_document_barcode_base64", base64Image);

        // The same quality-80 image returned to the caller is also stored as the barcode image.
        Storage.getInstance().setBarcodeDocumentImageBase64(base64Image);

        // The document extra is added only when document is not null.
        if(document != null){
            data.putExtra("key_document_data", this.document);
        }

        LogUtils.log(SessionStore.getInstance().deviceId, SessionStore.getInstance().timestamp, logTag, "Fin correcto");
        setResult(RESULT_OK, data);
        finish();
    }

    /* Cargar la imagen del boton cerrar desde assets/onboarding_resources/
     * Si ésta no se encuentra alla, se mantiene la imagen actual del boton*/
    private void loadCloseButton(){
        InputStream closeAsset = loadAsset("closeButton.png");

        if (closeAsset != null){
            Bitmap closeButtonBitmap = BitmapFactory.decodeStream(closeAsset);
            // The custom image is scaled to the width of the drawable already in the layout, so a
            // replacement keeps the original size.
            closeButtonBitmap = ImageUtils.scaleToWidth(closeButtonBitmap, closeButton.getDrawable().getIntrinsicWidth());

            closeButton.setImageBitmap(closeButtonBitmap);
        }
    }

    /* Habilita el scan de QR. Se llama tras una espera inicial desde resetState */
    private void enableScan(){
        scanEnabled = true;
    }

    /* Iniciar o reiniciar la camara para la captura inicial o repetida que se puede generar
     * en la preview
     */
    private void startCameraSource() {
        // check that the device has play services available.
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                getApplicationContext());
        if (code != ConnectionResult.SUCCESS) {
            Dialog dlg = GoogleApiAvailability
                    .getInstance().getErrorDialog(this, code, 9001);
            if (dlg != null) {
                dlg.show();
            }
        }

        if (cameraSource != null) {
            try {
                cameraPreview.start(cameraSource, graphicOverlay);
            } catch (IOException e) {
                // After a failed start the source is released and nulled, so later calls skip the
                // preview start until startCamera builds a new one.
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == TUTORIAL_REQUEST_CODE) {
            if(resultCode == RESULT_OK){
                // If the tutorial returns OK without a "complete" extra, it counts as completed.
                tutorialComplete = data.getBooleanExtra("complete",true);
            } else {
                LogUtils.log(SessionStore.getInstance().deviceId, SessionStore.getInstance().timestamp, logTag, "Fin incorrecto: El usuario finalizo la captura manualmente");
                finish();
            }
        }

        if(requestCode == PREVIEW_REQUEST_CODE) {
            if(resultCode == RESULT_OK){
                // A rejected preview resets all state and schedules new timers, so the next
                // attempt starts over with a fresh document and frame.
                if(data.getBooleanExtra("correct",false)){
                    //El usuario acepto la preview y se termina la actividad
                    returnResult();
                } else {
                    //La imagen es incorrecta, por lo que se debe repetir el proceso
                    resetState();
                }
            }
        }
    }
}
