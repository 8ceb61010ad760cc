/*
 * Wraps a single province name from the provincia key; getDescripcion and toString both return
 * that same string.
 */
package ar.gob.selrorel.models.minhealth;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CudProvince implements Serializable {

    @SerializedName("provincia")
    private String provincia;

    public String getDescripcion() {
        return provincia;
    }

    @NonNull
    @Override
    public String toString() {
        return provincia;
    }
}
