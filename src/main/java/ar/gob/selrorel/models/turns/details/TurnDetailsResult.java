/*
 * Gson wrapper for a result list of TurnProcedureDetails, initialised empty so it is not null
 * before anything fills it.
 */
package ar.gob.selrorel.models.turns.details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TurnDetailsResult implements Serializable{
    @SerializedName("result")
    public List<TurnProcedureDetails> result = new ArrayList<>();
}
