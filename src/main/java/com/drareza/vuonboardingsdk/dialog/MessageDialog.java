/*
 * Builds and shows a custom alert dialog with a title, a message and up to three buttons, each of
 * which closes the dialog and then runs an optional callback. The nested Builder collects texts,
 * visibility flags and callbacks over defaults, and build() copies them into a new instance whose
 * constructor is private, so the builder is the only way to make one. show() inflates the layout,
 * fills it from those fields, wires each button to a DialogButtonClickListener carrying index 0, 1
 * or 2, and keeps the created AlertDialog in a field. dismiss() uses that field, so it needs
 * show() to have run first.
 */
package com.drareza.vuonboardingsdk.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drareza.vuonboardingsdk.R;

@SuppressWarnings({"unused"})
public class MessageDialog {

    // region Builder
    public static class Builder {
        /**
         * Handed to the dialog, which uses it in show() both as the AlertDialog context and for
         * its layout inflater.
         */
        private final Activity activity;
        /**
         * Text defaults apply to every setter left uncalled.
         */
        private String title = "Title";
        private String message = "Message";
        private String positiveText = "Ok";
        private String negativeText = "Cancel";
        private String neutralText = "Close";
        /**
         * By default the positive and negative buttons show and the neutral one is hidden, which
         * also leaves the button row in the orientation its layout file gives it.
         */
        private boolean showPositiveButton = true;
        private boolean showNegativeButton = true;
        private boolean showNeutralButton = false;

        /**
         * Null unless set; a null listener leaves its button able only to dismiss the dialog.
         */
        private OnPositiveListener onPositiveListener;
        private OnNegativeListener onNegativeListener;
        private OnNeutralListener onNeutralListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Each call makes a fresh MessageDialog holding the builder's current values, so setter
         * calls made afterwards don't change dialogs already built; strings and listeners are
         * shared by reference.
         */
        public MessageDialog build() {
            MessageDialog dialog = new MessageDialog(activity);
            dialog.title = title;
            dialog.message = message;
            dialog.positiveText = positiveText;
            dialog.negativeText = negativeText;
            dialog.neutralText = neutralText;
            dialog.showPositiveButton = showPositiveButton;
            dialog.showNegativeButton = showNegativeButton;
            dialog.showNeutralButton = showNeutralButton;
            dialog.onPositiveListener = onPositiveListener;
            dialog.onNegativeListener = onNegativeListener;
            dialog.onNeutralListener = onNeutralListener;
            return dialog;
        }

        /**
         * Each setter only stores its value and returns the same builder so calls chain; nothing
         * is checked until show() puts the values on screen.
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setNeutralText(String neutralText) {
            this.neutralText = neutralText;
            return this;
        }

        public Builder setOnNegativeListener(OnNegativeListener onNegativeListener) {
            this.onNegativeListener = onNegativeListener;
            return this;
        }

        public Builder setOnNeutralListener(OnNeutralListener onNeutralListener) {
            this.onNeutralListener = onNeutralListener;
            return this;
        }

        public Builder setOnPositiveListener(OnPositiveListener onPositiveListener) {
            this.onPositiveListener = onPositiveListener;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setShowNegativeButton(boolean showNegativeButton) {
            this.showNegativeButton = showNegativeButton;
            return this;
        }

        /**
         * Showing the neutral button also switches the button row to vertical when the dialog is
         * shown.
         */
        public Builder setShowNeutralButton(boolean showNeutralButton) {
            this.showNeutralButton = showNeutralButton;
            return this;
        }

        public Builder setShowPositiveButton(boolean showPositiveButton) {
            this.showPositiveButton = showPositiveButton;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
    // endregion

    private final Activity activity;
    // Null until show() creates it; each show() call replaces it with a new AlertDialog.
    private AlertDialog dialog;
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    private String neutralText;
    private boolean showPositiveButton;
    private boolean showNegativeButton;
    private boolean showNeutralButton;

    // Copied from the builder; each handler checks its listener for null before calling it.
    private OnPositiveListener onPositiveListener;
    private OnNegativeListener onNegativeListener;
    private OnNeutralListener onNeutralListener;

    // Private so instances come only from Builder.build(), which fills the remaining fields right
    // after.
    private MessageDialog(Activity activity) {
        this.activity = activity;
    }

    // These public static bridges let DialogButtonClickListener reach the private handlers; the
    // view is passed along but never read.
    public static void onNeutralClick(MessageDialog dialog, View view) { dialog.handleNeutralClick(view); }

    public static void onNegativeClick(MessageDialog dialog, View view) { dialog.handleNegativeClick(view); }

    public static void onPositiveClick(MessageDialog dialog, View view) { dialog.handlePositiveClick(view); }

    // Dismisses first and then runs the callback, so the callback always runs with this dialog
    // already closed.
    private void handlePositiveClick(@SuppressWarnings("unused") View view) {
        this.dismiss();
        if (this.onPositiveListener != null) {
            this.onPositiveListener.onClick();
        }
    }

    private void handleNegativeClick(@SuppressWarnings("unused") View view) {
        this.dismiss();
        if (this.onNegativeListener != null) {
            this.onNegativeListener.onClick();
        }
    }

    private void handleNeutralClick(@SuppressWarnings("unused") View view) {
        this.dismiss();
        if (this.onNeutralListener != null) {
            this.onNeutralListener.onClick();
        }
    }

    // Closes the AlertDialog made by the latest show(), so show() has to be called first.
    public void dismiss () {
        this.dialog.dismiss();
    }

    // Each call inflates a fresh view and creates a fresh AlertDialog, which then becomes the one
    // dismiss() closes.
    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with no parent because the AlertDialog hosts the view through setView below;
        // the lint warning about a null root is suppressed for that reason.
        @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.dialog_message, null);

        TextView tvTitle = layout.findViewById(R.id.tvTitle);
        TextView tvMessage = layout.findViewById(R.id.tvMessage);
        LinearLayout layoutButtons = layout.findViewById(R.id.layoutButtons);
        Button btnPositive = layout.findViewById(R.id.btnPositive);
        Button btnNegative = layout.findViewById(R.id.btnNegative);
        Button btnNeutral = layout.findViewById(R.id.btnNeutral);

        tvTitle.setText(title);
        tvMessage.setText(message);
        btnPositive.setText(positiveText);
        btnNegative.setText(negativeText);
        btnNeutral.setText(neutralText);
        // GONE rather than INVISIBLE, so a hidden button takes no room in the row.
        btnPositive.setVisibility(showPositiveButton ? View.VISIBLE : View.GONE);
        btnNegative.setVisibility(showNegativeButton ? View.VISIBLE : View.GONE);
        btnNeutral.setVisibility(showNeutralButton ? View.VISIBLE : View.GONE);

        // With the neutral button showing, the row turns vertical so the visible buttons stack;
        // otherwise the layout file's orientation is kept.
        if(btnNeutral.getVisibility() == View.VISIBLE) {
            layoutButtons.setOrientation(LinearLayout.VERTICAL);
        }

        // These indexes match DialogButtonClickListener's switch: 0 positive, 1 negative, 2
        // neutral.
        btnPositive.setOnClickListener(new DialogButtonClickListener(this, 0));
        btnNegative.setOnClickListener(new DialogButtonClickListener(this, 1));
        btnNeutral.setOnClickListener(new DialogButtonClickListener(this, 2));

        builder.setView(layout);
        // Not cancelable, so neither the back key nor a touch outside closes it; only a button or
        // dismiss() does, and with all three buttons hidden only dismiss() can.
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.show();
    }

    // Each button has its own no-argument callback type, so a listener meant for one button can't
    // be passed to another button's setter.
    public interface OnNeutralListener {
        void onClick();
    }

    public interface OnNegativeListener {
        void onClick();
    }

    public interface OnPositiveListener {
        void onClick();
    }



}
