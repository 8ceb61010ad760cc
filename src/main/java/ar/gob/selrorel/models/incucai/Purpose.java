/*
 * Purpose option whose numeric id and description come from Gson or from the constructor. isCheck
 * and position start as false and 0 and hold selection state alongside them.
 */
package ar.gob.selrorel.models.incucai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Purpose implements Serializable {
    @SerializedName("id")
    private int id;

    @SerializedName("descripcion")
    private String description;

    public boolean isCheck = false;

    public int position = 0 ;

    /**
     * Takes the description first, then the id.
     */
    public Purpose(String description, int id) {
        this.description = description;
        this.id = id;
    }

    public String getDescripcion() {
        return description;
    }

    public int getId() {
        return id;
    }

    public boolean isCheck() {
        return isCheck;
    }
}
