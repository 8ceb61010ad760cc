/*
 * Part of the stand-in for the app's back end: the gateway's (api2.service.example) children paths:
 * the minors linked to the signed-in user (list, link, unlink) and, for a linked child, the
 * disability certificate (CUD) and vaccination record. Records come from stubs/data/sons.json: the
 * linked DNIs keyed by the user's DNI, the "registry" of minors a DNI may name, their "records".
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SonsHandlers {

    private static final String MINORS = "/servicio-menores/api/v1/";

    private final JsonObject data;
    /** The DNIs of the children each user has linked, by the user's DNI. */
    private final Map<String, List<String>> linked = new HashMap<>();

    public SonsHandlers(State state) throws IOException {
        data = state.data("sons.json").getAsJsonObject();
    }

    public void register(StubServer server) {
        server.on("GET", StubServer.GATEWAY, MINORS + "listarMenores", this::list);
        server.on("POST", StubServer.GATEWAY, MINORS + "vincularMenor", this::link);
        server.on("DELETE", StubServer.GATEWAY, MINORS + "desvincularMenor", this::unlink);
        server.on("GET", StubServer.GATEWAY, "/andis-cud/api/v1/obtenerCertificadoCUDMenor", this::cud);
        // The user's own vaccines are served on this path without "dni"; with it, a linked child's.
        server.on("GET", StubServer.GATEWAY, "/nomivac/api/v1/misVacunas?dni", this::vaccines);
    }

    private List<String> linkedOf(State.User user) {
        return linked.computeIfAbsent(user.dni(), dni -> {
            List<String> dnis = new ArrayList<>();
            if (data.has(dni)) data.getAsJsonArray(dni).forEach(child -> dnis.add(child.getAsString()));
            return dnis;
        });
    }

    /** The registry's record of a minor, or null. */
    private JsonObject minor(String dni) {
        for (JsonElement element : data.getAsJsonArray("registry")) {
            if (element.getAsJsonObject().get("dni").getAsString().equals(dni)) return element.getAsJsonObject();
        }
        return null;
    }

    private Object list(Call call) throws Call.HttpError {
        JsonArray hits = new JsonArray();
        for (String dni : linkedOf(call.user())) hits.add(minor(dni));
        JsonObject response = new JsonObject();
        response.addProperty("total", hits.size());
        response.add("hits", hits);
        response.addProperty("lastUpdate", LocalDateTime.now().withNano(0).toString());
        return response;
    }

    /** Links a minor the registry knows; one already linked, or unknown, is refused. */
    private Object link(Call call) throws Call.HttpError {
        List<String> children = linkedOf(call.user());
        String dni = call.required(call.json(), "dni");
        if (children.contains(dni)) throw new Call.HttpError(409, "El menor con DNI " + dni + " ya está vinculado");
        JsonObject minor = minor(dni);
        if (minor == null) throw new Call.HttpError(404, "No se encontró un menor con DNI " + dni);
        children.add(dni);
        return minor;
    }

    private Object unlink(Call call) throws Call.HttpError {
        String dni = call.query.getOrDefault("dni", "");
        if (!linkedOf(call.user()).remove(dni)) throw new Call.HttpError(404, "El menor con DNI " + dni + " no está vinculado");
        return Map.of("success", true, "msg", "Menor desvinculado");
    }

    /** A record of a child linked to the user; 404 when the child has none. */
    private JsonObject record(Call call, String name) throws Call.HttpError {
        String dni = call.query.getOrDefault("dni", "");
        if (!linkedOf(call.user()).contains(dni)) throw new Call.HttpError(403, "El menor con DNI " + dni + " no está vinculado");
        JsonObject records = data.getAsJsonObject("records");
        if (!records.has(dni) || !records.getAsJsonObject(dni).has(name)) throw new Call.HttpError(404, "Sin registros para el DNI " + dni);
        return records.getAsJsonObject(dni);
    }

    private Object cud(Call call) throws Call.HttpError {
        String dni = call.query.get("dni");
        JsonObject cud = record(call, "cud").getAsJsonObject("cud").deepCopy();
        JsonObject minor = minor(dni);
        cud.addProperty("numeroDni", dni);
        cud.add("nombre", minor.get("nombre"));
        cud.add("apellido", minor.get("apellido"));
        cud.addProperty("credencialFrente64", State.png("#1F6F8B", 320, 200));
        cud.addProperty("credencialDorso64", State.png("#1F6F8B", 320, 200));
        cud.addProperty("qr64", State.png("#000000", 120, 120));
        cud.addProperty("cudPdf64", CredentialHandlers.pdf("Certificado Unico de Discapacidad "
                + cud.get("numeroCud").getAsString() + " - DNI " + dni));
        cud.addProperty("lastUpdate", LocalDateTime.now().withNano(0).toString());
        return cud;
    }

    /** The child's vaccine applications in the national vaccination record's shape. */
    private Object vaccines(Call call) throws Call.HttpError {
        String dni = call.query.get("dni");
        JsonObject minor = minor(dni);
        JsonArray applications = new JsonArray();
        int id = 1;
        for (JsonElement element : record(call, "vacunas").getAsJsonArray("vacunas")) {
            JsonObject vaccine = element.getAsJsonObject();
            JsonObject application = new JsonObject();
            application.add("apellido", minor.get("apellido"));
            application.add("nombre", minor.get("nombre"));
            application.addProperty("nrodoc", dni);
            application.add("sexo", minor.get("sexo"));
            application.addProperty("fechaNacimiento", minor.get("fecha_nacimiento").getAsString() + " 00:00:00");
            application.addProperty("fechaAplicacion", vaccine.get("fecha").getAsString() + " 00:00:00");
            application.addProperty("fechaRegistro", vaccine.get("fecha").getAsString() + " 00:00:00");
            application.addProperty("idCmdbPersona", Long.parseLong(dni));
            application.addProperty("idSniAplicacion", id++);
            application.addProperty("idSniAplicacionCondicion", 1);
            application.addProperty("idSniVacuna", vaccine.get("vacuna").getAsString().hashCode() & 0xffff);
            application.addProperty("idSniVacunaEsquema", 1);
            application.addProperty("idTipoDoc", 1);
            application.add("lote", vaccine.get("lote"));
            application.add("nombreGeneralVacuna", vaccine.get("vacuna"));
            application.add("sniVacunaNombre", vaccine.get("vacuna"));
            application.add("sniDosisNombre", vaccine.get("dosis"));
            application.addProperty("sniDosisOrden", String.valueOf(id - 1));
            application.addProperty("sniAplicacionCondicionNombre", "Calendario nacional");
            application.addProperty("sniTipoExcepcionNombre", "");
            application.addProperty("sniVacunaEsquemaNombre", "Calendario nacional");
            application.add("origenNombre", vaccine.get("lugar"));
            application.addProperty("origenCodigo", "");
            application.addProperty("origenLocalidad", "Ciudad Soltario");
            application.addProperty("origenDepartamento", "Centro");
            application.addProperty("origenProvincia", "Provincia Soltario");
            applications.add(application);
        }
        JsonObject wrapper = new JsonObject();
        wrapper.add("aplicacionVacunaCiudadano", applications);
        JsonObject response = new JsonObject();
        response.add("aplicacionesVacunasCiudadano", wrapper);
        response.addProperty("qr", State.png("#000000", 120, 120));
        response.addProperty("resultado", "OK");
        response.addProperty("status", "200");
        response.addProperty("timestamp", LocalDateTime.now().withNano(0).toString());
        response.addProperty("lastUpdate", LocalDateTime.now().withNano(0).toString());
        return response;
    }
}
