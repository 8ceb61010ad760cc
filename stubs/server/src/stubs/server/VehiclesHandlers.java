/*
 * Part of the stand-in for the app's back end: the gateway's (api2.service.example) vehicle
 * registry paths (dnrpa): the signed-in user's vehicles with their cards, filing and insurance, the
 * drivers an owner authorises, and activating a card by its number. Records come from
 * stubs/data/vehicles.json, keyed by DNI; its "registry" names the people a driver's CUIL may be.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;

public class VehiclesHandlers {

    private static final String DNRPA = "/dnrpa/api/v2/";

    private final JsonObject data;
    /** Each user's vehicles as the app last changed them, by DNI. */
    private final Map<String, JsonArray> vehicles = new HashMap<>();

    public VehiclesHandlers(State state) throws IOException {
        data = state.data("vehicles.json").getAsJsonObject();
    }

    public void register(StubServer server) {
        server.on("GET", StubServer.GATEWAY, DNRPA + "vehiculos", this::myVehicles);
        server.on("GET", StubServer.GATEWAY, DNRPA + "radicacion/*", call -> part(call, "radicacion"));
        server.on("GET", StubServer.GATEWAY, DNRPA + "seguro/*", this::insurance);
        server.on("GET", StubServer.GATEWAY, DNRPA + "vehiculos/habilitados/*", this::drivers);
        server.on("POST", StubServer.GATEWAY, DNRPA + "vehiculos/habilitados/*", this::authorise);
        server.on("PUT", StubServer.GATEWAY, DNRPA + "vehiculos/habilitados/*", this::removeDriver);
        server.on("POST", StubServer.GATEWAY, DNRPA + "cedulas/*", this::activate);
    }

    private JsonArray vehiclesOf(State.User user) {
        return vehicles.computeIfAbsent(user.dni(), dni ->
                data.has(dni) ? data.getAsJsonArray(dni).deepCopy() : new JsonArray());
    }

    /** The path segment after [prefix]. */
    private static String segment(Call call, String prefix, int index) {
        String[] parts = call.path.substring(call.path.indexOf(prefix) + prefix.length()).split("/");
        return index < parts.length ? parts[index] : "";
    }

    private JsonObject vehicle(Call call, String domain) throws Call.HttpError {
        for (JsonElement element : vehiclesOf(call.user())) {
            if (element.getAsJsonObject().get("dominio").getAsString().equalsIgnoreCase(domain)) return element.getAsJsonObject();
        }
        throw new Call.HttpError(404, "Vehículo " + domain + " no encontrado");
    }

    /** The user's vehicles by domain, each card with its images; none gives an empty result. */
    private Object myVehicles(Call call) throws Call.HttpError {
        JsonObject results = new JsonObject();
        for (JsonElement element : vehiclesOf(call.user())) {
            JsonObject vehicle = new JsonObject();
            for (String field : new String[] {"dominio", "marca", "modelo", "tipo"}) vehicle.add(field, element.getAsJsonObject().get(field));
            for (String kind : new String[] {"cedulas_verdes", "cedulas_azules", "cedulas_habilitado"}) {
                if (!element.getAsJsonObject().has(kind)) continue;
                JsonArray cards = new JsonArray();
                for (JsonElement card : element.getAsJsonObject().getAsJsonArray(kind)) cards.add(card(card.getAsJsonObject()));
                vehicle.add(kind, cards);
            }
            // The other app version (ar.gob.selrorel) reads the vehicle's filing with the list.
            if (element.getAsJsonObject().has("radicacion")) {
                JsonObject filing = element.getAsJsonObject().getAsJsonObject("radicacion").deepCopy();
                filing.add("dominio", vehicle.get("dominio"));
                JsonArray filings = new JsonArray();
                filings.add(filing);
                vehicle.add("radicaciones", filings);
            }
            results.add(vehicle.get("dominio").getAsString(), vehicle);
        }
        JsonObject metadata = new JsonObject();
        metadata.addProperty("count", results.size());
        metadata.addProperty("limit", 50);
        metadata.addProperty("offset", 0);
        JsonObject response = new JsonObject();
        response.add("metadata", metadata);
        response.add("results", results);
        response.addProperty("lastUpdate", LocalDateTime.now().withNano(0).toString());
        return response;
    }

    private static JsonObject card(JsonObject stored) {
        JsonObject card = new JsonObject();
        for (String field : new String[] {"numero_cedula", "tipo_cedula", "habilitada"}) card.add(field, stored.get(field));
        card.addProperty("hash", Integer.toHexString(stored.get("numero_cedula").getAsString().hashCode()));
        String color = stored.get("color").getAsString();
        JsonObject images = new JsonObject();
        images.addProperty("frente", State.png(color, 320, 200));
        images.addProperty("dorso", State.png(color, 320, 200));
        images.addProperty("qr", State.png("#000000", 120, 120));
        card.add("imagenes", images);
        return card;
    }

    /** A vehicle's record of [name]; 404 when it has none. */
    private Object part(Call call, String name) throws Call.HttpError {
        JsonObject vehicle = vehicle(call, segment(call, name + "/", 0));
        if (!vehicle.has(name)) throw new Call.HttpError(404, "Sin datos de " + name);
        JsonObject record = vehicle.getAsJsonObject(name).deepCopy();
        record.add("dominio", vehicle.get("dominio"));
        record.addProperty("lastUpdate", LocalDateTime.now().withNano(0).toString());
        return record;
    }

    /** The insurance with its policy QR and PDF; a vehicle without one gets the 404 the app reads as ErrorInsurance. */
    private Object insurance(Call call) throws Call.HttpError {
        JsonObject vehicle = vehicle(call, segment(call, "seguro/", 0));
        if (!vehicle.has("seguro")) {
            JsonObject error = new JsonObject();
            error.addProperty("errorMessage", "No se encontró un seguro vigente para el dominio " + vehicle.get("dominio").getAsString());
            error.addProperty("errorDescription", "NotFound");
            return Reply.json(404, error);
        }
        JsonObject record = (JsonObject) part(call, "seguro");
        for (String field : new String[] {"marca", "modelo"}) record.add(field, vehicle.get(field));
        record.add("patente", vehicle.get("dominio"));
        JsonObject images = new JsonObject();
        images.addProperty("qr", State.png("#000000", 120, 120));
        record.add("imagenes", images);
        // The policy as a document the app downloads.
        record.addProperty("credencial_pdf", CredentialHandlers.pdf("Poliza " + record.get("nroPoliza").getAsString()
                + " - " + record.get("nombreCompania").getAsString() + " - " + vehicle.get("dominio").getAsString()));
        return record;
    }

    private JsonArray driversOf(JsonObject vehicle) {
        if (!vehicle.has("habilitados")) vehicle.add("habilitados", new JsonArray());
        return vehicle.getAsJsonArray("habilitados");
    }

    /** The drivers the owner authorised on a vehicle. */
    private Object drivers(Call call) throws Call.HttpError {
        JsonObject vehicle = vehicle(call, segment(call, "habilitados/", 0));
        JsonArray result = new JsonArray();
        for (JsonElement element : driversOf(vehicle)) {
            JsonObject driver = element.getAsJsonObject().deepCopy();
            driver.addProperty("id", vehicle.get("dominio").getAsString() + "-" + driver.get("cuil").getAsString());
            driver.add("dominio", vehicle.get("dominio"));
            result.add(driver);
        }
        JsonObject response = new JsonObject();
        response.add("resultado", result);
        response.addProperty("count", result.size());
        return response;
    }

    /** Authorises a person of the registry to drive an owned vehicle; one already authorised, or unknown, is refused. */
    private Object authorise(Call call) throws Call.HttpError {
        JsonObject vehicle = vehicle(call, segment(call, "habilitados/", 0));
        if (!vehicle.has("cedulas_verdes")) throw new Call.HttpError(403, "Solo el titular puede autorizar conductores");
        JsonObject body = call.json();
        String cuil = call.required(body, "cuilHabilitado");
        for (JsonElement driver : driversOf(vehicle)) {
            if (driver.getAsJsonObject().get("cuil").getAsString().equals(cuil)) {
                throw new Call.HttpError(409, "El CUIL " + cuil + " ya está autorizado a conducir el vehículo");
            }
        }
        JsonObject person = null;
        for (JsonElement element : data.getAsJsonArray("registry")) {
            if (element.getAsJsonObject().get("cuil").getAsString().equals(cuil)) person = element.getAsJsonObject();
        }
        if (person == null) throw new Call.HttpError(404, "El CUIL " + cuil + " no existe");
        JsonObject driver = new JsonObject();
        driver.addProperty("cuil", cuil);
        driver.add("apellido", person.get("apellido"));
        driver.add("nombres", person.get("nombres"));
        driver.addProperty("fechaInicioVigencia", LocalDate.now().toString());
        driversOf(vehicle).add(driver);
        return Map.of("success", true, "msg", "Conductor autorizado");
    }

    /** Ends a driver's authorisation; 404 when the CUIL is not authorised on the vehicle. */
    private Object removeDriver(Call call) throws Call.HttpError {
        JsonObject vehicle = vehicle(call, segment(call, "habilitados/", 0));
        String cuil = segment(call, "habilitados/", 1);
        JsonArray drivers = driversOf(vehicle);
        for (int i = 0; i < drivers.size(); i++) {
            if (drivers.get(i).getAsJsonObject().get("cuil").getAsString().equals(cuil)) {
                drivers.remove(i);
                return Map.of("success", true, "msg", "Autorización dada de baja");
            }
        }
        throw new Call.HttpError(404, "El CUIL " + cuil + " no está autorizado");
    }

    /** Activates the user's card with that number (POST cedulas/{number}/activar); 404 when the user holds none. */
    private Object activate(Call call) throws Call.HttpError {
        String number = segment(call, "cedulas/", 0);
        if (!"activar".equals(segment(call, "cedulas/", 1))) throw new Call.HttpError(404, "No such path: " + call.path);
        for (JsonElement vehicle : vehiclesOf(call.user())) {
            for (String kind : new String[] {"cedulas_verdes", "cedulas_azules", "cedulas_habilitado"}) {
                if (!vehicle.getAsJsonObject().has(kind)) continue;
                for (JsonElement element : vehicle.getAsJsonObject().getAsJsonArray(kind)) {
                    JsonObject card = element.getAsJsonObject();
                    if (!card.get("numero_cedula").getAsString().equals(number)) continue;
                    card.addProperty("habilitada", true);
                    JsonObject activated = card(card);
                    activated.addProperty("lastUpdate", LocalDateTime.now().withNano(0).toString());
                    return activated;
                }
            }
        }
        throw new Call.HttpError(404, "No se encontró la cédula " + number);
    }
}
