/*
 * Gson model of one person's SRT card: name, dni, sex and birth date, plus the nested PolicySrt
 * read from poliza.
 */
package ar.gob.selrorel.models.srt;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class ArtCard implements Serializable {



    @SerializedName("nombre") public String name;

    @SerializedName("dni") public String dni;

    @SerializedName("sexo") public String genre;

    @SerializedName("fecha_nacimiento") public String birthday;

    @SerializedName("poliza") public PolicySrt policySrt;


}
