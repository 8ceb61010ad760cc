/*
 * Fetches one JSON document over HTTP for an RxJava subscriber and turns the reply into a
 * getDocumentValue or an error. When the Observable is subscribed, call() hands the subscriber to
 * fetch(), which runs a synchronous request with the injected OkHttpClient against the fixed URL.
 * A 200 or 201 body is parsed with Gson, emitted and followed by completion. A 400 or 404 reply,
 * and any other status code, each yield a VerificationServiceError whose message comes from
 * decode(). I/O failures are passed to the subscriber unchanged.
 */
package com.fennevio.androidsdk.internal;

import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.fennevio.androidsdk.goid.verificationservice.VerificationServiceError;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;

public final class DrivingLicence implements Observable.OnSubscribe {
    private static int seedA = 1;
    private static int seedB;
    private static char[] alphabet = {};
    private static char gridSize = 6;
    private OkHttpClient client;
    private String url;

    DrivingLicence(OkHttpClient okHttpClient, String url) {
        this.client = okHttpClient;
        this.url = url;
    }

    /**
     * The raw OnSubscribe interface delivers an Object, so it is cast to Subscriber here; anything
     * else throws ClassCastException.
     */
    @Override
    public final void call(Object obj) {
        seedB = (seedA + 29) % 128;
        fetch((Subscriber) obj);
        seedB = (seedA + 31) % 128;
    }

    private void fetch(Subscriber<? super getDocumentValue> subscriber) {
        Call newCall = this.client.newCall(new Request.Builder().url(this.url).build());
        try {
            // execute() blocks the subscribing thread until the reply arrives; on Android, running
            // it on the main thread throws NetworkOnMainThreadException.
            Response execute = newCall.execute();
            int code = execute.code();
            if (code == 200 || code == 201) {
                Gson gson = new Gson();
                // An OkHttp body can be read only once, so the text is kept in a local and reused
                // for both the TransferStatus call and Gson parsing.
                String string = execute.body().string();
                TransferStatus.AdvertisementParams(decode((byte) KeyEvent.getModifierMetaStateMask() + 32, (byte) (Drawable.resolveOpacity(0, 0) + 94), "").intern(), string);
                // A body that is not valid JSON makes Gson throw an unchecked exception, which the
                // IOException handler below does not catch.
                subscriber.onNext((getDocumentValue) gson.fromJson(string, getDocumentValue.class));
                subscriber.onCompleted();
                int i = seedB + 93;
                seedA = i % 128;
                if (i % 2 == 0) {
                    throw null;
                }
            } else if (code == 400 || code == 404) {
                // Both client-side statuses share this message; every other non-success status,
                // including redirects and server errors, gets the message built in the final
                // branch.
                subscriber.onError(new VerificationServiceError(decode(40 - ExpandableListView.getPackedPositionType(0), (byte) (128 - AndroidCharacter.getMirror('0')), "").intern()));
            } else {
                subscriber.onError(new VerificationServiceError(decode(43 - Gravity.getAbsoluteGravity(0, 0), (byte) (113 + View.resolveSize(0, 0)), "").intern()));
                seedB = (seedA + 97) % 128;
            }
        } catch (IOException e) {
            // Covers connection failures and failures while reading the body; the exception itself
            // reaches the subscriber after its stack trace is printed.
            e.printStackTrace();
            subscriber.onError(e);
        }
    }

    // Decodes an obfuscated string through a digraph table lookup followed by an XOR mask.
    private static String decode(int length, byte offset, String encoded) {
        String decoded;
        // The loop index and working chars live in static fields of setVerificationConfiguration,
        // so the lock keeps concurrent decodes from overwriting each other's state.
        synchronized (setVerificationConfiguration.getTimeout) {
            char[] input = encoded != null ? encoded.toCharArray() : null;
            char[] table = alphabet;
            char size = gridSize;
            char[] output = new char[length];
            int pairLength = length;
            // With an odd length the last char has no partner, so it is decoded alone by
            // subtracting offset and the pair loop stops before it.
            if (length % 2 != 0) {
                pairLength--;
                output[pairLength] = (char) (input[pairLength] - offset);
            }
            if (pairLength > 1) {
                for (setVerificationConfiguration.getServiceType = 0; setVerificationConfiguration.getServiceType < pairLength; setVerificationConfiguration.getServiceType += 2) {
                    setVerificationConfiguration.valueOf = input[setVerificationConfiguration.getServiceType];
                    setVerificationConfiguration.getServiceUUID = input[setVerificationConfiguration.getServiceType + 1];
                    // A pair of identical chars has no grid rule, so both are simply shifted down
                    // by offset.
                    if (setVerificationConfiguration.valueOf == setVerificationConfiguration.getServiceUUID) {
                        output[setVerificationConfiguration.getServiceType] = (char) (setVerificationConfiguration.valueOf - offset);
                        output[setVerificationConfiguration.getServiceType + 1] = (char) (setVerificationConfiguration.getServiceUUID - offset);
                    } else {
                        // Each char is placed on a size-by-size grid as row value/size and column
                        // value%size; for size 6, char 7 is row 1, column 1 and char 20 is row 3,
                        // column 2.
                        setVerificationConfiguration.values = setVerificationConfiguration.valueOf / size;
                        setVerificationConfiguration.getAdvertisingMode = setVerificationConfiguration.valueOf % size;
                        setVerificationConfiguration.AdvertisementParams = setVerificationConfiguration.getServiceUUID / size;
                        setVerificationConfiguration.getRange = setVerificationConfiguration.getServiceUUID % size;
                        // Same column: each row steps back one with wraparound, so with size 6 row
                        // 0 becomes (0 + 6 - 1) % 6 = 5 and row 3 becomes 2.
                        if (setVerificationConfiguration.getAdvertisingMode == setVerificationConfiguration.getRange) {
                            setVerificationConfiguration.values = ((setVerificationConfiguration.values + size) - 1) % size;
                            setVerificationConfiguration.AdvertisementParams = ((setVerificationConfiguration.AdvertisementParams + size) - 1) % size;
                            int first = (setVerificationConfiguration.values * size) + setVerificationConfiguration.getAdvertisingMode;
                            int second = (setVerificationConfiguration.AdvertisementParams * size) + setVerificationConfiguration.getRange;
                            output[setVerificationConfiguration.getServiceType] = table[first];
                            output[setVerificationConfiguration.getServiceType + 1] = table[second];
                        } else if (setVerificationConfiguration.values == setVerificationConfiguration.AdvertisementParams) {
                            // Same row: each column steps back one with the same wraparound.
                            setVerificationConfiguration.getAdvertisingMode = ((setVerificationConfiguration.getAdvertisingMode + size) - 1) % size;
                            setVerificationConfiguration.getRange = ((setVerificationConfiguration.getRange + size) - 1) % size;
                            int first = (setVerificationConfiguration.values * size) + setVerificationConfiguration.getAdvertisingMode;
                            int second = (setVerificationConfiguration.AdvertisementParams * size) + setVerificationConfiguration.getRange;
                            output[setVerificationConfiguration.getServiceType] = table[first];
                            output[setVerificationConfiguration.getServiceType + 1] = table[second];
                        } else {
                            // Different row and column: the chars swap columns, so 7 (row 1,
                            // column 1) and 20 (row 3, column 2) map to table indices 1*6+2 = 8
                            // and 3*6+1 = 19.
                            int first = (setVerificationConfiguration.values * size) + setVerificationConfiguration.getRange;
                            int second = (setVerificationConfiguration.AdvertisementParams * size) + setVerificationConfiguration.getAdvertisingMode;
                            output[setVerificationConfiguration.getServiceType] = table[first];
                            output[setVerificationConfiguration.getServiceType + 1] = table[second];
                        }
                    }
                }
            }
            // The XOR pass runs after the grid step and covers every output char, including an odd
            // trailing one.
            for (int j = 0; j < length; j++) {
                output[j] ^= 0x359a;
            }
            decoded = new String(output);
        }
        return decoded;
    }
}
