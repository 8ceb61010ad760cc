/*
 * Gson-mapped district with an id and a description; toString returns the description, so anything
 * that shows the object as text shows that label.
 */
package ar.gob.selrorel.models.incucai;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class District implements java.io.Serializable {
    @SerializedName("id")
    public String id;

    @SerializedName("descripcion")
    private String description;

    public String getDescripcion() {
        return description;
    }

    public String getId() {
        return id;
    }

    @NonNull
    @Override
    public String toString() {
        return description;
    }
}
