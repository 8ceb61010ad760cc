/*
 * Holds one applicant's record as Gson maps it from the JSON keys given by each @SerializedName,
 * and turns it back into hand-built JSON-like text. getMetadata writes each field as a key/value
 * pair, and CudReturnQuery places that text into a string resource. getFullPhoneNumber only joins
 * the two strings it is given and reads no field.
 */
package ar.gob.selrorel.models.minhealth.cudReturnQuery;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * {@code Applicant } is the model for applicants data
 */
public class Applicant implements Serializable {

    /**
     * Each annotation fixes the JSON key Gson reads and writes for the field below it. Renaming
     * the Java field leaves the key unchanged; editing the annotation string changes it.
     */
    @SerializedName("nombres")
    public String name;
    @SerializedName("apellidos")
    public String lastName;
    @SerializedName("fecha_nacimiento")
    public String birthday;
    @SerializedName("genero")
    public String gender;
    @SerializedName("tipo_doc")
    public String typeDocument;
    @SerializedName("pais")
    public String countryExpide;
    @SerializedName("nro_doc")
    public String documentNumber;
    @SerializedName("cuil")
    public String cuil;
    @SerializedName("nacionalidad")
    public String nationality;
    @SerializedName("tipo")
    public String isNative;
    @SerializedName("tipo_residencia")
    public String residence;
    @SerializedName("fecha_vencimiento")
    public String residenceDate;
    @SerializedName("domicilio")
    public String address;
    @SerializedName("provincia")
    public String province;
    @SerializedName("departamento")
    public String district;
    @SerializedName("localidad")
    public String locality;
    @SerializedName("cod_postal")
    public String postalCode;
    @SerializedName("telefono")
    public String phoneNumber;
    @SerializedName("email")
    public String email;
    @SerializedName("estado_civil")
    public String civilStatus;
    /**
     * Primitive booleans fall back to false when their key is absent from the JSON, unlike the
     * String fields, which stay null.
     */
    @SerializedName("vehiculo_ley")
    public boolean gotVehicle;
    @SerializedName("fecha_ley")
    public String dateGotvehicle;
    @SerializedName("simbolo_internacional")
    public boolean gotVehicleAccessSymbol;
    @SerializedName("percibir_asignacion")
    public boolean wantToHouseholdAllowance;

    /**
     * @param areaCodePhone {AreaCodePhone}
     * @param phoneNumber   {NumberPhone}
     * @return {String} The concatenated string of telephone numbers.
     * @example areaCodePhone = 11 && phoneNumber = 22221111
     * this function returns 1122221111
     */
    public String getFullPhoneNumber(String areaCodePhone, String phoneNumber) {
        // The parameter phoneNumber shadows the field of the same name, so the stored phoneNumber
        // is never read here. String.concat throws NullPointerException if either argument is
        // null.
        return areaCodePhone.concat(phoneNumber);
    }

    public String getMetadata() {
        return "{" +
                "\"nombres\":\"" + name + "\"," +
                "\"apellidos\":\"" + lastName + "\"," +
                "\"fecha_nacimiento\":\"" + birthday + "\"," +
                "\"genero\":\"" + gender + "\"," +
                "\"tipoDoc\":\"" + typeDocument + "\"," +
                "\"pais\":\"" + countryExpide + "\"," +
                "\"nro_doc\":\"" + documentNumber + "\"," +
                "\"cuil\":\"" + cuil + "\"," +
                "\"nacionalidad\":\"" + nationality + "\"," +
                "\"tipo\":\"" + isNative + "\"," +
                "\"tipo_residencia\":\"" + residence + "\"," +
                "\"fecha_vencimiento\":\"" + residenceDate + "\"," +
                "\"domicilio\":\"" + address + "\"," +
                "\"provincia\":\"" + province + "\"," +
                "\"departamento\":\"" + district + "\"," +
                "\"localidad\":\"" + locality + "\"," +
                "\"cod_postal\":\"" + postalCode + "\"," +
                "\"telefono\":\"" + phoneNumber + "\"," +
                "\"email\":\"" + email + "\"," +
                "\"estado_civil\":\"" + civilStatus + "\"," +
                "\"vehiculo_ley\":\"" + gotVehicle + "\"," +
                "\"fecha_ley\":\"" + dateGotvehicle + "\"," +
                "\"simbolo_internacional\":" + gotVehicleAccessSymbol + "," +
                "\"percibir_asignacion\":" + wantToHouseholdAllowance +
                "}";
    }
}
