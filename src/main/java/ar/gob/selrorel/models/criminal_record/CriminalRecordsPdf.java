/*
 * Holds a Gson-mapped reply that pairs a codTramite value with the string in the pdf field.
 */
package ar.gob.selrorel.models.criminal_record;

import com.google.gson.annotations.SerializedName;

public class CriminalRecordsPdf {

    @SerializedName("codTramite")
    public String codTramite;

    @SerializedName("pdf")
    public String pdf;
}
