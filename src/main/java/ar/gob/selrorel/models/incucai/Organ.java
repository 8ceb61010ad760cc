/*
 * Gson-mapped organ option with an id and a description; isCheck and position have no
 * SerializedName and start as false and 0.
 */
package ar.gob.selrorel.models.incucai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Organ implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("descripcion")
    public String description;
    public boolean isCheck = false;
    public int position = 0;

    public String getDescription() {
        return description;
    }

    public boolean isCheck() {
        return isCheck;
    }
}
