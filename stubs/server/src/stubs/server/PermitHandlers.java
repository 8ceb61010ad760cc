/*
 * Part of the stand-in for the app's back end: the gateway's (api2.service.example) movement
 * permit path the ar.gob.selrorel screens call (FreeMovementPermissionStore): the signed-in
 * user's permit with its QR as a PNG (404 when the user holds none). Data from
 * stubs/data/permits.json.
 */
package stubs.server;

import com.google.gson.JsonObject;
import java.io.IOException;

public class PermitHandlers {

    private final JsonObject permits;

    public PermitHandlers(State state) throws IOException {
        permits = state.data("permits.json").getAsJsonObject();
    }

    public void register(StubServer server) {
        server.on("GET", StubServer.GATEWAY, "/certificado-circulacion/api/v1/permiso", call -> {
            String dni = call.user().dni();
            if (!permits.has(dni)) throw new Call.HttpError(404, "El usuario no posee permiso de circulacion");
            JsonObject permit = permits.getAsJsonObject(dni).deepCopy();
            permit.addProperty("qr", State.png("#000000", 200, 200));
            return permit;
        });
    }
}
