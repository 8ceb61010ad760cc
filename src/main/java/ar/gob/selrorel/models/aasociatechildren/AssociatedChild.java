/*
 * Gson-mapped record of one associated child, used as an entry of the "hits" list; identifiers,
 * dates and the success flag stay raw strings, never parsed.
 */
package ar.gob.selrorel.models.aasociatechildren;

import ar.gob.selrorel.models.freepassmultimodalPBA.FreePassMultimodalPBA;
import ar.gob.selrorel.models.minhealth.newcud.NewCudResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AssociatedChild implements Serializable {

    @SerializedName("dni")
    public String idNumber;
    @SerializedName("nombre")
    public String name;
    @SerializedName("apellido")
    public String surname;
    @SerializedName("fecha_nacimiento")
    public String birthdate;
    @SerializedName("sexo")
    public String gender;
    @SerializedName("success")
    public String success;
    @SerializedName("id")
    public String idChild;

    public FreePassMultimodalPBA freePassMultimodalPBA;
    public NewCudResponse cudResponse;
}
