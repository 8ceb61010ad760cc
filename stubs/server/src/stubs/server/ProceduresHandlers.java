/*
 * Part of the stand-in for the app's back end: the gateway's (api2.service.example) procedure paths
 * of the other app version: the disability parking symbol (andis-simbolo: a holder's symbol by DNI,
 * the signed-in user's own, a new request checked against the holder's CUD, the plate declared on it) and the toll free pass
 * forms of a plate on the user's symbol (vialidad-exencion), and whether the user accepted the
 * digital DNI's terms (profile, refused until accepted), and the user's summer movement permit
 * (permiso-verano). Records come from stubs/data/procedures.json ("symbols" by the holder's DNI,
 * "freePassForms" by plate, "summerPermits" by DNI); the CUDs are the credential records
 * (credentials.json).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

public class ProceduresHandlers {

    private final JsonObject credentials;
    /** Each holder's symbol, by DNI. */
    private final JsonObject symbols;
    /** The free pass form of each plate. */
    private final JsonObject forms;
    /** Each user's summer movement permit, by DNI. */
    private final JsonObject summerPermits;
    private int nextId = 7001;
    /** The date each user (DNI) accepted the digital DNI's terms; absent while not accepted. */
    private final Map<String, String> digitalDniTerms = new HashMap<>();

    public ProceduresHandlers(State state) throws IOException {
        JsonObject data = state.data("procedures.json").getAsJsonObject();
        symbols = data.getAsJsonObject("symbols");
        forms = data.getAsJsonObject("freePassForms");
        summerPermits = data.getAsJsonObject("summerPermits");
        credentials = state.data("credentials.json").getAsJsonObject();
    }

    public void register(StubServer server) {
        server.on("GET", StubServer.GATEWAY, "/profile/api/v1/terminos/dni-digital", call -> digitalDniTerms(call.user()));
        server.on("POST", StubServer.GATEWAY, "/profile/api/v1/terminos/dni-digital", this::acceptDigitalDniTerms);
        server.on("GET", StubServer.GATEWAY, "/andis-simbolo/obtener?dni", this::symbol);
        server.on("GET", StubServer.GATEWAY, "/andis-simbolo/obtener", this::mySymbol);
        server.on("POST", StubServer.GATEWAY, "/andis-simbolo/solicitar", this::requestSymbol);
        server.on("PUT", StubServer.GATEWAY, "/andis-simbolo/dominio", this::declarePlate);
        server.on("GET", StubServer.GATEWAY, "/vialidad-exencion/api/v1/formularios", this::freePassForm);
        server.on("POST", StubServer.GATEWAY, "/vialidad-exencion/api/v1/formularios", this::sendFreePassForm);
        server.on("GET", StubServer.GATEWAY, "/permiso-verano/api/v1/permiso", this::summerPermit);
    }

    /** A refusal as the app's forms read it: its message for the user and the status. */
    private static Reply refuse(int status, String message) {
        return Reply.json(status, Map.of("userMessage", message, "status", status));
    }

    private Object digitalDniTerms(State.User user) {
        JsonObject terms = new JsonObject();
        terms.addProperty("is_active", String.valueOf(digitalDniTerms.containsKey(user.dni())));
        terms.addProperty("created", digitalDniTerms.get(user.dni()));
        return terms;
    }

    /** Accepts (or withdraws) the terms as the body's "digital-dni" says. */
    private Object acceptDigitalDniTerms(Call call) throws Call.HttpError {
        State.User user = call.user();
        if (Boolean.parseBoolean(call.required(call.json(), "digital-dni"))) {
            digitalDniTerms.put(user.dni(), LocalDate.now().toString());
        } else {
            digitalDniTerms.remove(user.dni());
        }
        return digitalDniTerms(user);
    }

    private Object symbol(Call call) throws Call.HttpError {
        call.user();
        String dni = call.query.get("dni");
        if (!symbols.has(dni)) throw new Call.HttpError(404, "No hay un símbolo para el DNI " + dni);
        JsonObject response = new JsonObject();
        response.add("beneficiario", symbols.get(dni));
        response.addProperty("mensaje", "");
        return response;
    }

    /** The signed-in user's own symbol, as the credential paths answer (404 when the user holds none). */
    private Object mySymbol(Call call) throws Call.HttpError {
        State.User user = call.user();
        if (!symbols.has(user.dni())) throw new Call.HttpError(404, "El usuario no posee la credencial");
        return symbols.get(user.dni());
    }

    /** A symbol for the holder the request names, when the CUD number is the holder's. */
    private Object requestSymbol(Call call) throws Call.HttpError {
        call.user();
        JsonObject body = call.json();
        String dni = call.required(body, "numero_documento");
        JsonObject holder = credentials.has(dni) ? credentials.getAsJsonObject(dni) : null;
        JsonObject cud = holder != null && holder.has("cud") ? holder.getAsJsonObject("cud") : null;
        String number = cud == null ? "" : cud.get("numeroCud").getAsString();
        if (!number.replaceAll("\\D", "").replaceFirst("^0+", "").equals(call.required(body, "numero_cud").replaceAll("\\D", "").replaceFirst("^0+", ""))) {
            return refuse(400, "El CUD no corresponde al DNI " + dni);
        }
        if (symbols.has(dni)) return refuse(409, "El DNI " + dni + " ya tiene un símbolo");
        String expiry = cud.get("fechaVencimiento").getAsString().substring(0, 10);
        JsonObject symbol = new JsonObject();
        symbol.addProperty("id", nextId++);
        symbol.add("nombre", cud.get("nombre"));
        symbol.add("apellido", cud.get("apellido"));
        symbol.addProperty("tipo_doc", "DNI");
        symbol.addProperty("doc", Long.parseLong(dni));
        symbol.addProperty("cud", Long.parseLong(number.replaceAll("\\D", "")));
        symbol.addProperty("expira_en", expiry);
        symbol.addProperty("patente", body.has("patente") && !body.get("patente").isJsonNull() ? body.get("patente").getAsString().toUpperCase() : "");
        symbol.addProperty("credencial", State.png("#0072BB", 320, 200));
        symbol.addProperty("qr", State.png("#000000", 120, 120));
        symbol.addProperty("solicitante", call.required(body, "numero_documento_solicitante"));
        symbols.add(dni, symbol);
        JsonObject response = new JsonObject();
        response.addProperty("nci", symbol.get("id").getAsLong());
        response.addProperty("vencimiento", expiry);
        response.addProperty("mensaje", "Solicitud registrada");
        return response;
    }

    /** The plate declared on one of the user's symbols (its nci): the user's own or one the user requested. */
    private Object declarePlate(Call call) throws Call.HttpError {
        State.User user = call.user();
        JsonObject body = call.json();
        String nci = call.required(body, "nci");
        JsonObject symbol = null;
        for (Map.Entry<String, JsonElement> held : symbols.entrySet()) {
            JsonObject each = held.getValue().getAsJsonObject();
            boolean mine = held.getKey().equals(user.dni()) || each.has("solicitante") && each.get("solicitante").getAsString().equals(user.dni());
            if (mine && each.get("id").getAsString().equals(nci)) symbol = each;
        }
        if (symbol == null) throw new Call.HttpError(404, "Símbolo " + nci + " inexistente");
        symbol.addProperty("patente", call.required(body, "dominio").toUpperCase());
        symbol.addProperty("patenteFechaVencimiento", call.required(body, "vencimiento"));
        JsonObject response = new JsonObject();
        response.addProperty("nci", symbol.get("id").getAsLong());
        response.add("vencimiento", symbol.get("expira_en"));
        response.addProperty("mensaje", "Dominio actualizado");
        return response;
    }

    /** The plate's form: the one sent, or a new one while the plate is on the user's symbol. */
    private Object freePassForm(Call call) throws Call.HttpError {
        State.User user = call.user();
        String plate = call.query.getOrDefault("dominio", "").toUpperCase();
        JsonObject form;
        if (forms.has(plate)) {
            form = forms.getAsJsonObject(plate);
        } else {
            JsonObject symbol = symbols.has(user.dni()) ? symbols.getAsJsonObject(user.dni()) : null;
            if (symbol == null || !plate.equals(symbol.get("patente").getAsString())) throw new Call.HttpError(404, "El dominio " + plate + " no está en tu símbolo");
            form = new JsonObject();
            form.addProperty("id", "PL-" + symbol.get("id").getAsString());
            form.addProperty("existe", false);
            form.addProperty("dominio", plate);
        }
        JsonArray results = new JsonArray();
        results.add(form);
        JsonObject response = new JsonObject();
        response.add("results", results);
        return response;
    }

    /** Keeps the form sent for its plate, pending review; a form under review ("consultado") waits. */
    private Object sendFreePassForm(Call call) throws Call.HttpError {
        State.User user = call.user();
        JsonObject form = call.json();
        String plate = call.required(form, "dominio").toUpperCase();
        JsonObject symbol = symbols.has(user.dni()) ? symbols.getAsJsonObject(user.dni()) : null;
        if (symbol == null || !plate.equals(symbol.get("patente").getAsString())) {
            return refuse(400, "El dominio " + plate + " no está en tu símbolo");
        }
        JsonObject kept = forms.has(plate) ? forms.getAsJsonObject(plate) : null;
        if (kept != null && kept.has("estado") && kept.get("estado").getAsString().equals("consultado")) {
            return refuse(409, "El formulario del dominio " + plate + " está en revisión. Intentá de nuevo más tarde.");
        }
        if (!form.has("id")) form.addProperty("id", "PL-" + symbol.get("id").getAsString());
        form.addProperty("existe", true);
        form.addProperty("estado", "pendiente");
        forms.add(plate, form);
        JsonObject result = new JsonObject();
        result.add("id", form.get("id"));
        result.addProperty("status", "pendiente");
        JsonArray results = new JsonArray();
        results.add(result);
        JsonObject resultset = new JsonObject();
        resultset.addProperty("count", 1);
        JsonObject metadata = new JsonObject();
        metadata.add("resultset", resultset);
        JsonObject response = new JsonObject();
        response.add("results", results);
        response.add("metadata", metadata);
        return response;
    }

    private Object summerPermit(Call call) throws Call.HttpError {
        State.User user = call.user();
        if (!summerPermits.has(user.dni())) throw new Call.HttpError(404, "No hay un permiso de verano para el DNI " + user.dni());
        return summerPermits.get(user.dni());
    }
}
