/*
 * Part of the stand-in for the app's back end: the gateway's (api2.service.example) credential
 * paths (CredentialsService), each answering the signed-in user's record from
 * stubs/data/credentials.json (404 when the user holds none), and the certificate downloads
 * (CredentialDownloadServices), each a small PDF made here and sent as Base64; and the digital
 * DNI's smart-dni paths (DniServices), keeping which DNIs are active on a device.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

public class CredentialHandlers {

    /** Credential path → the key of its record in a user's entry of credentials.json. */
    private static final Map<String, String> PATHS = new LinkedHashMap<>();

    static {
        PATHS.put("/aeronautica/api/v2/cma", "cma");
        PATHS.put("/aeronautica/api/v2/licencias", "aeronauticalLicences");
        PATHS.put("/colegio-abogados/api/v2/credencial", "publicLawyersGba");
        PATHS.put("/colegio-abogados/api/v2/caba/credencial", "publicLawyersCaba");
        PATHS.put("/escribanos/api/v1/credencialEscribanos", "notaryCaba");
        PATHS.put("/seguridad-vial/api/v2/licencia-nacional-digital", "driverLicense");
        PATHS.put("/api/v2/licencia-nautica/credencial", "nautical");
        PATHS.put("/prefectura/api/v1/credencialCostera", "prefecture");
        PATHS.put("/enacom/api/v1/obtenerCredencial", "enacom");
        PATHS.put("/enacom/api/v1/obtenerCredencialRaf", "enacomRaf");
        PATHS.put("/educacion-titulos/api/v1/titulos", "educationalDegrees");
        PATHS.put("/reincidencia/api/v1/miCertificadoAntecedentes", "criminalRecords");
        PATHS.put("/medico/api/v1/misMatriculas", "medicalLicenses");
        PATHS.put("/salud-prescripcion/api/v1/prescripciones", "prescriptions");
        PATHS.put("/salud-obra-social/api/v1/consultarCobertura", "medicalCoverage");
        PATHS.put("/incucai/api/v2/credencial_medula", "medullaDonation");
        PATHS.put("/incucai/api/v2/credencial_organos", "organDonation");
        PATHS.put("/incucai/api/v2/credencial_transplantado", "transplanted");
        PATHS.put("/andis-cud/api/v1/obtenerMiCertificadoCUD", "cud");
        PATHS.put("/minfra-paselibre/api/v2/paselibre", "freePass");
        PATHS.put("/api/v1/obtenerMisVacunas", "covid19");
        PATHS.put("/cannabis/api/v1/credencial", "cannabis");
        PATHS.put("/nomivac/api/v1/misVacunas", "vaccines");
        PATHS.put("/afip-mis-aportes/api/v1/misAportes", "jobs");
        PATHS.put("/subsidios/api/v1/obtenerNivelSubsidio", "subsidy");
        PATHS.put("/srt-art/api/v2/credencial", "art");
        PATHS.put("/anmac/api/v1/obtenerPermisos", "anmac");
    }

    private static final String SMART_DNI = "/smart-dni/api/";

    private final State state;
    private final JsonObject records;
    /** DNI number → state of its digital DNI ("ACTIVO" on a device, or "INVITADO" while provisioning). */
    private final Map<String, String> smartDni = new LinkedHashMap<>();

    public CredentialHandlers(State state) throws IOException {
        this.state = state;
        records = state.data("credentials.json").getAsJsonObject();
        records.entrySet().forEach(e -> {
            if (e.getValue().getAsJsonObject().has("smartDni")) smartDni.put(e.getKey(), e.getValue().getAsJsonObject().get("smartDni").getAsString());
        });
    }

    public void register(StubServer server) {
        for (Map.Entry<String, String> path : PATHS.entrySet()) {
            server.on("GET", StubServer.GATEWAY, path.getKey(), call -> {
                State.User user = call.user();
                // A dni names a child's record (free pass of a child) instead of the user's own.
                String dni = call.query.get("dni");
                return expand(record(dni == null ? user.dni() : dni, path.getValue()));
            });
        }
        // Paths that name another person (dni) or one record (id) answer from the same records.
        server.on("GET", StubServer.GATEWAY, "/salud-prescripcion/api/v1/prescripciones/*", this::prescription);
        server.on("GET", StubServer.GATEWAY, SMART_DNI + "v1/generarQR", this::dniQr);
        server.on("GET", StubServer.GATEWAY, SMART_DNI + "v1/smartDniInstalado", call -> {
            call.user();
            boolean active = "ACTIVO".equals(smartDni.get(call.query.get("dni")));
            return Map.of("codigo", active ? 200 : 404, "mensaje", active ? "Instalado" : "No instalado");
        });
        server.on("POST", StubServer.GATEWAY, SMART_DNI + "v2/solicitar", this::requestActivation);
        server.on("POST", StubServer.GATEWAY, SMART_DNI + "v2/eliminar", this::deleteFromDevice);
        server.on("PUT", StubServer.GATEWAY, SMART_DNI + "v2/cancelar", this::revoke);
        server.on("GET", StubServer.GATEWAY, "/educacion-titulos/api/v1/descargarTitulo/*", this::degreePdf);
        server.on("GET", StubServer.GATEWAY, "/constancia-cuil/api/v1/constancia-cuil", call -> {
            State.User user = call.user();
            return Map.of("constanciaCodificada", pdf("Constancia de CUIL " + user.profile.get("cuil").getAsString()
                    + " - " + name(user)));
        });
        server.on("GET", StubServer.GATEWAY, "/reincidencia/api/v1/miCertificadoAntecedentesDescargar", call -> {
            State.User user = call.user();
            JsonObject record = record(user, "criminalRecords").getAsJsonObject();
            return Map.of("codTramite", record.get("codTramite").getAsString(),
                    "pdf", pdf("Certificado de antecedentes penales " + record.get("codTramite").getAsString()
                            + " - " + name(user) + " - " + record.get("observacion").getAsString()));
        });
        server.on("GET", StubServer.GATEWAY, "/api/v1/obtenerMiVacunaCertificado", call -> {
            State.User user = call.user();
            record(user, "covid19");
            return Map.of("pdf", pdf("Certificado de vacunacion COVID-19 - " + name(user)));
        });
        server.on("GET", StubServer.GATEWAY, "/api/v1/obtenerCertificadoMenor", call -> {
            String dni = call.query.get("dni");
            call.user();
            record(String.valueOf(dni), "covid19");
            return Map.of("pdf", pdf("Certificado de vacunacion COVID-19 - DNI " + dni));
        });
    }

    /** The card data and QR of the user's (or a child's) DNI. */
    private Object dniQr(Call call) throws Call.HttpError {
        State.User user = call.user();
        String dni = call.query.getOrDefault("dni", user.dni());
        State.User holder = state.user(dni);
        if (!"ACTIVO".equals(smartDni.get(dni)) || holder == null) throw new Call.HttpError(404, "El DNI no esta activo");
        JsonObject data = new JsonObject();
        data.addProperty("dni", dni);
        data.addProperty("sexo", holder.profile.get("gender").getAsString());
        data.addProperty("apellido", holder.profile.get("last_name").getAsString());
        data.addProperty("nombre", holder.profile.get("first_name").getAsString());
        data.addProperty("qr", State.png("#000000", 200, 200));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("codigo", 200);
        reply.put("mensaje", "OK");
        reply.put("datos", data);
        return reply;
    }

    /** Asks for a DNI's activation: 409 while it is active on another device, else an invitation. */
    private Object requestActivation(Call call) throws Call.HttpError {
        call.user();
        String dni = call.required(call.json(), "dni");
        Map<String, Object> reply = new LinkedHashMap<>();
        if ("ACTIVO".equals(smartDni.get(dni))) {
            reply.put("codigo", 409);
            reply.put("mensaje", "El DNI ya se encuentra activo en otro dispositivo");
            reply.put("data", null);
            return reply;
        }
        smartDni.put(dni, "INVITADO");
        String code = java.util.UUID.nameUUIDFromBytes(("invite:" + dni).getBytes(StandardCharsets.UTF_8)).toString();
        reply.put("codigo", 200);
        reply.put("mensaje", "Invitacion generada");
        reply.put("data", Map.of("invitation_code", Base64.getUrlEncoder().encodeToString(code.getBytes(StandardCharsets.UTF_8)),
                "issuer_reference", "SDNI-" + dni, "provision_code", code));
        return reply;
    }

    /** Removes a DNI from the device it is active on (change of device). */
    private Object deleteFromDevice(Call call) throws Call.HttpError {
        call.user();
        String dni = call.required(call.json(), "dni");
        boolean active = smartDni.remove(dni) != null;
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("success", active);
        reply.put("estado", active);
        reply.put("codigo", active ? 200 : 404);
        reply.put("mensaje", active ? "DNI eliminado del dispositivo" : "El DNI no esta activo");
        reply.put("error", active ? null : "not_found");
        reply.put("error_description", active ? null : "El DNI no esta activo en ningun dispositivo");
        reply.put("data", dni);
        return reply;
    }

    /** Revokes (cancels) a DNI active on this device. */
    private Object revoke(Call call) throws Call.HttpError {
        call.user();
        String dni = call.required(call.json(), "dni");
        if (smartDni.remove(dni) == null) throw new Call.HttpError(404, "El DNI no esta activo");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("code", 200);
        data.put("status", "CANCELADO");
        data.put("statusMessage", "DNI revocado");
        data.put("documentNumber", dni);
        data.put("endpointId", Math.abs((long) dni.hashCode()));
        return Map.of("codigo", 200, "mensaje", "DNI revocado", "data", data);
    }

    /** The user's record under key; 404 when the user holds no such credential. */
    private JsonElement record(State.User user, String key) throws Call.HttpError {
        return record(user.dni(), key);
    }

    private JsonElement record(String dni, String key) throws Call.HttpError {
        JsonObject mine = records.has(dni) ? records.getAsJsonObject(dni) : null;
        if (mine == null || !mine.has(key)) throw new Call.HttpError(404, "El usuario no posee la credencial");
        return mine.get(key);
    }

    private Object prescription(Call call) throws Call.HttpError {
        String cuir = call.path.substring(call.path.lastIndexOf('/') + 1);
        JsonObject details = record(call.user(), "prescriptionDetails").getAsJsonObject();
        if (!details.has(cuir)) throw new Call.HttpError(404, "Prescripcion inexistente");
        return expand(details.get(cuir));
    }

    /** The degree certificate whose id the path names, as a PDF with its title and institution. */
    private Object degreePdf(Call call) throws Call.HttpError {
        State.User user = call.user();
        String id = call.path.substring(call.path.lastIndexOf('/') + 1);
        for (JsonElement element : record(user, "educationalDegrees").getAsJsonObject().getAsJsonArray("certificados")) {
            JsonObject degree = element.getAsJsonObject();
            if (degree.get("id").getAsString().equals(id)) {
                return Map.of("pdf", pdf(degree.get("tituloObtenido").getAsString() + " - "
                        + degree.get("institucionEducativa").getAsString() + " - " + name(user)));
            }
        }
        throw new Call.HttpError(404, "Titulo inexistente");
    }

    private static String name(State.User user) {
        return user.profile.get("first_name").getAsString() + " " + user.profile.get("last_name").getAsString();
    }

    /**
     * A copy of a record where "png:#RRGGBB" strings become a Base64 PNG of that colour and
     * "pdf:text" strings a Base64 PDF showing that text.
     */
    static JsonElement expand(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            element.getAsJsonObject().entrySet().forEach(e -> copy.add(e.getKey(), expand(e.getValue())));
            return copy;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            element.getAsJsonArray().forEach(e -> copy.add(expand(e)));
            return copy;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            String value = element.getAsString();
            if (value.startsWith("png:")) return new JsonPrimitive(State.png(value.substring(4), 320, 200));
            if (value.startsWith("pdf:")) return new JsonPrimitive(pdf(value.substring(4)));
        }
        return element;
    }

    /** A one-page PDF showing text (ASCII), as Base64. */
    static String pdf(String text) {
        String safe = text.replaceAll("[^\\x20-\\x7E]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String content = "BT /F1 14 Tf 40 780 Td (" + safe + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return Base64.getEncoder().encodeToString(out.toString().getBytes(StandardCharsets.US_ASCII));
    }
}
