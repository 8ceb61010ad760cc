/*
 * Holds one Gson-mapped emergency contact: a name, display option, size and style strings, and the
 * phone number.
 */
package ar.gob.selrorel.models.emergencyphones;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmergencyPhone implements Serializable {
    @SerializedName("option")
    public String option;
    @SerializedName("nombre")
    public String name;
    @SerializedName("size")
    public String size;
    @SerializedName("style")
    public String style;
    /**
     * Read as an int, so the number must fit in 32 bits and any leading zeros are lost.
     */
    @SerializedName("telefono")
    public int phone;
}
