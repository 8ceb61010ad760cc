/*
 * Part of the stand-in for the app's back end: the gateway's (api2.service.example) paths of the
 * home sections: health, work, charges and procedures records (read-only, from health.json,
 * jobs.json, charges.json, procedures.json by DNI), appointments (turns.json; cancelling removes
 * the user's appointment), the voting place (voting.json) and the news (news.json).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SectionsHandlers {

    /** Path, data file and record name of each read-only record. */
    private static final String[][] RECORDS = {
        {"/salud-obra-social/api/v1/consultarCobertura", "health.json", "coverage"},
        {"/incucai/api/v2/credencial_organos", "health.json", "organs"},
        {"/incucai/api/v2/credencial_medula", "health.json", "medulla"},
        {"/incucai/api/v2/credencial_transplantado", "health.json", "transplanted"},
        {"/nomivac/api/v1/misVacunas", "health.json", "vaccines"},
        {"/api/v1/obtenerMisVacunas", "health.json", "covid"},
        {"/cannabis/api/v1/credencial", "health.json", "cannabis"},
        {"/salud-prescripcion/api/v1/prescripciones", "health.json", "prescriptions"},
        {"/afip-mis-aportes/api/v1/misAportes", "jobs.json", "contributions"},
        {"/srt-art/api/v2/credencial", "jobs.json", "art"},
        {"/subsidios/api/v1/obtenerNivelSubsidio", "procedures.json", "subsidy"},
        {"/andis-simbolo/obtener", "procedures.json", "symbol"},
        {"/minfra-paselibre/api/v2/paselibre", "procedures.json", "freePass"},
    };

    private final State state;
    private final Map<String, JsonObject> files = new HashMap<>();
    /** Each user's appointments, by DNI, as obtenerMisTurnos lists them. */
    private JsonObject turns;

    public SectionsHandlers(State state) {
        this.state = state;
    }

    public void register(StubServer server) {
        for (String[] record : RECORDS) {
            server.on("GET", StubServer.GATEWAY, record[0], call -> record(call, record[1], record[2]));
        }
        server.on("GET", StubServer.GATEWAY, "/salud-prescripcion/api/v1/prescripciones/*", this::prescription);
        server.on("GET", StubServer.GATEWAY, "/alimentar/api/v2/obtener", call -> mine(call, "charges.json"));
        server.on("GET", StubServer.GATEWAY, "/padron/api/v2/mipadron", call -> mine(call, "voting.json"));
        server.on("GET", StubServer.GATEWAY, "/backend-soltario/api/novedades", this::news);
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

    /** One named record of the user (or of the DNI the query names); 404 when there is none. */
    private JsonElement record(Call call, String name, String record) throws Exception {
        State.User user = call.user();
        String dni = call.query.getOrDefault("dni", user.dni());
        JsonObject entry = file(name).getAsJsonObject(dni);
        if (entry == null || !entry.has(record)) throw new Call.HttpError(404, "Sin registros para el usuario");
        return entry.get(record);
    }

    /** A prescription of the user by its CUIR, as a bundle with the prescription as its entry. */
    private Object prescription(Call call) throws Exception {
        String cuir = call.path.substring(call.path.lastIndexOf('/') + 1);
        JsonObject prescriptions = record(call, "health.json", "prescriptions").getAsJsonObject();
        for (JsonElement recipe : prescriptions.getAsJsonArray("recetas")) {
            if (cuir.equals(recipe.getAsJsonObject().get("cuir").getAsString())) {
                JsonObject entry = new JsonObject();
                entry.add("resource", recipe);
                JsonArray entries = new JsonArray();
                entries.add(entry);
                JsonObject bundle = new JsonObject();
                bundle.addProperty("resourceType", "Bundle");
                bundle.add("entry", entries);
                return bundle;
            }
        }
        throw new Call.HttpError(404, "Receta inexistente");
    }

    private Object news(Call call) throws Exception {
        call.user();
        Map<String, Object> response = new HashMap<>();
        response.put("data", file("news.json").get("data"));
        response.put("error", false);
        response.put("developerMessage", "");
        response.put("expires_in", "86400");
        return response;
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
