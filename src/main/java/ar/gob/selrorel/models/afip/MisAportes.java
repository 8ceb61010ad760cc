/*
 * Holds the "Item" list of contributions; it stays null, not empty, when the key is absent.
 */
package ar.gob.selrorel.models.afip;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MisAportes implements Serializable {

    @SerializedName("Item")
    public List<Item> item = null;

    public MisAportes() {
    }
}
