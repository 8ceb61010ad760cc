/*
 * Part of the stand-in for the app's back end: the account paths of the ar.gob.selrorel screens,
 * the terms each user accepted (stubs/data/account.json), password recovery and the activation
 * mail, both for an address some user has.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.Map;

public class AccountHandlers {

    private final State state;
    private final JsonObject generalTerms;

    public AccountHandlers(State state) throws IOException {
        this.state = state;
        generalTerms = state.data("account.json").getAsJsonObject().getAsJsonObject("generalTerms");
    }

    public void register(StubServer server) {
        server.on("GET", StubServer.GATEWAY, "/profile/api/v1/terminos", this::terms);
        server.on("POST", StubServer.ID, "/api/v3/recover-password/", this::recoverPassword);
        server.on("POST", StubServer.ID, "/api/v3/resend-activation/", call -> userWithEmail(call) != null);
    }

    /** The user's terms: the general ones, active once the user accepted them. */
    private Object terms(Call call) throws Call.HttpError {
        String dni = call.user().dni();
        JsonObject general = new JsonObject();
        general.addProperty("term", "GENERAL");
        general.addProperty("is_active", String.valueOf(generalTerms.has(dni)));
        if (generalTerms.has(dni)) general.add("created", generalTerms.get(dni));
        JsonArray terms = new JsonArray();
        terms.add(general);
        return terms;
    }

    private State.User userWithEmail(Call call) throws Call.HttpError {
        String email = call.required(call.json(), "email");
        for (State.User user : state.users.values()) {
            if (user.profile.has("email") && email.equalsIgnoreCase(user.profile.get("email").getAsString())) return user;
        }
        return null;
    }

    /** Sends the recovery mail to an address some user has; any other is answered as an error. */
    private Object recoverPassword(Call call) throws Call.HttpError {
        return Map.of("error", userWithEmail(call) == null);
    }
}
