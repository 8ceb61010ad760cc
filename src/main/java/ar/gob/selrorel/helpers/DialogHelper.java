package ar.gob.selrorel.helpers;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import java.util.Calendar;
import java.util.Locale;

import ar.gob.selrorel.callbacks.AuthCallback;

/**
 * The alert, confirm, date and code dialogs the screens open.
 */
public final class DialogHelper {

    private DialogHelper() {}

    public static AlertDialog showDialog(Context context, String title, String message,
                                         String positiveText, DialogInterface.OnClickListener positive,
                                         String negativeText, DialogInterface.OnClickListener negative,
                                         boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, positive);
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negative);
        }
        return builder.show();
    }

    public static AlertDialog showAlert(Context context, String title, String message, String buttonText,
                                        DialogInterface.OnClickListener listener) {
        return showDialog(context, title, message, buttonText, listener, null, null, false);
    }

    public static AlertDialog showErrorDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        return showDialog(context, null, message, context.getString(android.R.string.ok), listener, null, null, false);
    }

    public static AlertDialog showConfirmDialog(Context context, String title, String message, String positiveText,
                                                DialogInterface.OnClickListener positive, boolean cancelable) {
        return showDialog(context, title, message, positiveText, positive, null, null, cancelable);
    }

    public static AlertDialog showConfirmDialog(Context context, String title, String message,
                                                DialogInterface.OnClickListener positive, String negativeText,
                                                DialogInterface.OnClickListener negative, boolean cancelable) {
        return showDialog(context, title, message, context.getString(android.R.string.ok), positive, negativeText, negative, cancelable);
    }

    /**
     * Here the first button is the negative one and the second the positive one.
     */
    public static AlertDialog showConfirmDialog(Context context, String title, String message,
                                                String negativeText, DialogInterface.OnClickListener negative,
                                                String positiveText, DialogInterface.OnClickListener positive,
                                                boolean cancelable) {
        return showDialog(context, title, message, positiveText, positive, negativeText, negative, cancelable);
    }

    public static ProgressDialog createProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setIndeterminate(true);
        return dialog;
    }

    /**
     * Writes the picked date into the field as dd/MM/yyyy.
     */
    public static void showDatePicker(Context context, EditText field) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, (view, year, month, day) ->
                field.setText(String.format(Locale.getDefault(), "%02d/%02d/%04d", day, month + 1, year)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Asks for the code sent to the user; "forgot" and cancel close the dialog.
     */
    public static AlertDialog showCodeDialog(Context context, AuthCallback callback) {
        EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        return new AlertDialog.Builder(context)
                .setView(input)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onCodeEntered(input.getText().toString()))
                .setNeutralButton("?", (dialog, which) -> callback.onForgotCode())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onCancel())
                .show();
    }
}
