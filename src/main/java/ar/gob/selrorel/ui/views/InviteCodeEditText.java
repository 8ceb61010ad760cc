/*
 * Keeps the field's text as an invite code of up to 16 upper-case letters or digits, grouped by
 * dashes. After each edit, afterTextChanged checks the layout with isValidFormat. If the text does
 * not match, extractCode pulls out the letters and digits and formatCode writes them back over the
 * whole text.
 */
package ar.gob.selrorel.ui.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class InviteCodeEditText extends AppCompatEditText implements TextWatcher {

    public InviteCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerTextWatcher();
    }

    public InviteCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerTextWatcher();
    }

    // Groups the code in blocks of four characters separated by '-'
    private String formatCode(char[] code) {
        StringBuilder formattedCode = new StringBuilder();
        for (int j=0; j < code.length; j++) {
            if (code[j] != '\0') {
                formattedCode.append(code[j]);
                // A dash follows indexes 3, 7 and 11 but never index 15. A full code is therefore
                // 19 characters with no trailing dash, while a short one can end in a dash: "ABCD"
                // gives "ABCD-".
                if (j > 0 && j < code.length - 1 && (j + 1) % 4 == 0) {
                    formattedCode.append('-');
                }
            }
        }
        return formattedCode.toString();
    }

    private void registerTextWatcher() {
        addTextChangedListener(this);
    }

    // Valid when at most 19 characters, with '-' at every fifth position and upper-case letters or digits elsewhere
    private boolean isValidFormat(Editable editable) {
        boolean valid = editable.length() <= 19;
        // The dash positions are indexes 4, 9 and 14, which match formatCode's output.
        for (int i=0; i < editable.length(); i++) {
            valid &= (i > 0 && (i + 1) % 5 == 0)
                    ? '-' == editable.charAt(i)
                    : Character.isLetterOrDigit(editable.charAt(i))
                            && Character.toUpperCase(editable.charAt(i)) == editable.charAt(i);
        }
        return valid;
    }

    private char[] extractCode(Editable editable) {
        // Unused slots stay '\0', which formatCode skips; dashes and other symbols are dropped,
        // and letters or digits after the sixteenth are ignored.
        char[] code = new char[16];
        for (int j=0, i=0; i < editable.length() && j < 16; i++) {
            char currentChar = editable.charAt(i);
            if(Character.isLetterOrDigit(currentChar)) {
                code[j++] = Character.toUpperCase(currentChar);
            }
        }
        return code;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!isValidFormat(editable)) {
            // Replacing the text calls afterTextChanged again; for plain letters and digits the
            // rewritten text passes the check, so the second pass changes nothing. For example,
            // "abcde" becomes "ABCD-E".
            editable.replace(0, editable.length(), formatCode(extractCode(editable)));
        }
    }
}
