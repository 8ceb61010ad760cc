/*
 * Builds, but does not show, a titled alert whose OK button just dismisses it; the caller must
 * call show on the returned dialog.
 */
package ar.gob.selrorel.goId.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Alerts of the digital ID wallet.
 */
public final class GoIdAlerts {

    private GoIdAlerts() {}

    public static AlertDialog buildAlert(Context context, String title, String message) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .create();
    }
}
