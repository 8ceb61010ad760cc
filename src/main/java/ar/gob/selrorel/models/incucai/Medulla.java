/*
 * Gson-mapped registry entry with name, surname, province, document type and registration date.
 */
package ar.gob.selrorel.models.incucai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Medulla implements Serializable {

    @SerializedName("nombre")
    public String name;

    @SerializedName("apellido")
    public String lastName;

    @SerializedName("provincia")
    public String province;

    @SerializedName("tipo_documento")
    public String docType;

    @SerializedName("fecha_registro")
    public String createAt;

    public Long consultingApi = 0l;

    public String getName() {
        // Joins name and lastName with one space; a null part prints as "null", so name "A" with
        // no lastName gives "A null".
        return String.format("%s %s", name, lastName);
    }
}
