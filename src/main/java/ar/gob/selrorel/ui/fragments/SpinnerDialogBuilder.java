/*
 * newInstance stores three resource ids as arguments. onCreateDialog reads them back to build a
 * list dialog, and the chosen option is written into a TextView of the host activity.
 */
package ar.gob.selrorel.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A list of options shown as a dialog in place of a spinner: the option chosen is written into the
 * field that opened it.
 */
public class SpinnerDialogBuilder extends DialogFragment {

    public static SpinnerDialogBuilder newInstance(int title, int options, int field) {
        Bundle args = new Bundle();
        args.putInt("title", title);
        args.putInt("options", options);
        args.putInt("field", field);
        SpinnerDialogBuilder dialog = new SpinnerDialogBuilder();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Everything is read from the arguments, which the fragment keeps, so the dialog can be
        // rebuilt after recreation.
        final String[] options = getResources().getStringArray(requireArguments().getInt("options"));
        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getInt("title"))
                .setItems(options, (dialog, which) -> {
                    // The field is looked up in the host activity, not in a fragment's view; when
                    // no view has that id nothing is written.
                    TextView field = requireActivity().findViewById(requireArguments().getInt("field"));
                    if (field != null) {
                        field.setText(options[which]);
                    }
                })
                .create();
    }
}
