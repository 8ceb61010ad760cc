/*
 * Donor record read by Gson, mapping Spanish JSON keys onto English field names. Every field is a
 * String, including the ids, the confirmado and donante flags, dona and the birth date, so callers
 * must parse any numeric or boolean meaning themselves.
 */
package ar.gob.selrorel.rest.services.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DonorDataResponse implements Serializable {
    @SerializedName("nombre")
    public String name;
    @SerializedName("apellido")
    public String surname;
    @SerializedName("id_tipo_documento")
    public String idTypeIdentity;
    @SerializedName("nro_documento")
    public String identityNumber;
    @SerializedName("id_partido")
    public String idDistrict;
    @SerializedName("id_localidad")
    public String idLocality;
    @SerializedName("telefono")
    public String phoneNumber;
    @SerializedName("mail")
    public String mail;
    @SerializedName("id_estado_civil")
    public String maritalStatus;
    @SerializedName("id_provincia")
    public String idProvince;
    @SerializedName("id_proposito")
    public String idPorpose;
    /**
     * This field, the other _familiar keys and vinculo describe a relative of the donor rather
     * than the donor.
     */
    @SerializedName("mail_familiar")
    public String relativeMail;
    @SerializedName("confirmado")
    public String confirmed;
    @SerializedName("sexo")
    public String genre;
    @SerializedName("fecha_nacimiento")
    public String birthdate;
    /**
     * The address parts calle, numero, piso and departamento arrive as separate strings.
     */
    @SerializedName("calle")
    public String addressName;
    @SerializedName("numero")
    public String addressNumber;
    @SerializedName("piso")
    public String floor;
    @SerializedName("departamento")
    public String apartment;
    @SerializedName("nombre_familiar")
    public String relativeName;
    @SerializedName("apellido_familiar")
    public String relativeSurname;
    @SerializedName("vinculo")
    public String relativeBond;
    @SerializedName("telefono_familiar")
    public String relativePhoneNumber;
    @SerializedName("donante")
    public String donorStatus;
    @SerializedName("dona")
    public String donorNumber;
    @SerializedName("url_validacion")
    public String validationUrl;
}
