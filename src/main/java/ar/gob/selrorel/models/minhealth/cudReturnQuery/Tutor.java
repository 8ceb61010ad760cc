/*
 * Holds the tutor's court-designation details that Gson reads from the tutor section. It renders
 * them as JSON-like text, with the same seven keys, for CudReturnQuery.getMetadata.
 */
package ar.gob.selrorel.models.minhealth.cudReturnQuery;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Tutor implements Serializable{
    @SerializedName("designacion")
    public String assignation;
    @SerializedName("fecha_designacion")
    public String assignationDate;
    @SerializedName("juzgado")
    public String court;
    @SerializedName("secretaria")
    public String secretary;
    @SerializedName("dpto_judicial")
    public String judicialDepartment;
    @SerializedName("fiscalia")
    public String prosecution;
    @SerializedName("defensoria")
    public String advocacy;

    /**
     * Each value is quoted, so a null field appears as "null". The final defensoria entry has no
     * trailing comma.
     */
    public String getMetadata() {
        return "{" +
                "\"designacion\":\"" + assignation + "\"," +
                "\"fecha_designacion\":\"" + assignationDate + "\"," +
                "\"juzgado\":\"" + court + "\"," +
                "\"secretaria\":\"" + secretary + "\"," +
                "\"dpto_judicial\":\"" + judicialDepartment + "\"," +
                "\"fiscalia\":\"" + prosecution + "\"," +
                "\"defensoria\":\"" + advocacy + "\"" +
                "}";
    }
}
