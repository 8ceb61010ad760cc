/*
 * Shows the message as a long toast and does nothing when the context is null; showToast only
 * calls show.
 */
package ar.gob.selrorel.helpers;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {

    private ToastHelper() {}

    public static void show(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }
}
