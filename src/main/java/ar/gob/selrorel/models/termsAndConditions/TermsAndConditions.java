/*
 * Request body with one general flag set by the constructor; toString keeps Object's default.
 */
package ar.gob.selrorel.models.termsAndConditions;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class TermsAndConditions implements Serializable {
    public boolean general;

    public TermsAndConditions(boolean general) {
        this.general = general;
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString();
    }
}
