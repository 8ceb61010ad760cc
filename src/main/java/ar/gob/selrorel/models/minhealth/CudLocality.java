/*
 * Wraps a single locality name from the localidad key; getDescripcion and toString both return
 * that same string, so it shows as plain text.
 */
package ar.gob.selrorel.models.minhealth;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CudLocality implements Serializable {

    @SerializedName("localidad")
    private String localidad;

    public CudLocality(String localidad) {
        this.localidad = localidad;
    }

    public String getDescripcion() {
        return localidad;
    }

    @NonNull
    @Override
    public String toString() {
        return localidad;
    }
}
