/*
 * Part of the stand-in for the app's back end: the gateway's (api2.service.example) paths of the
 * home sections that are no credential: the user's charges (charges.json, by DNI) and
 * appointments (turns.json; cancelling removes the user's appointment). The health, work and
 * procedures records are credential paths (CredentialHandlers).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SectionsHandlers {

    private final State state;
    private final Map<String, JsonObject> files = new HashMap<>();
    /** Each user's appointments, by DNI, as obtenerMisTurnos lists them. */
    private JsonObject turns;

    public SectionsHandlers(State state) {
        this.state = state;
    }

    public void register(StubServer server) {
        server.on("GET", StubServer.GATEWAY, "/alimentar/api/v2/obtener", call -> mine(call, "charges.json"));
        server.on("GET", StubServer.GATEWAY, "/api/v1/obtenerMisTurnos", this::turns);
        server.on("GET", StubServer.GATEWAY, "/turnos/api/v1/tramite/*", this::procedure);
        server.on("PUT", StubServer.GATEWAY, "/api/v1/cancelarTurno", this::cancelTurn);
    }

    private JsonObject file(String name) throws IOException {
        JsonObject file = files.get(name);
        if (file == null) {
            file = state.data(name).getAsJsonObject();
            files.put(name, file);
        }
        return file;
    }

    /** The user's entry of a data file keyed by DNI; 404 when there is none. */
    private JsonElement mine(Call call, String name) throws Exception {
        JsonElement entry = file(name).get(call.user().dni());
        if (entry == null) throw new Call.HttpError(404, "Sin registros para el usuario");
        return entry;
    }

    private JsonArray userTurns(State.User user) throws IOException {
        if (turns == null) turns = file("turns.json").getAsJsonObject("users").deepCopy();
        if (!turns.has(user.dni())) turns.add(user.dni(), new JsonArray());
        return turns.getAsJsonArray(user.dni());
    }

    private Object turns(Call call) throws Exception {
        JsonArray list = userTurns(call.user());
        JsonObject resultset = new JsonObject();
        resultset.addProperty("count", list.size());
        resultset.addProperty("desde", "0");
        resultset.addProperty("hasta", String.valueOf(list.size()));
        JsonObject metadata = new JsonObject();
        metadata.add("resultset", resultset);
        JsonObject response = new JsonObject();
        response.add("metadata", metadata);
        response.add("result", list);
        return response;
    }

    /** The procedure an appointment is for, by its id. */
    private Object procedure(Call call) throws Exception {
        call.user();
        String id = call.path.substring(call.path.lastIndexOf('/') + 1);
        JsonElement procedure = file("turns.json").getAsJsonObject("procedures").get(id);
        if (procedure == null) throw new Call.HttpError(404, "Trámite inexistente");
        JsonObject resultset = new JsonObject();
        resultset.addProperty("count", 1);
        resultset.addProperty("desde", "0");
        resultset.addProperty("hasta", "1");
        JsonObject metadata = new JsonObject();
        metadata.add("resultset", resultset);
        JsonArray result = new JsonArray();
        result.add(procedure);
        JsonObject response = new JsonObject();
        response.add("metadata", metadata);
        response.add("result", result);
        return response;
    }

    /** Cancels the user's appointment with the code the body names; another's or an unknown one is refused. */
    private Object cancelTurn(Call call) throws Exception {
        JsonArray list = userTurns(call.user());
        String code = call.required(call.json(), "codigo");
        for (int i = 0; i < list.size(); i++) {
            if (code.equals(list.get(i).getAsJsonObject().getAsJsonObject("turnoDetalle").get("codigo").getAsString())) {
                list.remove(i);
                JsonObject additional = new JsonObject();
                additional.addProperty("notification", "Te enviamos un correo con la cancelación.");
                JsonObject response = new JsonObject();
                response.add("additional", additional);
                response.addProperty("code", 200);
                response.addProperty("devMessage", "");
                response.addProperty("status", "success");
                response.addProperty("userMessage", "Turno cancelado");
                return response;
            }
        }
        throw new Call.HttpError(404, "El turno no existe o no es del usuario");
    }
}
