/*
 * Gson-mapped marital status; id is an empty string when the JSON leaves it out, and toString
 * returns the description.
 */
package ar.gob.selrorel.models.incucai;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MaritalStatus implements Serializable {
    @SerializedName("id")
    public String id = "";

    @SerializedName("descripcion")
    public String description;

    @NonNull
    @Override
    public String toString() {
        return description;
    }
}
