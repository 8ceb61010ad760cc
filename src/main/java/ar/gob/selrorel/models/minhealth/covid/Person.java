/*
 * Holds the card holder's name, document number and birth date as plain strings from the JSON
 * persona object.
 */
package ar.gob.selrorel.models.minhealth.covid;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Person implements Serializable {

    @SerializedName("nombreApellido")
    public String name;

    @SerializedName("nroDoc")
    public String documentNumber;

    @SerializedName("fechaNacimiento")
    public String fechaNacimiento;
}
