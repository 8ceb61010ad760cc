/*
 * Holds one COVID test record mapped from Spanish JSON keys: event case id, patient name and sex,
 * study method, result, study date and reporting establishment. All of them are kept as unparsed
 * strings.
 */
package ar.gob.selrorel.models.minhealth.covidTest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Result implements Serializable {

    @SerializedName("idEventoCaso")
    public String idEventCase;

    @SerializedName("apellido")
    public String lastName;

    @SerializedName("nombre")
    public String name;

    @SerializedName("sexo")
    public String genre;

    @SerializedName("metodoEstudio")
    public String studyMethod;

    @SerializedName("resultado")
    public String result;

    @SerializedName("fechaEstudio")
    public String studyDate;

    @SerializedName("establecimientoInformante")
    public String informationCentre;

}
