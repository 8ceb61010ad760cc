package ar.gob.selrorel.ui.fragments.consumer;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.textfield.TextInputLayout;

import ar.gob.selrorel.R;
import ar.gob.selrorel.data.managers.CatalogManager;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.ui.fragments.BaseFragment;

/**
 * Base of the consumer-protection claim screens: required fields, yes/no option buttons, the
 * step shown in the toolbar and the send template (validate, then submit and go on).
 */
public abstract class BaseConsumerFragment extends BaseFragment {

    protected TextInputLayout[] requiredInputs;
    /**
     * Null until setRequiredFields is called.
     */
    protected TextInputLayout[] requiredFields;
    /**
     * Null until setInputLayouts is called.
     */
    protected TextInputLayout[] inputLayouts;
    protected ArrayAdapter<Object> statesAdapter;

    protected final StepIndicator stepIndicator = new StepIndicator();

    /**
     * Shows the step of the claim as the toolbar subtitle.
     */
    public class StepIndicator {
        public void setCurrentStep(String step) {
            // No subtitle when detached or when the host has no support action bar.
            ActionBar actionBar = getHostActivity() == null ? null : getHostActivity().getSupportActionBar();
            if (actionBar != null) {
                actionBar.setSubtitle(getString(R.string.step_title, getString(R.string.consumer_protection_section), step));
            }
        }
    }

    /**
     * Sends when every check of the screen passes; each screen overrides the check and the
     * action it uses.
     */
    protected void sendForm() {
        // && stops at the first failing check, so later checks do not mark their errors; the three
        // steps run only when all pass, in this order.
        if (validate() && isValid() && validateForm()) {
            submitForm();
            onSubmit();
            goToNextStep();
        }
    }

    public boolean validate() {
        return true;
    }

    public boolean isValid() {
        return true;
    }

    public boolean validateForm() {
        return true;
    }

    public void submitForm() {}

    protected void onSubmit() {}

    public void goToNextStep() {}

    /**
     * The base fragment's own keyboard hiding: a screen's hideKeyboard may call back here.
     */
    public void closeKeyboard() {
        super.hideKeyboard();
    }

    /**
     * Same as closeKeyboard; super reaches the base fragment's hideKeyboard, not a screen's
     * override.
     */
    public void hideSoftKeyboard() {
        super.hideKeyboard();
    }

    /**
     * Clears a field's error as soon as the user types in it.
     */
    protected void watchInputs(TextInputLayout[] inputs) {
        for (final TextInputLayout input : inputs) {
            // Layouts without an EditText are skipped; each call adds another watcher to the same
            // fields.
            if (input.getEditText() != null) {
                input.getEditText().addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Clears on any change, including text set by code.
                        input.setError(null);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {}
                });
            }
        }
    }

    protected void setInputLayouts(TextInputLayout[] inputs) {
        inputLayouts = inputs;
        watchInputs(inputs);
    }

    protected void setRequiredFields(TextInputLayout[] inputs) {
        requiredFields = inputs;
        watchInputs(inputs);
    }

    /**
     * Marks every empty field as required; true when none is empty.
     */
    protected boolean validateInputs(TextInputLayout[] inputs) {
        boolean valid = true;
        for (TextInputLayout input : inputs) {
            // A layout without an EditText counts as empty.
            boolean empty = input.getEditText() == null || StringUtils.isBlank(input.getEditText().getText());
            input.setError(empty ? getString(R.string.required_field) : null);
            // &= instead of an early return, so every empty field shows its error at once.
            valid &= !empty;
        }
        return valid;
    }

    protected boolean validateInputLayouts(TextInputLayout[] inputs) {
        return validateInputs(inputs);
    }

    protected boolean validateRequiredFields(TextInputLayout[] inputs) {
        return validateInputs(inputs);
    }

    /**
     * A spinner is answered when its selection is past the hint in position 0.
     */
    protected boolean validateSpinners(Spinner[] spinners) {
        boolean valid = true;
        for (Spinner spinner : spinners) {
            // Position 0 is the hint and -1 means nothing selected; both count as unanswered.
            boolean answered = spinner.getSelectedItemPosition() > 0;
            // The error can show only when the selected view is a TextView.
            if (!answered && spinner.getSelectedView() instanceof TextView) {
                ((TextView) spinner.getSelectedView()).setError(getString(R.string.required_field));
            }
            valid &= answered;
        }
        return valid;
    }

    /**
     * Each question is answered when its value is not null; the error shows on its button.
     */
    protected boolean validateOptions(Boolean[] answers, Button[] buttons) {
        boolean valid = true;
        // buttons must be at least as long as answers and match them by index.
        for (int i = 0; i < answers.length; i++) {
            boolean answered = answers[i] != null;
            buttons[i].setError(answered ? null : getString(R.string.required_field));
            valid &= answered;
        }
        return valid;
    }

    /**
     * Marks the chosen one of a yes (1) / no (2) pair; true when yes was chosen.
     */
    protected boolean selectOption(int option, Button yes, Button no) {
        // Any other value, such as 0, leaves both unselected.
        yes.setSelected(option == 1);
        no.setSelected(option == 2);
        // Only the yes button's error is cleared; an error on the no button stays.
        yes.setError(null);
        return option == 1;
    }

    /**
     * Matches each item's string form; null or no match gives 0, the hint position. With "Salta"
     * at index 3 it gives 3.
     */
    protected int getSpinnerPosition(ArrayAdapter adapter, String value) {
        if (value == null) {
            return 0;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            if (value.equals(String.valueOf(adapter.getItem(i)))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Fills the locality spinner with the localities of the province (by its code).
     */
    protected void loadLocalities(String province, Spinner provinceSpinner, Spinner localitySpinner, String selected) {
        CatalogManager.getInstance().fillLocalities(province, localitySpinner, selected);
    }

    protected void loadLocalitiesAndSelect(String province, Spinner localitySpinner, String selected) {
        CatalogManager.getInstance().fillLocalities(province, localitySpinner, selected);
    }
}
