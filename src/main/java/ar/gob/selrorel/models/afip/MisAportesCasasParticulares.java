package ar.gob.selrorel.models.afip;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Same shape as MisAportes but not Serializable, so it cannot go through Java serialization with
 * Datos.
 */
public class MisAportesCasasParticulares {

    @SerializedName("Item")
    public List<Item> item = null;

    public MisAportesCasasParticulares() {

    }
}
