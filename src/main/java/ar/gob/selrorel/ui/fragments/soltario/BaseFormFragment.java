/*
 * Shared logic for procedure forms. sendForm runs two validation hooks that subclasses override
 * and then submitForm, while showErrors, clearErrors and firstErrorField track which required
 * fields are empty. A gender answer is held as the selected state of two buttons, set by
 * selectGender and checked by validateGender. findKeyByValue maps a shown value back to its map
 * key and also serves ReturnQueryBaseFragment's province lookup.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.ui.fragments.BaseFragment;

/**
 * Base of the procedure forms: required fields, the gender buttons and the send template
 * (validate, then submit).
 */
public abstract class BaseFormFragment extends BaseFragment {

    /**
     * The fields that clearErrors resets after a successful validation; when null, nothing is
     * cleared.
     */
    protected TextInputLayout[] fieldsToValidate;

    /**
     * The first field found wrong, focused after validating.
     */
    protected TextInputLayout firstErrorField;

    /**
     * Scans the entries in the map's iteration order and returns the key of the first value equal
     * to the given one, or null when none matches; for example {"A"="x", "B"="y"} with "y" gives
     * "B". With duplicate values, which key comes back depends on the map's order.
     */
    public static String findKeyByValue(Map<String, String> map, String value) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue().equals(value)) {
                return entry.getKey();
            }
        }
        return null;
    }

    public AppCompatActivity getProcedureActivity() {
        return getHostActivity();
    }

    /**
     * Screens that need a signed-in user say so.
     */
    protected boolean isAuthRequired() {
        return false;
    }

    /**
     * resetErrors runs first so firstErrorField only reflects this pass; validateForm runs only if
     * isFormValid passes, and errors stay on screen until a pass succeeds and clearErrors runs.
     */
    public void sendForm() {
        resetErrors();
        if (isFormValid() && validateForm()) {
            clearErrors();
            submitForm();
        }
    }

    protected boolean isFormValid() {
        return true;
    }

    protected boolean validateForm() {
        return true;
    }

    public void submitForm() {}

    protected void resetErrors() {
        firstErrorField = null;
    }

    protected void clearErrors() {
        if (fieldsToValidate != null) {
            for (TextInputLayout field : fieldsToValidate) {
                // Disabling the error as well as clearing its text removes the space the error
                // line takes.
                field.setError(null);
                field.setErrorEnabled(false);
            }
        }
    }

    /**
     * Marks the empty fields as required and remembers the first one.
     */
    protected void showErrors(TextInputLayout[] fields) {
        // A field with no EditText counts as empty; filled fields are not cleared here, and
        // firstErrorField keeps the earliest empty field across calls until resetErrors.
        for (TextInputLayout field : fields) {
            if (field.getEditText() == null || StringUtils.isBlank(field.getEditText().getText())) {
                field.setError(getString(R.string.required_field));
                if (firstErrorField == null) {
                    firstErrorField = field;
                }
            }
        }
    }

    /**
     * Marks male (1) or female (2); true once either is chosen.
     */
    protected boolean selectGender(int option, Button male, Button female) {
        // Any option other than 1 or 2 deselects both buttons and returns false; only the male
        // button's error is cleared.
        male.setSelected(option == 1);
        female.setSelected(option == 2);
        male.setError(null);
        return option == 1 || option == 2;
    }

    protected boolean validateGender(Boolean[] checked, Button[] buttons) {
        boolean valid = true;
        // checked and buttons are read in parallel; a null entry counts as unchecked, and the
        // non-short-circuit &= updates every button. For example {TRUE, null} clears the first
        // button's error, marks the second and returns false; an empty array returns true.
        for (int i = 0; i < checked.length; i++) {
            boolean ok = Boolean.TRUE.equals(checked[i]);
            buttons[i].setError(ok ? null : getString(R.string.required_field));
            valid &= ok;
        }
        return valid;
    }
}
