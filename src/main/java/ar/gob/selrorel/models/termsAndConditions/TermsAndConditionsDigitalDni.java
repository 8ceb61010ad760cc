/*
 * Request body whose single flag Gson writes under the hyphenated key digital-dni, which cannot be
 * a Java field name; toString keeps Object's default.
 */
package ar.gob.selrorel.models.termsAndConditions;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TermsAndConditionsDigitalDni implements Serializable {
    @SerializedName("digital-dni")
    public boolean digitalDni;

    public TermsAndConditionsDigitalDni(boolean digitalDni) {
        this.digitalDni = digitalDni;
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString();
    }
}
