/*
 * Gson-mapped locality with a public id and a private description, read through getDescripcion;
 * toString returns that description for display as text.
 */
package ar.gob.selrorel.models.incucai;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Locality implements Serializable {


    @SerializedName("id")
    public String id;

    @SerializedName("descripcion")
    private String description;

    public String getDescripcion() {
        return description;
    }

    @NonNull
    @Override
    public String toString() {
        return description;
    }
}
