/*
 * A lazily created single instance sends the appointment requests through RestClient2. It also
 * holds state that is set from outside: the list a screen last stored with setTurns and the
 * position it marked with setCanceledPosition. Fetching the list does not fill that field; callers
 * store it themselves.
 */
package ar.gob.selrorel.api.services;

import com.android.volley.Response;
import com.google.gson.JsonObject;

import java.util.List;

import ar.gob.selrorel.models.common.StatusResponse;
import ar.gob.selrorel.models.turns.details.TurnDetailsResult;
import ar.gob.selrorel.models.turns.turns.Turn;
import ar.gob.selrorel.models.turns.turns.TurnsResult;
import ar.gob.selrorel.rest.core.RestClient2;

/**
 * The user's appointments on the gateway (the paths the newer app uses): the list, a procedure's
 * details and cancelling. The list last shown is kept for later visits.
 */
public class TurnCancelService {

    private static TurnCancelService instance;

    /**
     * Null until setTurns is called; the list is kept by reference, not copied.
     */
    private List<Turn> turns;

    /**
     * Starts at -1, outside any list index, until setCanceledPosition sets it.
     */
    private int canceledPosition = -1;

    public static synchronized TurnCancelService getInstance() {
        if (instance == null) {
            instance = new TurnCancelService();
        }
        return instance;
    }

    public List<Turn> getTurns() {
        return turns;
    }

    public void setTurns(List<Turn> turns) {
        this.turns = turns;
    }

    public void setCanceledPosition(int canceledPosition) {
        this.canceledPosition = canceledPosition;
    }

    public void requestTurns(Response.Listener<TurnsResult> listener, Response.ErrorListener errorListener) {
        RestClient2.getInstance().get("api/v1/obtenerMisTurnos", TurnsResult.class, listener, errorListener);
    }

    public void requestTurnDetails(int procedureId, Response.Listener<TurnDetailsResult> listener, Response.ErrorListener errorListener) {
        // The procedure id is appended to the path, so 42 gives turnos/api/v1/tramite/42.
        RestClient2.getInstance().get("turnos/api/v1/tramite/" + procedureId, TurnDetailsResult.class, listener, errorListener);
    }

    public void cancelTurn(String code, Response.Listener<StatusResponse> listener, Response.ErrorListener errorListener) {
        // The cancel request is a PUT whose body holds only codigo, for example
        // {"codigo":"ABC123"}.
        JsonObject body = new JsonObject();
        body.addProperty("codigo", code);
        RestClient2.getInstance().put("api/v1/cancelarTurno", body, StatusResponse.class, listener, errorListener);
    }
}
