/*
 * Procedure description read by Gson, mapping Spanish JSON keys onto English field names, such as
 * duracion to duration and requisitos to requeriment. The area list of strings starts empty.
 */
package ar.gob.selrorel.models.turns.details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TurnProcedureDetails implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("area")
    public List<String> area = new ArrayList<>();
    @SerializedName("duracion")
    public int duration;
    @SerializedName("nombre")
    public String name;
    @SerializedName("organismo")
    public String organism;
    @SerializedName("idCat")
    public int idCat;
    @SerializedName("requisitos")
    public String requeriment;
}
