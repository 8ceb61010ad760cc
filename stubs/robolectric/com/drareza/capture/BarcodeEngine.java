// STAND-IN (stubs/robolectric, a Robolectric shadow for tests): ML Kit's barcode scanning engine,
// which the onboarding SDK's document screens call through BarcodeScanning.getClient
// (VuBarcodeScanner). ML Kit runs its model natively or through Google Play services, neither of
// which the host has; this scanner reads the barcodes of the image with ZXing instead, limited to
// the formats the options ask for, and answers them as ML Kit does (a task of Barcodes, completed
// off the caller's thread). Tests that use it instrument com.google.mlkit.vision.barcode.
package com.drareza.capture;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

@Implements(BarcodeScanning.class)
public class BarcodeEngine {
    private static final Executor WORKER = Executors.newSingleThreadExecutor();
    // ML Kit's format bits and the ZXing format of each.
    private static final int[] ML_KIT = {Barcode.FORMAT_CODE_128, Barcode.FORMAT_CODE_39, Barcode.FORMAT_CODE_93,
            Barcode.FORMAT_CODABAR, Barcode.FORMAT_DATA_MATRIX, Barcode.FORMAT_EAN_13, Barcode.FORMAT_EAN_8,
            Barcode.FORMAT_ITF, Barcode.FORMAT_QR_CODE, Barcode.FORMAT_UPC_A, Barcode.FORMAT_UPC_E,
            Barcode.FORMAT_PDF417, Barcode.FORMAT_AZTEC};
    private static final BarcodeFormat[] ZXING = {BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
            BarcodeFormat.CODABAR, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
            BarcodeFormat.ITF, BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
            BarcodeFormat.PDF_417, BarcodeFormat.AZTEC};

    @Implementation
    protected static BarcodeScanner getClient(BarcodeScannerOptions options) {
        // zza() is the options' format mask in this library version.
        return new Scanner(options.zza());
    }

    static class Scanner implements BarcodeScanner {
        private final List<BarcodeFormat> formats = new ArrayList<>();

        Scanner(int mask) {
            for (int i = 0; i < ML_KIT.length; i++) {
                if (mask == Barcode.FORMAT_ALL_FORMATS || (mask & ML_KIT[i]) != 0) formats.add(ZXING[i]);
            }
        }

        @Override
        public Task<List<Barcode>> process(InputImage image) {
            // The rotation argument is ignored here, unlike ML Kit, which rotates the image by it
            // before detecting, so a sideways frame is read as it lies.
            return process(image.getBitmapInternal(), image.getRotationDegrees());
        }

        @Override
        public Task<List<Barcode>> process(Bitmap bitmap, int rotationDegrees) {
            return Tasks.call(WORKER, () -> read(bitmap));
        }

        private List<Barcode> read(Bitmap bitmap) {
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
            hints.put(DecodeHintType.TRY_HARDER, true);
            try {
                // ZXing's MultiFormatReader decodes at most one barcode per image, so the list
                // holds zero or one entries, unlike ML Kit, which returns every barcode it finds.
                Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))), hints);
                int format = ML_KIT[indexOf(result.getBarcodeFormat())];
                return Collections.singletonList(new Barcode(new Source(result, format)));
            } catch (NotFoundException e) {
                return Collections.emptyList();
            }
        }

        private static int indexOf(BarcodeFormat format) {
            for (int i = 0; i < ZXING.length; i++) if (ZXING[i] == format) return i;
            return 0;
        }

        @Override
        public Task<List<Barcode>> process(MlImage image) {
            // MlImage input fails with UnsupportedOperationException in this stub, and so do the
            // Image and ByteBuffer overloads below, unlike ML Kit, which scans all of them.
            return Tasks.forException(new UnsupportedOperationException("MlImage"));
        }

        @Override
        public Task<List<Barcode>> process(Image image, int rotationDegrees) {
            return Tasks.forException(new UnsupportedOperationException("Image"));
        }

        @Override
        public Task<List<Barcode>> process(Image image, int rotationDegrees, Matrix matrix) {
            return Tasks.forException(new UnsupportedOperationException("Image"));
        }

        @Override
        public Task<List<Barcode>> process(ByteBuffer buffer, int width, int height, int rotationDegrees, int format) {
            return Tasks.forException(new UnsupportedOperationException("ByteBuffer"));
        }

        @Override
        public int getDetectorType() {
            return TYPE_BARCODE_SCANNING;
        }

        @Override
        public Feature[] getOptionalFeatures() {
            return new Feature[0];
        }

        @Override
        public void close() {
        }
    }

    // One barcode read by ZXing, as ML Kit's Barcode asks its source.
    static class Source implements BarcodeSource {
        private final Result result;
        private final int format;

        Source(Result result, int format) {
            this.result = result;
            this.format = format;
        }

        @Override public int getFormat() { return format; }
        /**
         * Every barcode is typed TEXT here and the structured getters below give null, unlike ML
         * Kit, which sorts values into URLs, contacts, Wi-Fi and similar types.
         */
        @Override public int getValueType() { return Barcode.TYPE_TEXT; }
        /**
         * There is no bounding box here, and no corner points further down, unlike ML Kit, which
         * gives both for each barcode.
         */
        @Override public Rect getBoundingBox() { return null; }
        @Override public Barcode.CalendarEvent getCalendarEvent() { return null; }
        @Override public Barcode.ContactInfo getContactInfo() { return null; }
        @Override public Barcode.DriverLicense getDriverLicense() { return null; }
        @Override public Barcode.Email getEmail() { return null; }
        @Override public Barcode.GeoPoint getGeoPoint() { return null; }
        @Override public Barcode.Phone getPhone() { return null; }
        @Override public Barcode.Sms getSms() { return null; }
        @Override public Barcode.UrlBookmark getUrl() { return null; }
        @Override public Barcode.WiFi getWifi() { return null; }
        @Override public String getDisplayValue() { return result.getText(); }
        @Override public String getRawValue() { return result.getText(); }
        // ZXing keeps a PDF417's text as read; its bytes in the card's charset are what ML Kit gives.
        @Override public byte[] getRawBytes() { return result.getText().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1); }
        @Override public Point[] getCornerPoints() { return null; }
    }
}
