/*
 * Holds Gson-mapped digital DNI flags and two document numbers, compared by isMatch and rendered
 * back to JSON by toString.
 */
package ar.gob.selrorel.models.dnidigital;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DniDigital implements Serializable {
    @SerializedName("downLoadCredential")
    public boolean downloadCredential;
    @SerializedName("revoke")
    public boolean revoke;
    @SerializedName("dniActive")
    public String dni = "";
    @SerializedName("dniDownload")
    public String dniDownload = "";

    /**
     * Both strings are parsed as int, so "012" matches "12"; the empty defaults or non-numeric
     * text make parseInt throw NumberFormatException.
     */
    public boolean isMatch() {
        return Integer.parseInt(dni) == Integer.parseInt(dniDownload);
    }

    @Override
    public @NonNull String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
