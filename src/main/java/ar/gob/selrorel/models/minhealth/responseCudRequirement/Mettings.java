/*
 * Groups a message, the juntas list of Metting entries and the requisitos strings from one results
 * entry. Both lists start empty rather than null.
 */
package ar.gob.selrorel.models.minhealth.responseCudRequirement;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Mettings implements Serializable {
    @SerializedName("mensaje")
    public String mensaje;

    @SerializedName("juntas")
    public List<Metting> juntas = new ArrayList<>();

    @SerializedName("requisitos")
    public List<String> Requirements = new ArrayList<>();
}
