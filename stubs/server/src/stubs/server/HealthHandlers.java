/*
 * Part of the stand-in for the app's back end: the gateway's (api2.service.example) health paths
 * the ar.gob.selrorel screens call (AppSession): the health centres, the user's consent to share
 * health data (404 when none is configured), the disability certificate (CUD) catalogue of
 * provinces and localities, the requirements of a CUD procedure (the evaluation boards of the
 * chosen locality and the documents its answers ask for; 404 when no board serves it) and the
 * requests to return a CUD (each stored with the next number). Data from stubs/data/health.json.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HealthHandlers {

    private final JsonObject data;
    private final JsonObject cud;
    /** The CUD return requests received, in order; a request's number is its position plus one. */
    private final List<JsonObject> returns = new ArrayList<>();

    public HealthHandlers(State state) throws IOException {
        data = state.data("health.json").getAsJsonObject();
        cud = data.getAsJsonObject("cud");
    }

    public void register(StubServer server) {
        server.on("GET", StubServer.GATEWAY, "/salud/api/v1/centros", call -> {
            call.user();
            return data.get("centers");
        });
        server.on("GET", StubServer.GATEWAY, "/salud/api/v1/consentimiento", call -> {
            JsonElement user = data.get(call.user().dni());
            if (user == null || !user.getAsJsonObject().has("consent")) throw new Call.HttpError(404, "Sin consentimiento");
            return user.getAsJsonObject().get("consent");
        });
        server.on("GET", StubServer.GATEWAY, "/andis-cud/api/v1/provincias", call -> {
            call.user();
            JsonArray provinces = new JsonArray();
            for (JsonElement name : cud.getAsJsonArray("provinces")) provinces.add(named("provincia", name));
            return provinces;
        });
        server.on("GET", StubServer.GATEWAY, "/andis-cud/api/v1/localidades", call -> {
            call.user();
            JsonArray names = cud.getAsJsonObject("localities").getAsJsonArray(call.query.getOrDefault("provincia", ""));
            if (names == null) throw new Call.HttpError(404, "Provincia desconocida");
            JsonArray localities = new JsonArray();
            for (JsonElement name : names) localities.add(named("localidad", name));
            return localities;
        });
        server.on("GET", StubServer.GATEWAY, "/andis-cud/api/v1/requisitos", this::requirements);
        server.on("POST", StubServer.GATEWAY, "/andis-cud/api/v1/devolucion", call -> {
            call.user();
            synchronized (returns) {
                returns.add(call.json());
                return returns.size();
            }
        });
    }

    private static JsonObject named(String key, JsonElement name) {
        JsonObject item = new JsonObject();
        item.add(key, name);
        return item;
    }

    /** The boards of the query's locality and the documents its procedure and coverage ask for. */
    private Object requirements(Call call) throws Call.HttpError {
        call.user();
        JsonObject query = new JsonObject();
        call.query.forEach(query::addProperty);
        if (!query.has("provincia") || !query.has("localidad")) throw new Call.HttpError(400, "Consulta invalida");
        JsonArray boards = new JsonArray();
        for (JsonElement board : cud.getAsJsonArray("boards")) {
            JsonObject b = board.getAsJsonObject();
            if (b.get("provincia").equals(query.get("provincia")) && b.get("localidad").equals(query.get("localidad"))) boards.add(b);
        }
        if (boards.size() == 0) throw new Call.HttpError(404, "No hay juntas evaluadoras en la localidad");
        JsonArray documents = new JsonArray();
        for (Map.Entry<String, JsonElement> rule : cud.getAsJsonObject("requirements").entrySet()) {
            boolean applies = rule.getKey().equals("all") || (query.has(rule.getKey()) && query.get(rule.getKey()).getAsString().equals("true"));
            if (applies) documents.addAll(rule.getValue().getAsJsonArray());
        }
        JsonObject meeting = new JsonObject();
        meeting.addProperty("mensaje", cud.get("message").getAsString());
        meeting.add("juntas", boards);
        meeting.add("requisitos", documents);
        JsonArray results = new JsonArray();
        results.add(meeting);
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        return answer;
    }
}
