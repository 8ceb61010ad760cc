/*
 * Person data of a turn, read from the campos object, with Spanish keys mapped to English names.
 * The multiturnos list holds further people as MultiTurns entries with the same four fields and
 * starts empty.
 */
package ar.gob.selrorel.models.turns.turns;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Fields implements Serializable {
    @SerializedName("apellido")
    public String lastName;
    @SerializedName("cuil")
    public String cuil;
    @SerializedName("email")
    public String email;
    @SerializedName("nombre")
    public String name;
    @SerializedName("multiturnos")
    public List<MultiTurns> multiturns = new ArrayList<>();
}
