package ar.gob.selrorel.models.afip;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Same shape as MisAportes, for the contributions as a household worker.
 */
public class MisAportesCasasParticulares implements Serializable {

    @SerializedName("Item")
    public List<Item> item = null;

    public MisAportesCasasParticulares() {

    }
}
