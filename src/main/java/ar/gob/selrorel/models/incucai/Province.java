/*
 * Gson-mapped province with a public id and a private description, read through getId and
 * getDescripcion. toString returns the description, so showing it as text shows the label.
 */
package ar.gob.selrorel.models.incucai;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Province implements Serializable {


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
