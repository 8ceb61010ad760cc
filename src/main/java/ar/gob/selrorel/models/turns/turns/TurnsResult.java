/*
 * Gson wrapper for a result list of Turn entries, initialised empty so it is not null before
 * anything fills it.
 */
package ar.gob.selrorel.models.turns.turns;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TurnsResult implements Serializable{
    @SerializedName("result")
    public List<Turn> result = new ArrayList<>();
}
