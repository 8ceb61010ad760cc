/*
 * Part of the stand-in for the app's back end: the cannabis credential as the ar.gob.selrorel
 * screens read it (formato=url: each procedure (tramite) carries its PDF's URL, where the newer
 * app reads the Base64 PDF of stubs/data/credentials.json), and those PDFs. The PDF names the
 * procedure; an unknown one is refused.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.Base64;
import java.util.Map;

public class CannabisHandlers {

    private final JsonObject records;

    public CannabisHandlers(State state) throws IOException {
        records = state.data("credentials.json").getAsJsonObject();
    }

    public void register(StubServer server) {
        server.on("GET", StubServer.GATEWAY, "/cannabis/api/v1/credencial?formato", call -> {
            String dni = call.user().dni();
            JsonElement cannabis = records.has(dni) ? records.getAsJsonObject(dni).get("cannabis") : null;
            if (cannabis == null) throw new Call.HttpError(404, "El usuario no posee la credencial");
            JsonObject copy = cannabis.getAsJsonObject().deepCopy();
            for (JsonElement tramite : copy.getAsJsonArray("tramites")) {
                tramite.getAsJsonObject().addProperty("credencialPdf", "https://" + StubServer.GATEWAY
                        + "/cannabis/api/v1/credencial/pdf?tramite=" + tramite.getAsJsonObject().get("numeroTramite").getAsString());
            }
            return copy;
        });
        server.on("GET", StubServer.GATEWAY, "/cannabis/api/v1/credencial/pdf", call -> {
            String number = call.query.get("tramite");
            for (Map.Entry<String, JsonElement> user : records.entrySet()) {
                JsonObject cannabis = user.getValue().getAsJsonObject().getAsJsonObject("cannabis");
                if (cannabis == null) continue;
                for (JsonElement tramite : cannabis.getAsJsonArray("tramites")) {
                    if (tramite.getAsJsonObject().get("numeroTramite").getAsString().equals(number)) {
                        String text = "Credencial REPROCANN " + number + " - DNI " + user.getKey();
                        return new Reply(200, "application/pdf", Base64.getDecoder().decode(CredentialHandlers.pdf(text)));
                    }
                }
            }
            throw new Call.HttpError(404, "Tramite inexistente");
        });
    }
}
