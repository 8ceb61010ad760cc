/*
 * Has the same JSON keys and field types as ArtCard; the only difference is that the policy field
 * is named poliza instead of policySrt.
 */
package ar.gob.selrorel.models.srt;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class PolicyImgSrtResult implements Serializable {

    @SerializedName("nombre") public String name;
    @SerializedName("dni") public String dni;
    @SerializedName("sexo") public String genre;
    @SerializedName("fecha_nacimiento") public String birthday;
    @SerializedName("poliza") public PolicySrt poliza;

}
