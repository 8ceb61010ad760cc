/*
 * Part of the stand-in for the app's back end: the account paths of the ar.gob.selrorel screens,
 * the terms each user accepted (stubs/data/account.json), registering an account for a DNI that has
 * none, password recovery and the activation mail, both for an address some user has.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.List;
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
        server.on("POST", StubServer.ID, "/api/v3/register/", this::register);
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

    /** Creates the unvalidated account of a DNI that has none; a taken DNI is answered as an error. */
    private Object register(Call call) throws Call.HttpError {
        JsonObject form = call.json();
        String dni = call.required(form, "dni_number");
        if (state.user(dni) != null) return Map.of("error", true);
        JsonObject profile = new JsonObject();
        for (String key : List.of("first_name", "last_name", "gender", "birthdate", "email", "country", "province_name")) {
            if (form.has(key)) profile.add(key, form.get(key));
        }
        profile.addProperty("id_type", "DNI");
        profile.addProperty("id_number", dni);
        profile.addProperty("dni_type", "DNI");
        profile.addProperty("dni_number", dni);
        profile.addProperty("validation_level", 0);
        profile.addProperty("do_dni_match_cuil", true);
        profile.addProperty("email_verified", false);
        JsonObject account = new JsonObject();
        account.add("profile", profile);
        account.addProperty("password", call.required(form, "password"));
        state.users.put(dni, new State.User(account));
        return Map.of("error", false);
    }
}
