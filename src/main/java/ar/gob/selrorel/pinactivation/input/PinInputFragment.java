package ar.gob.selrorel.pinactivation.input;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.AppApplication;
import ar.gob.selrorel.helpers.DialogHelper;
import ar.gob.selrorel.helpers.NavigationHelper;
import ar.gob.selrorel.ui.fragments.pin.activation.PinActivationStepFragment;

import com.fennevio.androidsdk.goid.GoID;
import com.fennevio.androidsdk.goid.pin.PinValidationStatus;

/**
 * Where the PIN flow starts: the PIN is typed (twice when it is created) to create it or to open
 * the digital DNI. The PIN itself is kept by the wallet SDK (AppApplication.getPinManager). The
 * host's "creation" extra picks the mode; without it (a forgotten PIN) a new one is set.
 */
public class PinInputFragment extends PinActivationStepFragment {

    private EditText pinView;

    private EditText confirmationView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pin_input;
    }

    /**
     * This is read from the host's intent on every call. An absent extra counts as creation, so a
     * forgotten PIN sets a new one.
     */
    private boolean isCreation() {
        return requireActivity().getIntent().getBooleanExtra("creation", true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pinView = view.findViewById(R.id.etPin);
        confirmationView = view.findViewById(R.id.etPinConfirmation);
        ((TextView) view.findViewById(R.id.tvPinMessage)).setText(isCreation() ? R.string.sel_pin_create : R.string.sel_pin_enter);
        // The confirmation field is shown, and checked, only when the PIN is being created.
        confirmationView.setVisibility(isCreation() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.btPinContinue).setOnClickListener(v -> onContinue());
    }

    private void onContinue() {
        String pin = pinView.getText().toString();
        // Both entries must match before the SDK is called. On a mismatch the confirmation field
        // is marked and nothing else happens.
        if (isCreation() && !pin.equals(confirmationView.getText().toString())) {
            confirmationView.setError(getString(R.string.sel_pin_mismatch));
            return;
        }
        hideKeyboard();
        GoID pinManager = AppApplication.getInstance().getPinManager();
        if (pinManager == null) {
            // The SDK did not start (AppApplication.startGoIdSdk), so there is no PIN to set or check.
            DialogHelper.showAlert(getActivity(), null, getString(R.string.sel_pin_unavailable), getString(android.R.string.ok),
                    (dialog, which) -> getBaseActivity().close());
            return;
        }
        try {
            if (isCreation()) {
                // Once the PIN is set, the result screen opens straight away.
                pinManager.setPin(pin, Collections.emptyMap());
                NavigationHelper.openResult(getActivity());
                return;
            }
            PinValidationStatus status = pinManager.validatePin(pin);
            if (status.isValidationSuccessful()) {
                NavigationHelper.openResult(getActivity());
            } else {
                // On a wrong PIN, the message includes the wait in seconds that the SDK reports.
                pinView.setError(getString(R.string.sel_pin_wrong, status.getWaitTimeInSeconds()));
            }
        } catch (Exception e) {
            // Any exception from setting or checking the PIN shows its message in a dialog, and
            // this screen stays open.
            DialogHelper.showErrorDialog(getActivity(), e.getMessage(), null);
        }
    }
}
