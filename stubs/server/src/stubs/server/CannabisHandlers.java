/*
 * Part of the stand-in for the app's back end: the cannabis programme's credential PDFs, which the
 * ar.gob.selrorel cannabis screen downloads by the URL a procedure (tramite) of the credential
 * carries (stubs/data/credentials.json). The PDF names the procedure; an unknown one is refused.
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
