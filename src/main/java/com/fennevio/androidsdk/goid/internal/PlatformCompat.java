/*
 * Stateless static wrappers, each forwarding to a single Android platform method, some with a
 * fixed true or false argument.
 */
package com.fennevio.androidsdk.goid.internal;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.hardware.biometrics.BiometricPrompt;
import android.net.ssl.SSLSockets;

import java.util.concurrent.Executor;

import javax.net.ssl.SSLSocket;

/**
 * Wrappers around platform calls that are missing on older API levels.
 */
public abstract class PlatformCompat {

    public static void noOp() {
    }

    public static void enableSessionTickets(SSLSocket sslSocket) {
        SSLSockets.setUseSessionTickets(sslSocket, true);
    }

    public static void enableDeviceCredential(BiometricPrompt.Builder builder) {
        builder.setDeviceCredentialAllowed(true);
    }
    /**
     * The parameters arrive with flags first, but bindService takes the intent, flags, executor
     * and connection in that order, so they are rearranged here.
     */
    public static boolean bindServiceCompat(
            int flags, Context context,
            Intent service,
            ServiceConnection conn,
            Executor executor
    ) {
        return context.bindService(service, flags, executor, conn);
    }

    /**
     * The color and mode are passed through unchanged; any validation is left to
     * BlendModeColorFilter.
     */
    public static BlendModeColorFilter createColorFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }
    public static BiometricPrompt.Builder disableConfirmation(BiometricPrompt.Builder builder) {
        // Returns the builder returned by setConfirmationRequired, so calls can be chained.
        return builder.setConfirmationRequired(false);
    }
}
