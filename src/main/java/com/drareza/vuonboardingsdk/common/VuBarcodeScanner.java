/*
 * Wraps an ML Kit barcode scanner that is set up once, in the constructor, from a list of SDK
 * format enums, and then decodes bitmaps asynchronously. scanBitmap hands a bitmap to the scanner.
 * When the task succeeds, deliverResults turns each barcode carrying raw bytes into a ScanResult
 * read as ISO-8859-1 text; when it fails, reportFailure signals onFailure. The client lives as
 * long as the object and is released by close.
 */
package com.drareza.vuonboardingsdk.common;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VuBarcodeScanner {
    private final BarcodeScanner scanner;

    /**
     * ISO-8859-1 maps every byte to exactly one char, so a 5-byte payload becomes a 5-char string
     * even when the bytes are not valid text; a null barcode or null raw bytes gives an empty
     * string.
     */
    private String getBarcodeValue(Barcode barcode) {
        if (barcode != null) {
            byte[] c = barcode.getRawBytes();
            if ((c != null ? Arrays.copyOf(c, c.length) : null) != null) {
                byte[] c2 = barcode.getRawBytes();
                return new String(c2 != null ? Arrays.copyOf(c2, c2.length) : null, StandardCharsets.ISO_8859_1);
            }

        }
        return "";
    }



    /**
     * Scan barcode from bitmap
     *
     * @param image Bitmap
     * @param rotationDegrees rotation angle 0, 90, 180, 270
     * @param scanCallback callback response
     */
    public void scanBitmap(Bitmap image, int rotationDegrees, ScanCallback scanCallback) {
        InputImage inputImage = InputImage.fromBitmap(image, rotationDegrees);
        // The success listener runs only for a successful task, while the complete listener runs
        // either way but acts only on an unsuccessful one, so a failed scan reaches the callback
        // solely through reportFailure.
        scanner.process(inputImage).addOnSuccessListener(barcodes -> deliverResults(scanCallback, barcodes)).addOnFailureListener(e -> { }).addOnCompleteListener(task -> { if (!task.isSuccessful()) reportFailure(scanCallback, task); });
    }

    /**
     * Close process scan barcode
     */
    public void close(){
        if(scanner != null) {
            scanner.close();
        }
    }

    /**
     * Barcode enum formatted
     */
    public enum VuBarcodeFormat {
        FORMAT_ALL_FORMATS(0),
        FORMAT_AZTEC(1),
        FORMAT_CODABAR(2),
        FORMAT_CODE_39(3),
        FORMAT_CODE_128(4),
        FORMAT_CODE_93(5),
        FORMAT_DATA_MATRIX(6),
        FORMAT_EAN_13(7),
        FORMAT_EAN_8(8),
        FORMAT_ITF(9),
        FORMAT_PDF417(10),
        FORMAT_QR_CODE(11),
        FORMAT_UPC_A(12),
        FORMAT_UPC_E(13);
        /**
         * These numbers belong to the SDK enum only; the constructor maps each constant to its ML
         * Kit Barcode constant by identity, so getValue plays no part in configuring the scanner.
         */
        final int value;

        VuBarcodeFormat(int value) {
            this.value = value;
        }

        /**
         * @return values of barcode checker
         */
        public int getValue() {
            return value;
        }
    }


    /**
     * onResult is called once per barcode that has raw bytes, so one frame can produce several
     * results; a list with no such barcode reports a failure instead.
     */
    private void deliverResults(ScanCallback scanCallback, List barcodes){
        // delivered stays false for an empty list or one where every barcode has null raw bytes,
        // which ends in a single onFailure; three barcodes with raw bytes give three onResult
        // calls and no failure.
        boolean delivered = false;
        if (!barcodes.isEmpty()) {
            for (int i = 0; i < barcodes.size(); i++) {
                Barcode barcode = (Barcode) barcodes.get(i);
                byte[] c = barcode.getRawBytes();
                if ((c != null ? Arrays.copyOf(c, c.length) : null) != null) {
                   scanCallback.onResult(new ScanResult(getBarcodeValue(barcode)));
                   delivered = true;
                }
            }
        }
        if (!delivered) {
            scanCallback.onFailure();
        }
    }

    /**
     * The task is not read, so every unsuccessful scan produces the same bare onFailure with no
     * error detail.
     */
    public static void reportFailure(ScanCallback scanCallback, Task task){
        scanCallback.onFailure();
    }

    public VuBarcodeScanner(List<VuBarcodeFormat> listFormat) {
        // Falling back to FORMAT_ALL_FORMATS also guarantees at least one element, which the read
        // of index 0 below relies on.
        if(listFormat == null || listFormat.size() == 0){
            listFormat = new ArrayList<>();
            listFormat.add(VuBarcodeFormat.FORMAT_ALL_FORMATS);
        }
        int[] barcodeFormatValues = new int[listFormat.size()];
        int i;
        // A null element matches no branch and leaves its slot at 0, adding nothing to the mask;
        // duplicates repeat the same constant.
        for (i = 0; i < listFormat.size(); i++) {
            if(listFormat.get(i) == VuBarcodeFormat.FORMAT_ALL_FORMATS) {
                barcodeFormatValues[i] = Barcode.FORMAT_ALL_FORMATS;
            }
           else if(listFormat.get(i) == VuBarcodeFormat.FORMAT_AZTEC) {
                barcodeFormatValues[i] = Barcode.FORMAT_AZTEC;
            }
            else if(listFormat.get(i) == VuBarcodeFormat.FORMAT_CODABAR) {
                barcodeFormatValues[i] = Barcode.FORMAT_CODABAR;
            }
            else if(listFormat.get(i) == VuBarcodeFormat.FORMAT_CODE_39) {
                barcodeFormatValues[i] = Barcode.FORMAT_CODE_39;
            }
            else if(listFormat.get(i) == VuBarcodeFormat.FORMAT_CODE_128) {
                barcodeFormatValues[i] = Barcode.FORMAT_CODE_128;
            }
            else if(listFormat.get(i) == VuBarcodeFormat.FORMAT_CODE_93) {
                barcodeFormatValues[i] = Barcode.FORMAT_CODE_93;
            }
            else if(listFormat.get(i) == VuBarcodeFormat.FORMAT_DATA_MATRIX) {
                barcodeFormatValues[i] = Barcode.FORMAT_DATA_MATRIX;
            }
            else if(listFormat.get(i) == VuBarcodeFormat.FORMAT_EAN_8) {
                barcodeFormatValues[i] = Barcode.FORMAT_EAN_8;
            }
            else if(listFormat.get(i) == VuBarcodeFormat.FORMAT_EAN_13) {
                barcodeFormatValues[i] = Barcode.FORMAT_EAN_13;
            }
            else if(listFormat.get(i) == VuBarcodeFormat.FORMAT_ITF) {
                barcodeFormatValues[i] = Barcode.FORMAT_ITF;
            }
            else if(listFormat.get(i) == VuBarcodeFormat.FORMAT_PDF417) {
                barcodeFormatValues[i] = Barcode.FORMAT_PDF417;
            }
            else if(listFormat.get(i) == VuBarcodeFormat.FORMAT_QR_CODE) {
                barcodeFormatValues[i] = Barcode.FORMAT_QR_CODE;
            }
            else if(listFormat.get(i) == VuBarcodeFormat.FORMAT_UPC_A) {
                barcodeFormatValues[i] = Barcode.FORMAT_UPC_A;
            }
            else if(listFormat.get(i) == VuBarcodeFormat.FORMAT_UPC_E) {
                barcodeFormatValues[i] = Barcode.FORMAT_UPC_E;
            }
        }

        BarcodeScannerOptions.Builder builder = new BarcodeScannerOptions.Builder();
        // Seeding with element 0 and ORing it again is harmless because x | x == x; QR_CODE plus
        // EAN_13 yields Barcode.FORMAT_QR_CODE | Barcode.FORMAT_EAN_13.
        int formats = barcodeFormatValues[0];
        for (i = 0; i < barcodeFormatValues.length ; i++) {
            formats = barcodeFormatValues[i] | formats;
        }

        BarcodeScannerOptions options = builder.setBarcodeFormats(formats).build();
        // The formats are fixed from here on, so a different set needs a new VuBarcodeScanner.
        scanner = BarcodeScanning.getClient(options);

    }

    public static class ScanResult {
        private final String value;

        public ScanResult(String value) {
            this.value = value;
        }

        /**
         * @return the barcode value
         */
        public String getValue() {
            return value;
        }
    }


    /**
     * onFailure carries no cause, so callers cannot tell an empty frame from a failed scan.
     */
    public interface ScanCallback {

        /**
         * @param result return barcode
         */
        void onResult(ScanResult result);

        void onFailure();
    }
}
