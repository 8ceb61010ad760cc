/*
 * Runs a camera screen that looks for one side of an identity document with an object detector,
 * then may show a preview for confirmation, may read the document's barcode, and returns a result
 * to the caller. Each camera frame goes through processImage, which fills a full-size RGB bitmap
 * and scales it into a 320x320 crop, and then processFrame, which runs the classifier on a
 * background thread. processFrame keeps the best recognition for the expected side and stores
 * large detections as candidates. checkSelection picks one candidate once detections have
 * continued for more than four seconds, and fades in the side bars while it waits. A countdown
 * timer offers a retry dialog if no pick happens in time. The processing flag lets only one frame
 * be analysed at a time. The tutorial, preview, barcode-tutorial and scanner screens report back
 * through onActivityResult by request code.
 */
package com.drareza.vuonboardingsdk.document;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.ImageReader;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.drareza.vuonboardingsdk.Constants;
import com.drareza.capture.BoxOverlay;
import com.drareza.capture.ImageUtils;
import com.drareza.capture.SoundPlayerFactory;
import com.drareza.capture.TextPaints;
import com.drareza.vuonboardingsdk.utils.LogUtils;
import com.drareza.capture.SessionStore;
import com.drareza.vuonboardingsdk.document.PreviewActivity;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.Storage;
import com.drareza.vuonboardingsdk.document.TutorialActivity;
import com.drareza.vuonboardingsdk.Utils;
import com.drareza.vuonboardingsdk.customs.VuTextView;
import com.drareza.vuonboardingsdk.detection.Classifier;
import com.drareza.vuonboardingsdk.detection.Classifier.Recognition;
import com.drareza.vuonboardingsdk.detection.DetectionModel;
import com.drareza.vuonboardingsdk.document.camera.CameraActivity;
import com.drareza.vuonboardingsdk.document.config.DocumentCaptureConfig;
import com.drareza.vuonboardingsdk.document.customview.OverlayView;
import com.drareza.vuonboardingsdk.document.enums.DocumentSide;
import com.drareza.vuonboardingsdk.document.enums.DocumentType;
import com.drareza.vuonboardingsdk.document.model.Document;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Uses inherited members from the camera base activity, such as previewWidth, previewHeight,
 * getRgbBytes, readyForNextImage, runInBackground and finishRequested, in the frame pipeline.
 */
public class DetectorActivity extends CameraActivity implements ImageReader.OnImageAvailableListener {

  private enum Mode {
    TF_OD_API
  }

  static {
    Mode mode = Mode.TF_OD_API;
  }

  /**
   * Created in onPreviewSizeChosen and fed the mapped recognitions of every analysed frame, using
   * the frame counter as its timestamp. It is drawn only in debug mode.
   */
  private BoxOverlay tracker;

  private Classifier classifier;
  /**
   * Full preview-size ARGB frame. It is refilled from the camera bytes on each analysed frame and
   * is the source of candidate images.
   */
  private Bitmap rgbBitmap = null;
  /**
   * 320x320 model input drawn from rgbBitmap through frameToCropTransform. The processing flag
   * keeps it from being redrawn while processFrame still reads it.
   */
  private Bitmap croppedBitmap = null;
  /**
   * Copy of the crop with the accepted box drawn in red, rebuilt on every analysed frame.
   */
  private Bitmap previewBitmap = null;

  /**
   * True while a frame is being analysed or while a dialog or another screen has taken over.
   * processImage skips frames while it is set, and startCamera, resetSelection and processFrame
   * (when nothing is picked) clear it.
   */
  private boolean processing = false;
  /**
   * Increments on every frame, skipped ones included, and serves as the tracker's timestamp.
   */
  private long frameCounter = 0;
  /**
   * Candidates of the current detection run, cleared on every timeout or pick. selectedItems
   * receives the same entries, but resetSelection does not clear it, so it keeps every accepted
   * candidate and its labels decide detectDocumentName.
   */
  private List<Candidate> candidates = new ArrayList<>();
  private List<Candidate> selectedItems = new ArrayList<>();
  /**
   * The four frame bars whose alpha shows progress toward a pick, ordered down, right, left, up.
   */
  private List<View> sideBars;
  private boolean soundMuted = false;
  protected String logTag = "DocumentDetector";

  OverlayView trackingOverlay;
  /**
   * Maps preview-frame coordinates into the 320x320 crop. cropToFrameTransform is its inverse and
   * maps detected boxes back to frame coordinates.
   */
  private Matrix frameToCropTransform;
  private Matrix cropToFrameTransform;

  /**
   * Side the caller asked for. It selects which labels are accepted, which audio clip plays and
   * which Storage slot gets the image.
   */
  protected DocumentSide documentSide;
  protected String imageName;
  protected DocumentCaptureConfig config = new DocumentCaptureConfig();
  private Button muteButton;
  private MediaPlayer mediaPlayer;
  private MediaPlayer.OnCompletionListener completionListener;
  /**
   * Non-null only between startCaptureTimer and cancelCaptureTimer. Both run on the main looper.
   */
  private CountDownTimer captureTimer;

  /**
   * Shown when a scan returns no contents. It cancels the capture timer first so the not-detected
   * dialog cannot stack on top. Each text falls back to a default when its extra is missing or
   * empty. Yes rescans and No ends the activity.
   */
  private void showQrDialog() {
    cancelTimer();
    String qrReadingTitle;
    String qrNotFoundText;

    qrReadingTitle = getIntent().getStringExtra("qrReadingTitle");
    if (qrReadingTitle == null || qrReadingTitle.equals("")) {
      qrReadingTitle = "Lectura de QR";
    }

    qrNotFoundText = getIntent().getStringExtra("qrNotFoundText");
    if (qrNotFoundText == null || qrNotFoundText.equals("")) {
      qrNotFoundText = "No se pudo leer el código QR, ¿Desea intentar denuevo?.";
    }

    String yesText = getIntent().getStringExtra("yesText");
    if (yesText == null || yesText.equals("")) {
      yesText = "Si";
    }

    String noText = getIntent().getStringExtra("noText");
    if (noText == null || noText.equals("")) {
      noText = "No";
    }

    new MaterialDialog.Builder(this)
            .limitIconToDefaultSize()
            .cancelable(false)
            .title(qrReadingTitle)
            .positiveText(yesText)
            .onPositive((dialog, which) -> onQrRetryConfirmed(dialog, which))
            .negativeText(noText)
            .onNegative((dialog, which) -> onQrFailConfirmed(dialog, which))
            .content(qrNotFoundText)
            .show();
  }

  /**
   * Request code 3 sends the return to onActivityResult, which starts the barcode scan whatever
   * the tutorial's result. The close button is always disabled here, unlike the document tutorial.
   */
  private void showQrTutorial() {
    Intent intent = new Intent(this, TutorialActivity.class);

    intent.putExtra("image", "qr_help.gif");
    intent.putExtra("tutorialOrientation",
            1);
    intent.putExtra("color", config.getColor());

    intent.putExtra("buttonTutorialCloseEnabled", false);

    intent.putExtra("tutorialTitle",
            config.getQrTutorialTitle());
    intent.putExtra("tutorialDescription",
            config.getQrTutorialDescription());
    intent.putExtra("tutorialNextButtonText",
            config.getTutorialNextButtonText());

    startActivityForResult(intent, 3);
  }

  /**
   * Runs when the capture timer expires. Setting processing makes processImage skip frames while
   * the dialog is up, and only the retry path clears it again through resetSelection.
   */
  private void showDocumentNotDetectedDialog() {
    processing = true;
    String documentNotDetectedTitle;
    String documentNotDetectedText;

    documentNotDetectedTitle = getIntent().getStringExtra("documentNotDetected");
    if (documentNotDetectedTitle == null || documentNotDetectedTitle.equals("")) {
      documentNotDetectedTitle = "Documento no detectado";
    }

    documentNotDetectedText = getIntent().getStringExtra("documentNotRead");
    if (documentNotDetectedText == null || documentNotDetectedText.equals("")) {
      documentNotDetectedText = "No se pudo leer el documento, ¿desea seguir intentando?.";
    }

    String yesText = getIntent().getStringExtra("yesText");
    if (yesText == null || yesText.equals("")) {
      yesText = "Si";
    }

    String noText = getIntent().getStringExtra("noText");
    if (noText == null || noText.equals("")) {
      noText = "No";
    }

    new MaterialDialog.Builder(this)
            .limitIconToDefaultSize()
            .cancelable(false)
            .title(documentNotDetectedTitle)
            .positiveText(yesText)
            .onPositive((dialog, which) -> onDocumentRetryConfirmed(dialog, which))
            .negativeText(noText)
            .onNegative((dialog, which) -> onDocumentFailConfirmed(dialog, which))
            .content(documentNotDetectedText)
            .show();
  }

  /**
   * Request code 1. onActivityResult starts the camera only on RESULT_OK and otherwise ends the
   * activity.
   */
  private void showDocumentTutorial() {
    Intent intent = new Intent(this, TutorialActivity.class);

    intent.putExtra("image", imageName);
    intent.putExtra("tutorialOrientation", 1);
    intent.putExtra("color", config.getColor());

    intent.putExtra("buttonTutorialCloseEnabled",
            config.isButtonTutorialCloseEnabled());

    intent.putExtra("tutorialTitle", config.getTutorialTitle());
    intent.putExtra("tutorialDescription", config.getTutorialDescription());
    intent.putExtra("tutorialNextButtonText",
            config.getTutorialNextButtonText());

    startActivityForResult(intent, 1);
  }

  /**
   * If the music stream is at zero volume the screen starts muted. The completion listener swaps
   * in the side-specific clip after the intro clip that startCamera plays.
   */
  private void initSound() {
    if (config.isAudioEnabled()) {
      AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
      if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) < 1) {
        soundMuted = true;
        postMute(true);
      }

      completionListener = player -> DetectorActivity.this.loadAudio(player);
    }
  }

  /**
   * With the tutorial enabled, the camera starts only after the tutorial returns RESULT_OK.
   */
  private void startCapture() {
    if (config.isShowTutorial()) {
      showDocumentTutorial();
    } else {
      startCamera();
    }
  }

  /**
   * Only Colombia and Argentina document types map to a known country, and everything else becomes
   * DESCONOCIDO.
   */
  private Constants.Countries toCountry(DocumentType documentType) {
    switch (documentType) {
      case ColombiaFront:
      case ColombiaBack:
        return Constants.Countries.COLOMBIA;
      case ArgentinaFront:
      case ArgentinaBack:
      case ArgentinaOldFront:
      case ArgentinaOldBack:
        return Constants.Countries.ARGENTINA;
      default:
        return Constants.Countries.DESCONOCIDO;
    }
  }

  /**
   * Returns the highest-confidence recognition, keeping the earliest on ties, because the
   * comparison is strictly greater. It returns null for a null or empty list.
   */
  private Recognition pickBestRecognition(List<Recognition> recognitions) {
    Recognition bestResult = null;

    if (recognitions != null && recognitions.size() > 0) {
      bestResult = recognitions.get(0);
      for (Recognition recognition : recognitions) {
        if (recognition.getConfidence() > bestResult.getConfidence()) {
          bestResult = recognition;
        }
      }
    }

    return bestResult;
  }

  /**
   * Maps the classifier's label strings to document types. Any label not listed here, including
   * the empty name from detectDocumentName, gives Unknown.
   */
  private DocumentType toDocumentType(String candidate) {
    switch (candidate) {
      case "colombia_front":
        return DocumentType.ColombiaFront;
      case "colombia_back":
        return DocumentType.ColombiaBack;
      case "argentina_front":
        return DocumentType.ArgentinaFront;
      case "argentina_back":
        return DocumentType.ArgentinaBack;
      case "argentinaantiguo_front":
        return DocumentType.ArgentinaOldFront;
      case "argentinaantiguo_back":
        return DocumentType.ArgentinaOldBack;
      default:
        return DocumentType.Unknown;
    }
  }

  /**
   * Sets the side bars' alpha to the elapsed milliseconds divided by 4000, so 1000 ms gives 0.25
   * and 4000 ms gives 1.0. A nonzero value also restarts the capture timer, so the timeout counts
   * from the latest progress. Zero only hides the bars.
   */
  private void updateFadeAlpha(float mili) {
    float alphaFloat = mili / 4000f;
    String alpha = "MILI " + mili + " ALPHA " + alphaFloat;

    if (mili == 0) {
      runOnUiThread(() -> {
        for (View v : sideBars) {
          v.setAlpha(0f);
        }
      });
    } else {
      runOnUiThread(() -> {
        for (View v : sideBars) {
          v.setAlpha(alphaFloat);
        }
      });
      restartCaptureTimer();
    }
  }

  /**
   * Runs on the background thread, one frame at a time because of the processing flag. It
   * classifies the crop, accepts at most one box, updates the candidate run and either hands off
   * to the next step or clears processing so the next frame is analysed.
   */
  private void processFrame(long currTimestamp) {
    Matrix imageMatrix = new Matrix();
    // The crop is rotated 90 degrees before classification, so the model sees the frame turned
    // upright. Boxes are then rotated back into crop coordinates below.
    imageMatrix.postRotate(90);
    Bitmap rotatedBitmap = Bitmap.createBitmap(croppedBitmap, 0, 0, croppedBitmap.getWidth(), croppedBitmap.getHeight(), imageMatrix, true);

    List<Recognition> predict = classifier.recognizeImage(rotatedBitmap);
    previewBitmap = Bitmap.createBitmap(croppedBitmap);
    final Canvas cnv = new Canvas(previewBitmap);
    final Paint paint = new Paint();
    paint.setColor(Color.RED);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(2.0f);
    final List<Recognition> mappedRecognitions = new LinkedList<>();

    Recognition result = pickBestRecognition(predict);

    // Recognitions for the other side are dropped before any threshold or size check.
    if (result != null && matchesSide(result.getTitle())) {
      RectF location = result.getLocation();
      String log = "VUTF confidence " + result.getConfidence();

      // Only recognitions with confidence of at least 0.7 and a location count.
      if (location != null && result.getConfidence() >= 0.7f) {
        // Undoes the 90-degree rotation on the square 320 crop. A box of left 20, top 40, right
        // 300, bottom 280 becomes left 40, top 20, right 280, bottom 300.
        RectF rotatedLocation = new RectF();
        rotatedLocation.left = location.top;
        rotatedLocation.top = croppedBitmap.getWidth() - location.right;
        rotatedLocation.right = location.bottom;
        rotatedLocation.bottom = croppedBitmap.getWidth() - location.left;
        cnv.drawRect(rotatedLocation, paint);

        // mapRect rewrites the box in place into preview-frame coordinates, which addSelection and
        // the tracker expect.
        cropToFrameTransform.mapRect(rotatedLocation);
        result.setLocation(rotatedLocation);

        // The candidate keeps a bitmap made from the full frame, not the crop, and that bitmap
        // becomes the returned document image.
        addSelection(rotatedLocation, Bitmap.createBitmap(rgbBitmap), result.getTitle());
        mappedRecognitions.add(result);
      }
    }

    // Called on every analysed frame, with or without a detection, so the gap and duration
    // timeouts keep advancing.
    Candidate selectedItem = checkSelection();

    tracker.trackResults(mappedRecognitions, currTimestamp);

    trackingOverlay.postInvalidate();

    // The picked frame is stored in SessionStore as base64. processing stays true from here, so no
    // further frames are analysed while the preview, QR tutorial or finish takes over.
    if (selectedItem != null) {
      SessionStore.getInstance().country = ImageUtils.encodeToBase64(selectedItem.getBitmap());
      if (config.isShowPreview()) {
        openPreview();
      } else if (isTutorialDocument()) {
        showQrTutorial();
      } else {
        finishWithDocument();
      }
    } else {
      processing = false;
    }
  }

  /**
   * Request code 2 matches the check in onRequestPermissionsResult.
   */
  private static void requestCameraPermission(Activity activity, String[] reqPermissions, View view) {
    ActivityCompat.requestPermissions(activity, reqPermissions, 2);
  }

  private void onReadFailureConfirm(DialogInterface dialog, int which) {
    LogUtils.log(SessionStore.getInstance().deviceId, SessionStore.getInstance().timestamp, logTag, "Fin incorrecto: No se pudo leer el documento");
    finish();
  }

  private void drawOverlay(final Canvas canvas) {
    if (isDebug()) {
      tracker.draw(canvas);
      tracker.drawDebug(canvas);
    }
  }

  /**
   * Size is the mean of the box's width and height fractions of the preview, as a percentage. In a
   * 1080x1920 preview, a 1000x1700 box gives (0.926 + 0.885) / 2 * 100 ≈ 90.6, which passes the 85
   * threshold. The box must also end before the frame's right and bottom edges.
   */
  private void addSelection(RectF location, Bitmap bmp, String label) {
    float widthPercentage = (location.right - location.left) / previewWidth;
    float heightPercentage = (location.bottom - location.top) / previewHeight;
    float sizePercentage = ((widthPercentage + heightPercentage) / 2) * 100;
    String size = "VUTF sizePercentage " + sizePercentage;

    if (location.bottom < previewHeight && location.right < previewWidth && sizePercentage > 85) {
      Candidate candidate = new Candidate();
      candidate.setBitmap(bmp);
      candidate.setLabel(label);
      candidate.setSizePercentage(sizePercentage);
      candidate.setTimestamp(new Date().getTime());

      // The same candidate goes into the current run and into the lasting history used for label
      // votes.
      candidates.add(candidate);
      selectedItems.add(candidate);

      String selected = "VUTF selectedItems " + selectedItems.size();
    }
  }

  private void onCloseClicked(View v) {
    onBackPressed();
  }

  private void onQrRetryConfirmed(MaterialDialog dialog, DialogAction which) {
    dialog.dismiss();
    startQrScan();
  }

  /**
   * Muting silences only the current player. Unmuting also raises the music stream to its maximum
   * when it is at zero, so the clip is audible. Any exception is printed and swallowed.
   */
  private void setMuted(boolean muted) {
    try {
      if (muted) {
        muteButton.setBackgroundResource(R.drawable.icon_sound_off);
        if (mediaPlayer != null) {
          mediaPlayer.setVolume(0, 0);
        }
      } else {
        muteButton.setBackgroundResource(R.drawable.icon_sound_on);
        if (mediaPlayer != null) {
          AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
          if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) < 1) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
          }
          mediaPlayer.setVolume(1, 1);
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Replaces the player with the front or back clip and gives it no completion listener, so the
   * audio chain ends here.
   */
  private void loadAudio(MediaPlayer player) {
    mediaPlayer = SoundPlayerFactory.createPlayer(
            documentSide == DocumentSide.Front ? R.raw.frente : R.raw.dorso,
            getApplicationContext(),
            null,
            soundMuted);
  }

  /**
   * Routed through runOnUiThread because it changes the mute button's background.
   */
  private void postMute(boolean muted) {
    runOnUiThread(() -> setMuted(muted));
  }

  private void onMuteClicked(View v) {
    soundMuted = !soundMuted;
    postMute(soundMuted);
  }

  /**
   * Sets finishRequested as well, so processImage also finishes if a frame arrives before the
   * activity is gone.
   */
  private void onQrFailConfirmed(MaterialDialog dialog, DialogAction which) {
    dialog.dismiss();

    finishRequested = true;
    LogUtils.log(
            SessionStore.getInstance().deviceId,
            SessionStore.getInstance().timestamp,
            logTag,
            "Fin incorrecto: No se pudo leer el código QR");
    finish();
  }

  /**
   * Substring match, so "argentinaantiguo_back" counts for the back side and "colombia_front" for
   * the front.
   */
  private boolean matchesSide(String label) {
    return label.contains(documentSide == DocumentSide.Front ? "front" : "back");
  }

  /**
   * Restarts the timeout and clears the current run. resetSelection also clears processing, so
   * frame analysis resumes.
   */
  private void onDocumentRetryConfirmed(MaterialDialog dialog, DialogAction which) {
    dialog.dismiss();
    restartCaptureTimer();
    resetSelection();
  }

  private void onDocumentFailConfirmed(MaterialDialog dialog, DialogAction which) {
    dialog.dismiss();
    finishRequested = true;
    LogUtils.log(SessionStore.getInstance().deviceId,
            SessionStore.getInstance().timestamp,
            logTag, "Fin incorrecto: No se pudo leer el documento");
    finish();
  }

  /**
   * Chooses the scanner format from the country of the majority label. Argentina and Colombia give
   * PDF_417, and an unknown country gives null.
   */
  private String getBarcodeFormat() {
    Constants.Countries country = toCountry(toDocumentType(detectDocumentName()));
    switch (country) {
      case ARGENTINA:
      case PERU:
      case COLOMBIA:
        return "PDF_417";
      case PANAMA:
        return "QR_CODE";
      case REPUBLICA_DOMINICANA:
        return "EAN_13";
      case ECUADOR:
        return "CODE_128";
      default:
        return null;
    }
  }

  /**
   * Majority vote over every candidate label in selectedItems. For labels colombia_back,
   * colombia_back and argentina_back it returns colombia_back. Ties go to whichever entry the
   * HashMap yields first, and an empty history returns the empty string.
   */
  private String detectDocumentName() {
    Map<String, Integer> histogram = new HashMap<>();

    for (Candidate candidate : selectedItems) {
      if (!histogram.containsKey(candidate.getLabel())) {
        histogram.put(candidate.getLabel(), 1);
      } else {
        histogram.put(candidate.getLabel(), histogram.get(candidate.getLabel()) + 1);
      }
    }

    Map.Entry<String, Integer> max = null;

    for (Map.Entry<String, Integer> entry : histogram.entrySet()) {
      if (max == null || entry.getValue() > max.getValue()) {
        max = entry;
      }
    }
    return max == null ? "" : max.getKey();
  }

  /**
   * Derives the side from the majority label. checkSelection compares it with the requested side
   * before accepting a pick.
   */
  private DocumentSide detectDocumentSide() {
    String documentName = detectDocumentName();
    DocumentType documentType = toDocumentType(documentName);

    switch (documentType) {
      case ArgentinaFront:
      case ArgentinaOldFront:
      case ColombiaFront:
        return DocumentSide.Front;
      case ArgentinaBack:
      case ArgentinaOldBack:
      case ColombiaBack:
        return DocumentSide.Back;
      default:
        return DocumentSide.Unknown;
    }
  }

  /**
   * Without a tutorial the camera starts at once, after the permission is granted or requested.
   * With a tutorial, startCapture opens it and the camera starts when it returns. The mute button
   * is hidden when audio is disabled.
   */
  private void setupViews() {
    if (!config.isShowTutorial()) {

      if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
        askCameraPermission();
      } else {
        startCamera();
      }

    } else {
      startCapture();
    }

    VuTextView titleTextView = findViewById(R.id.tvTitle);
    VuTextView instructionTextView = findViewById(R.id.tvInstructions);

    titleTextView.setText(config.getTitle());
    instructionTextView.setText(config.getInstructions());

    View closeButton = findViewById(R.id.ivClose);
    closeButton.setOnClickListener(v -> onCloseClicked(v));

    muteButton = findViewById(R.id.btMute);
    if (config.isAudioEnabled()) {
      muteButton.setOnClickListener(v -> onMuteClicked(v));
    } else {
      muteButton.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Duration and tick interval are both the configured timeout, and onTick does nothing, so only
   * onFinish matters. It must run on a thread with a Looper, which restartCaptureTimer ensures by
   * posting to the main looper.
   */
  private void startCaptureTimer() {
    captureTimer = new CountDownTimer(config.getCaptureTimeOut(), config.getCaptureTimeOut()) {
      @Override
      public void onTick(long millisUntilFinished) {
      }

      @Override
      public void onFinish() {
        showDocumentNotDetectedDialog();
      }
    }.start();
  }

  private void cancelCaptureTimer() {
    if (captureTimer != null) {
      captureTimer.cancel();
      captureTimer = null;
    }
  }

  /**
   * Clears processing so the first frames are analysed. It plays the intro clip, whose completion
   * loads the side clip, and starts the timeout.
   */
  private void startCamera() {
    super.openCamera();

    processing = false;

    if (config.isAudioEnabled()) {
      mediaPlayer = SoundPlayerFactory.createPlayer(
              R.raw.documentos,
              getApplicationContext(),
              completionListener,
              soundMuted);
    }

    restartCaptureTimer();
  }

  /**
   * Without a rationale to show, it requests the permission directly. Otherwise a snackbar
   * explains the need, and its OK action makes the request with the same code 2.
   */
  private void askCameraPermission() {
    String[] neededPermissions = {Manifest.permission.CAMERA};

    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
      ActivityCompat.requestPermissions(this, neededPermissions, 2);
      return;
    }

    View.OnClickListener listener = v -> requestCameraPermission(DetectorActivity.this, neededPermissions, v);

    Snackbar.make(getWindow().getDecorView(), R.string.permission_camera_rationale,
            Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.ok, listener)
            .show();
  }

  /**
   * Colombia back, Argentina front and old Argentina back carry the barcode to read, so they go
   * through the QR tutorial and scanner. Every other type finishes directly.
   */
  private boolean isTutorialDocument() {
    String name = detectDocumentName();
    DocumentType documentType = toDocumentType(name);
    String log = "VUTF detectedDocumentName " + name;
    switch (documentType) {
      case ColombiaBack:
      case ArgentinaFront:
      case ArgentinaOldBack:
        return true;
      default:
        return false;
    }
  }

  /**
   * With two or more candidates, a gap of over 1800 ms since the last one resets the run.
   * Otherwise, once over 4000 ms have passed since the first, it picks the largest candidate older
   * than 3000 ms, or failing that the largest overall. For example, with detections from 0 to 4100
   * ms, only those before 1100 ms compete. The run is then cleared, and the pick is returned only
   * if the majority side matches. In between, the bars fade in by elapsed time. A single candidate
   * older than 1000 ms is dropped.
   */
  private Candidate checkSelection() {
    if (candidates.size() > 1) {
      Candidate firstCandidate = candidates.get(0);
      Candidate lastCandidate = candidates.get(candidates.size() - 1);

      // Pasaron mas de 1.8 segundos desde la ultima deteccion?
      if (new Date().getTime() - lastCandidate.getTimestamp() > 1800) {
        candidates.clear();
        updateFadeAlpha(0);
      }
      // Pasaron mas de cuatro segundos desde la primera deteccion?
      else if (new Date().getTime() - firstCandidate.getTimestamp() > 4000) {
        Candidate selectedItem = null;

        for (Candidate c : candidates) {
          if (new Date().getTime() - c.getTimestamp() > 3000) {
            if (selectedItem == null || c.getSizePercentage() > selectedItem.getSizePercentage()) {
              selectedItem = c;
            }
          }
        }

        String msg = "VUTF selectedItem is null " + (selectedItem == null);
        if (selectedItem == null) {
          // Fall back to the largest candidate
          for (Candidate c : candidates) {
            if (c.getSizePercentage() > firstCandidate.getSizePercentage()) {
              firstCandidate = c;
            }
          }

          // The fallback starts from the first candidate and replaces it only when another is
          // strictly larger.
          selectedItem = firstCandidate;
        }

        candidates.clear();
        DocumentSide detectedDocumentSide = detectDocumentSide();
        DocumentSide expectedDocumentSide = documentSide;

        updateFadeAlpha(0);

        // On a side mismatch the run is already cleared and null is returned, so processFrame
        // clears processing and detection starts over.
        if (detectedDocumentSide == expectedDocumentSide) {
          return selectedItem;
        }
      } else {
        updateFadeAlpha(new Date().getTime() - firstCandidate.getTimestamp());
      }
    } else if (candidates.size() == 1) {
      // Pasó mucho tiempo y no se logran detectar documentos
      if (new Date().getTime() - candidates.get(0).getTimestamp() > 1000) {
        updateFadeAlpha(0);
        candidates.clear();
      }
    }

    return null;
  }

  /**
   * Cancels the timeout so the not-detected dialog cannot appear over the preview. Request code 2
   * brings the user's answer back to onActivityResult.
   */
  private void openPreview() {
    cancelTimer();

    Intent intent = new Intent(this, PreviewActivity.class);
    intent.putExtra("confirmationText",
            config.getConfirmationText());
    intent.putExtra("color", config.getColor());
    intent.putExtra("previewConfirmationTitle",
            config.getPreviewConfirmationTitle());
    intent.putExtra("yesPreviewText",
            config.getYesPreviewText());
    intent.putExtra("noPreviewText",
            config.getNoPreviewText());
    intent.putExtra("tutorialNextButtonText",
            config.getTutorialNextButtonText());

    startActivityForResult(intent, 2);
  }

  /**
   * Launches the scanner for the chosen format on camera id 0, with a beep on success and the
   * configured barcode timeout.
   */
  private void startQrScan() {
    IntentIntegrator integrator = new IntentIntegrator(this);

    integrator.setDesiredBarcodeFormats(getBarcodeFormat());
    integrator.setCameraId(0);
    integrator.setBeepEnabled(true);
    integrator.setBarcodeImageEnabled(false);
    integrator.setTimeout(config.getBarCodeCaptureTimeOut());

    integrator.initiateScan();
  }

  /**
   * Both the cancel and the new start are posted to the main looper, which runs them in order, so
   * the old timer is always cancelled before the new one starts. This also lets the background
   * frame thread call it through updateFadeAlpha.
   */
  protected void restartCaptureTimer() {
    cancelTimer();
    new Handler(Looper.getMainLooper()).post(DetectorActivity.this::startCaptureTimer);
  }

  protected void cancelTimer() {
    new Handler(Looper.getMainLooper()).post(DetectorActivity.this::cancelCaptureTimer);
  }

  /**
   * Builds the tracker and the 320-input classifier, then sizes the bitmaps and transforms for the
   * chosen preview. If the model cannot load, the activity logs and finishes.
   */
  @Override
  public void onPreviewSizeChosen(Size size, int rotation) {
    String MENSAJE_ERROR = "Classifier could not be initialized";
    final float textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, getResources().getDisplayMetrics());
    Typeface typeface = Typeface.MONOSPACE;

    final TextPaints borderedText = new TextPaints(textSizePx);
    borderedText.setTypeface(typeface);

    tracker = new BoxOverlay(this);

    try {
      classifier =
              DetectionModel.create(
                      getAssets(),
                      "detect.rtttl",
                      "file:///android_asset/labelmap.txt",
                      320,
                      false);
    } catch (final IOException e) {
      e.printStackTrace();
      Toast toast =
              Toast.makeText(
                      getApplicationContext(), MENSAJE_ERROR, Toast.LENGTH_SHORT);
      toast.show();

      LogUtils.log(
              SessionStore.getInstance().deviceId,
              SessionStore.getInstance().timestamp,
              logTag,
              "Fin incorrecto: No se pudo iniciar el clasificador");

      finish();
    }

    previewWidth = size.getWidth();
    previewHeight = size.getHeight();

    // Difference between the camera rotation and the screen orientation. For example, 90 and 0
    // give 90, which the crop transform and the tracker both use.
    final int sensor = rotation - getScreenOrientation();

    rgbBitmap = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.ARGB_8888);
    // The crop size must equal the classifier input size of 320 passed above.
    croppedBitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);

    frameToCropTransform =
            ImageUtils.getTransformationMatrix(previewWidth, previewHeight, 320, 320, sensor, false);

    // The inverse maps boxes found in the crop back to preview-frame coordinates in processFrame.
    cropToFrameTransform = new Matrix();
    frameToCropTransform.invert(cropToFrameTransform);

    trackingOverlay = findViewById(R.id.tracking_overlay);
    trackingOverlay.addCallback(canvas -> drawOverlay(canvas));
    tracker.setFrameConfiguration(previewWidth, previewHeight, sensor);
  }

  /**
   * Saves the picked image, already base64 in SessionStore, to the front or back slot by requested
   * side. It then returns the document, which is null on the no-barcode path, together with the
   * majority label.
   */
  protected void finishWithResult(Document document) {
    Intent intent = new Intent();
    intent.putExtra("key_document_data", document);
    intent.putExtra("key_detected_document_name", detectDocumentName());
    if (documentSide == DocumentSide.Front) {
      Storage.getInstance().setFrontDocumentImageBase64(SessionStore.getInstance().country);
    } else {
      Storage.getInstance().setBackDocumentImageBase64(SessionStore.getInstance().country);
    }
    setResult(Activity.RESULT_OK, intent);
    LogUtils.log(SessionStore.getInstance().deviceId,
            SessionStore.getInstance().timestamp,
            logTag, "Fin correcto");
    finish();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.camera_connection_fragment_tracking;
  }

  /**
   * Asks for a preview the size of the display in pixels, for example 1080x1920 on a portrait
   * phone of that resolution.
   */
  @Override
  protected Size getDesiredPreviewFrameSize() {
    Size desiredCameraSize;

    Point point = new Point();
    getWindowManager().getDefaultDisplay().getSize(point);
    desiredCameraSize = new Size(point.x, point.y);

    return desiredCameraSize;
  }

  /**
   * Called per camera frame. While a frame is still being analysed the image is released at once
   * and skipped. Otherwise the pixels are copied into rgbBitmap, the camera image is released, and
   * the crop is drawn before processFrame runs in the background.
   */
  @Override
  protected void processImage() {
    if (finishRequested) {
      finish();
    }

    final long currTimestamp = ++frameCounter;

    trackingOverlay.postInvalidate();

    if (processing) {
      readyForNextImage();
      return;
    }

    processing = true;
    // The stride is previewWidth because the RGB buffer holds one int per pixel, row by row.
    rgbBitmap.setPixels(getRgbBytes(), 0, previewWidth, 0, 0, previewWidth, previewHeight);
    rgbBitmap.extractAlpha();

    readyForNextImage();

    final Canvas canvas = new Canvas(croppedBitmap);
    canvas.drawBitmap(rgbBitmap, frameToCropTransform, null);

    runInBackground(() -> processFrame(currTimestamp));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Document tutorial result: anything other than RESULT_OK ends the capture.
    if (requestCode == 1) {
      if (resultCode != Activity.RESULT_OK) {
        LogUtils.log(SessionStore.getInstance().deviceId,
                SessionStore.getInstance().timestamp,
                logTag, "Fin incorrecto: El usuario finalizo la captura manualmente");
        finish();
      } else {
        startCamera();
      }
    } else if (requestCode == 2) {
      // Preview result: a confirmed image continues to the QR tutorial or finishes, while a
      // rejection or cancel restarts detection.
      if (resultCode == Activity.RESULT_OK) {
        // A preview result other than RESULT_OK resumes capture.
        boolean correct = data.getBooleanExtra("correct", false);
        if (correct) {
          if (isTutorialDocument()) {
            showQrTutorial();
          } else {
            finishWithDocument();
          }
        } else {
          restartCaptureTimer();
          resetSelection();
        }
      } else {
        restartCaptureTimer();
        resetSelection();
      }
    } else if (requestCode == IntentIntegrator.REQUEST_CODE) {
      IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
      if (result != null && result.getContents() != null && !"".equals(result.getContents())) {
        Document document = new Document(result.getContents());
        // Parsing uses the rules of the country the detected document belongs to.
        Utils.parseDocument(document, toCountry(toDocumentType(detectDocumentName())), getApplicationContext());
        finishWithResult(document);
      } else {
        showQrDialog();
      }
    } else if (requestCode == 3) {
      startQrScan();
    }
  }

  /**
   * Does not call the superclass. It cancels the timeout, logs and finishes without setting a
   * result, so the caller receives RESULT_CANCELED.
   */
  @Override
  public void onBackPressed() {
    cancelTimer();
    LogUtils.log(SessionStore.getInstance().deviceId, SessionStore.getInstance().timestamp, logTag, "Fin incorrecto: El usuario finalizo la captura manualmente");
    finish();
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    // The window feature and flags are set before setContentView, which requestWindowFeature
    // requires.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    LogUtils.logInit(SessionStore.getInstance().deviceId, SessionStore.getInstance().timestamp, logTag);
    setContentView(R.layout.activity_capture_document);
    FirebaseApp.initializeApp(this);

    // Filled before any updateFadeAlpha call, which iterates these bars.
    sideBars = new ArrayList<>();
    sideBars.add(findViewById(R.id.vDownBar));
    sideBars.add(findViewById(R.id.vRightBar));
    sideBars.add(findViewById(R.id.vLeftBar));
    sideBars.add(findViewById(R.id.vUpBar));

    // Must run before setupViews and initSound, which both read the config it fills.
    readIntentExtras();

    setupViews();
    initSound();

    // Called last and with null, so no saved state is passed to the base activity.
    super.onCreate(null);
  }

  /**
   * Only request code 2 is handled here. A denial shows a dialog whose OK ends the activity, and a
   * grant starts the tutorial or camera.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    if (requestCode != 2) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      return;
    }

    if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
      DialogInterface.OnClickListener listener = (dialog, which) -> onReadFailureConfirm(dialog, which);

      new AlertDialog.Builder(DetectorActivity.this)
              .setTitle(getString(R.string.app_name))
              .setMessage(R.string.no_camera_permission)
              .setPositiveButton(R.string.ok, listener)
              .show();
    } else {
      startCapture();
    }
  }

  /**
   * Empty strings fall back to defaults for some texts. For the other tutorial and barcode
   * tutorial texts, only a missing extra falls back. The title, the tutorial description, the
   * preview title and the yes and no texts are stored as given, possibly null.
   */
  protected void readIntentExtras() {
    Intent extras = getIntent();

    // Any value other than "back", including a missing extra, selects the front side.
    documentSide = "back".equals(extras.getStringExtra("documentSide")) ? DocumentSide.Back : DocumentSide.Front;
    imageName = documentSide == DocumentSide.Front ? "front_help.gif" : "back_help.gif";
    config.setShowTutorial(extras.getBooleanExtra("showTutorial", true));
    config.setShowPreview(extras.getBooleanExtra("showPreview", true));
    config.setButtonTutorialCloseEnabled(extras.getBooleanExtra("buttonTutorialCloseEnabled", false));
    config.setBarCodeCaptureTimeOut(extras.getIntExtra("barCodeCaptureTimeOut", 10000));
    // Milliseconds the capture timer waits for a pick, 10000 by default.
    config.setCaptureTimeOut(extras.getIntExtra("captureTimeOut", 10000));

    String confText = extras.getStringExtra("previewConfirmationText");
    if (confText == null || "".equals(confText)) {
      confText = "¿Desea continuar? \n Recuerde que la fotografía se debe ver nítida y sin reflejos de luces.";
    }
    config.setConfirmationText(confText);

    String color = extras.getStringExtra("color");
    if (color == null || "".equals(color)) {
      color = getResources().getString(R.string.color);
    }
    config.setColor(color);
    config.setTitle(extras.getStringExtra("title"));

    String instructions = extras.getStringExtra("instructions");
    if (instructions == null || "".equals(instructions)) {
      instructions = "Ubique el documento dentro de la pantalla";
    }
    config.setInstructions(instructions);

    String tutorialTitle = extras.getStringExtra("tutorialTitle");
    if (tutorialTitle == null) {
      tutorialTitle = "";
    }
    config.setTutorialTitle(tutorialTitle);
    config.setTutorialDescription(extras.getStringExtra("tutorialDescription"));

    String nextButtonText = extras.getStringExtra("tutorialNextButtonText");
    if (nextButtonText == null) {
      nextButtonText = "";
    }
    config.setTutorialNextButtonText(nextButtonText);

    String qrTutorialTitle = extras.getStringExtra("qrTutorialTitle");
    if (qrTutorialTitle == null) {
      qrTutorialTitle = "Lectura de código de barras";
    }
    config.setQrTutorialTitle(qrTutorialTitle);

    String qrTutorialDescription = extras.getStringExtra("qrTutorialDescription");
    if (qrTutorialDescription == null) {
      qrTutorialDescription = "Por favor lea el código de barras del documento";
    }
    config.setQrTutorialDescription(qrTutorialDescription);

    config.setAudioEnabled(extras.getBooleanExtra("enableAudio", true));
    config.setPreviewConfirmationTitle(extras.getStringExtra("previewConfirmationTitle"));
    config.setYesPreviewText(extras.getStringExtra("yesPreviewText"));
    config.setNoPreviewText(extras.getStringExtra("noPreviewText"));
  }

  /**
   * Clears only the current run, not selectedItems. Clearing processing lets the next frame be
   * analysed.
   */
  protected void resetSelection() {
    processing = false;
    candidates.clear();
  }

  /**
   * Used when no barcode is read: only the image is stored, and the result carries a null
   * document.
   */
  protected void finishWithDocument() {
    finishWithResult(null);
  }
}
