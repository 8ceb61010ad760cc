package ar.gob.selrorel.helpers;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks before dialling an emergency number.
 */
public class PhoneCallDialog {

    private final Context context;
    private final int phone;

    public PhoneCallDialog(Context context, int phone) {
        this.context = context;
        this.phone = phone;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setMessage(String.valueOf(phone))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> IntentHelper.dial(context, String.valueOf(phone)))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
