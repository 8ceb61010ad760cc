/*
 * Holds a health issue parsed from JSON as an id and a description, plus selection state for the
 * UI.
 */
package ar.gob.selrorel.models.minhealth;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HealthIssue implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("descripcion")
    public String description;

    /**
     * These fields have no annotation, so Gson matches them by field name; if the JSON omits them
     * they keep false and 0.
     */
    public boolean isCheck = false;
    public int position = 0;

    public String getDescription() {
        return description;
    }

    public boolean isCheck() {
        return isCheck;
    }
}
