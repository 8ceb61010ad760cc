/*
 * Part of the stand-in for the app's back end: the gateway's (api2.service.example) consumer
 * protection paths the ar.gob.selrorel screens call (ClaimManager): attaching a file to a claim,
 * sending a claim (it is registered with the next number and the office that handles it) and
 * looking a claim up by its number (404 when there is none), and the localities of a province for
 * the claim's addresses. The users' claims come from stubs/data/consumer.json, by DNI.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ClaimsHandlers {

    private static final String CLAIMS = "/defensa-consumidor/api/v1/reclamos";

    private final JsonObject data;
    /** Every claim registered, by its number: {"issue": …, "project": …}. */
    private final Map<Long, JsonObject> claims = new LinkedHashMap<>();
    /** Attachments received, by id: the file's name and size. */
    private final Map<String, JsonObject> uploads = new LinkedHashMap<>();

    public ClaimsHandlers(State state) throws IOException {
        data = state.data("consumer.json").getAsJsonObject();
        for (Map.Entry<String, JsonElement> user : data.entrySet()) {
            if (!user.getKey().matches("\\d+")) continue;
            for (JsonElement claim : user.getValue().getAsJsonArray()) {
                JsonObject issue = claim.getAsJsonObject().getAsJsonObject("issue");
                claims.put(issue.get("id").getAsLong(), answer(issue.deepCopy()));
            }
        }
    }

    public void register(StubServer server) {
        server.on("POST", StubServer.GATEWAY, CLAIMS + "/adjuntos", this::upload);
        server.on("POST", StubServer.GATEWAY, CLAIMS, this::send);
        server.on("GET", StubServer.GATEWAY, CLAIMS + "/*", this::lookUp);
        // The localities of a province, by its INDEC code, for the claim's addresses.
        server.on("GET", StubServer.GATEWAY, "/catalogos/api/v1/localidades", call -> {
            call.user();
            JsonElement localities = data.getAsJsonObject("localities").get(call.query.getOrDefault("provincia", ""));
            if (localities == null) throw new Call.HttpError(404, "Provincia desconocida");
            return localities;
        });
    }

    /** The claim with the office that handles it. */
    private JsonObject answer(JsonObject issue) {
        JsonObject offices = data.getAsJsonObject("offices");
        String office = issue.has("projectId") && !issue.get("projectId").isJsonNull() ? issue.get("projectId").getAsString() : "default";
        JsonObject answer = new JsonObject();
        answer.add("issue", issue);
        answer.add("project", offices.has(office) ? offices.get(office) : offices.get("default"));
        return answer;
    }

    private Object upload(Call call) throws Call.HttpError {
        call.user();
        JsonObject body = call.json();
        String name = call.required(body, "name");
        String content = call.required(body, "content");
        JsonObject upload = new JsonObject();
        upload.addProperty("id", UUID.randomUUID().toString());
        upload.addProperty("name", name);
        upload.addProperty("size", java.util.Base64.getDecoder().decode(content).length);
        uploads.put(upload.get("id").getAsString(), upload);
        return Map.of("id", upload.get("id").getAsString());
    }

    /** Registers the claim sent with the next number; the claimant is the signed-in user. */
    private synchronized Object send(Call call) throws Call.HttpError {
        State.User user = call.user();
        JsonObject claim = call.json();
        call.required(claim, "problem");
        if (!claim.has("providers") || claim.getAsJsonArray("providers").size() == 0) throw new Call.HttpError(400, "Missing providers");
        if (claim.has("uploads")) {
            for (JsonElement upload : claim.getAsJsonArray("uploads")) {
                if (!uploads.containsKey(upload.getAsJsonObject().get("id").getAsString())) throw new Call.HttpError(400, "Unknown upload");
            }
        }
        long number = claims.keySet().stream().mapToLong(Long::longValue).max().orElse(0) + 1;
        JsonObject issue = new JsonObject();
        issue.addProperty("id", number);
        issue.addProperty("docNum", user.dni());
        issue.addProperty("docType", "DNI");
        issue.add("reason", claim.get("problem"));
        issue.add("pretension", claim.get("expectations"));
        java.util.List<String> solutions = new java.util.ArrayList<>();
        if (claim.has("solutions")) {
            for (JsonElement solution : claim.getAsJsonArray("solutions")) {
                if (!solution.isJsonNull()) solutions.add(solution.getAsJsonObject().get("name").getAsString());
            }
        }
        issue.addProperty("solutions", String.join(", ", solutions));
        issue.addProperty("status", "Ingresado");
        issue.addProperty("startDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        issue.addProperty("projectId", "default");
        issue.add("providers", claim.get("providers"));
        JsonObject answer = answer(issue);
        claims.put(number, answer);
        return answer;
    }

    private Object lookUp(Call call) throws Call.HttpError {
        call.user();
        String number = call.path.substring(call.path.lastIndexOf('/') + 1);
        JsonObject claim = number.matches("\\d+") ? claims.get(Long.parseLong(number)) : null;
        if (claim == null) throw new Call.HttpError(404, "No existe el reclamo " + number);
        return claim;
    }
}
