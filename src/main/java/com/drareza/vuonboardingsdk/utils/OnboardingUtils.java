/*
 * Static helpers: a two-pass bitmap decode that scales large images down, typed reads of Intent
 * extras that try several keys in order, an emulator check using the stored application context,
 * and pausing an audio player.
 */
package com.drareza.vuonboardingsdk.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;

import androidx.annotation.NonNull;

import com.drareza.capture.EmulatorDetector;
import com.drareza.vuonboardingsdk.emulatorDetector.OmContextProvider;

import java.io.IOException;
import java.io.InputStream;

public class OnboardingUtils {

    /**
     * Returns the largest power of two that keeps both halved dimensions at or above the request;
     * it is 1 when the image already fits. For 4000x3000 with a request of 1000x750, the halves
     * are 2000 and 1500. The size grows 1, 2, 4, and stops at 4 because 1500/4 is below 750,
     * giving a 1000x750 decode.
     */
    public static int calculateSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int size = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / size) >= reqHeight
                    && (halfWidth / size) >= reqWidth) {
                size *= 2;
            }
        }

        return size;
    }

    /**
     * The first pass reads only the bounds; the second decodes with the sample size. The mark lets
     * the stream rewind in between, so the stream must support mark and reset, or a
     * RuntimeException is thrown. BitmapFactory returns null if the data cannot be decoded.
     */
    public static Bitmap decodeBitmapStream(InputStream input, int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        input.mark(Integer.MAX_VALUE);
        BitmapFactory.decodeStream(input, null, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        try {
            input.reset();
        } catch (IOException e) {
            throw new RuntimeException("Could not decode image resource");
        }

        return BitmapFactory.decodeStream(input, null, options);
    }

    @NonNull
    public static boolean getIntentBoolean(Intent intent, boolean defaultValue, String... keys) {
        // Keys are tried in order and the first present key holding a Boolean wins. A key holding
        // another type is skipped, not converted. With no keys, the default is returned.
        for (String key : keys) {
            if (intent.hasExtra(key) && intent.getExtras().get(key) instanceof Boolean)
                return (Boolean) intent.getExtras().get(key);
        }
        return defaultValue;
    }

    @NonNull
    public static int getIntentInt(Intent intent, int defaultValue, String... keys) {
        for (String key : keys) {
            if (intent.hasExtra(key) && intent.getExtras().get(key) instanceof Integer)
                return (Integer) intent.getExtras().get(key);
        }
        return defaultValue;
    }

    @NonNull
    public static Object getIntentObject(Intent intent, Object defaultValue, String... keys) {
        for (String key : keys) {
            if (intent.hasExtra(key)) {
                if (intent.getExtras().get(key) instanceof String)
                    return intent.getStringExtra(key);
                else if (intent.getExtras().get(key) instanceof Boolean)
                    return intent.getBooleanExtra(key, (Boolean) defaultValue);
                else if (intent.getExtras().get(key) instanceof Integer)
                    return intent.getIntExtra(key, (Integer) defaultValue);
            }
        }

        return defaultValue;
    }

    @NonNull
    public static String getIntentString(Intent intent, String defaultValue, String... keys) {
        for (String key : keys) {
            if (intent.hasExtra(key) && intent.getExtras().get(key) instanceof String)
                return (String) intent.getExtras().get(key);
        }
        return defaultValue;
    }

    /**
     * Throws until OmContextProvider holds an application context, so call it only after that
     * context is set.
     */
    public static boolean isEmulator() {
        if (OmContextProvider.getAppContext() == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        return new EmulatorDetector(OmContextProvider.getAppContext()).check();
    }

    /**
     * Pausing keeps the playback position; a null player or one that is not playing is left alone.
     */
    public static void stopAudio(MediaPlayer audio) {
        if (audio != null && audio.isPlaying()) {
            audio.pause();
        }
    }
}
