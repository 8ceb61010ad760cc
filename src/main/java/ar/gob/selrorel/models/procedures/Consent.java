/*
 * Holds a single consent flag that Gson reads from and writes to the JSON key status, exposed
 * through a plain getter and setter.
 */
package ar.gob.selrorel.models.procedures;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class Consent implements Serializable {

    @SerializedName("status")
    public boolean consent;

    public boolean isConsent() {
        return consent;
    }

    public void setConsent(boolean consent) {
        this.consent = consent;
    }
}
