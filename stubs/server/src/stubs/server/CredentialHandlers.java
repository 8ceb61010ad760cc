/*
 * Part of the stand-in for the app's back end: the gateway's (api2.service.example) credential
 * paths (CredentialsService), each answering the signed-in user's record from
 * stubs/data/credentials.json (404 when the user holds none), and the certificate downloads
 * (CredentialDownloadServices), each a small PDF made here and sent as Base64.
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
        PATHS.put("/andis-simbolo/obtener", "symbol");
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
        PATHS.put("/afip-mis-aportes/api/v1/misAportes", "jobs");
        PATHS.put("/subsidios/api/v1/obtenerNivelSubsidio", "subsidy");
        PATHS.put("/srt-art/api/v2/credencial", "art");
        PATHS.put("/anmac/api/v1/obtenerPermisos", "anmac");
    }

    private final JsonObject records;

    public CredentialHandlers(State state) throws IOException {
        records = state.data("credentials.json").getAsJsonObject();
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
