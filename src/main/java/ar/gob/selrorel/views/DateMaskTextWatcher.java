package ar.gob.selrorel.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Lays the digits typed into a date field over a mask ("##/##/####"), adding the separators; a
 * complete date before the minimum year (none when negative) is marked as an error. The field
 * shows the placeholder as its hint.
 */
public class DateMaskTextWatcher implements TextWatcher {

    private final EditText field;
    private final int minYear;
    private final String mask;
    private boolean editing;

    public DateMaskTextWatcher(EditText field, int minYear, String mask, String separator, String placeholder) {
        this.field = field;
        this.minYear = minYear;
        this.mask = mask;
        field.setHint(placeholder);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // s.replace calls afterTextChanged again. The flag makes that nested call return at once.
        if (editing) {
            return;
        }
        // Only digits are kept and laid over the mask, stopping at the last digit. With
        // "##/##/####", "1203" becomes "12/03" and "12" stays "12", with no trailing separator.
        String digits = s.toString().replaceAll("\\D", "");
        StringBuilder text = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < digits.length(); i++) {
            text.append(mask.charAt(i) == '#' ? digits.charAt(next++) : mask.charAt(i));
        }
        editing = true;
        s.replace(0, s.length(), text);
        editing = false;
        if (minYear >= 0 && text.length() == mask.length()) {
            // The year is the four characters ending at the mask's last '#'. For "##/##/####" that
            // is substring(6), e.g. "2001". The error text shown is the hint.
            int year = Integer.parseInt(text.substring(mask.lastIndexOf('#') - 3));
            field.setError(year < minYear ? field.getHint() : null);
        }
    }
}
