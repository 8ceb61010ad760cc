/*
 * Part of the stand-in for the app's back end: the gateway's (api2.service.example) paths the home
 * screen loads: voucher availability, the holiday calendar, the news and the user's voting place;
 * and the profile web page (front-app.portal.example) ProfileFragment shows with the session's
 * "idToken" cookie. Data from stubs/data/home.json, per user by DNI.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

public class HomeHandlers {

    private final JsonObject data;

    private final State state;

    public HomeHandlers(State state) throws IOException {
        this.state = state;
        data = state.data("home.json").getAsJsonObject();
    }

    public void register(StubServer server) {
        server.on("GET", StubServer.GATEWAY, "/vouchers/api/v1/has-vouchers", this::hasVouchers);
        server.on("GET", StubServer.GATEWAY, "/feriados/api/v1/feriados", call -> holidays());
        server.on("GET", StubServer.GATEWAY, "/backend-soltario/api/novedades", call -> news());
        server.on("GET", StubServer.GATEWAY, "/padron/api/v2/mipadron", this::votingPlace);
        server.on("GET", StubServer.PORTAL, "/profile", this::profilePage);
    }

    private JsonObject record(Call call) throws Call.HttpError {
        JsonObject users = data.getAsJsonObject("users");
        String dni = call.user().dni();
        return users.has(dni) ? users.getAsJsonObject(dni) : new JsonObject();
    }

    /** 200 while the user has vouchers to redeem; 400 (the app's "none") otherwise. */
    private Object hasVouchers(Call call) throws Call.HttpError {
        JsonObject record = record(call);
        if (!record.has("hasVouchers") || !record.get("hasVouchers").getAsBoolean()) {
            throw new Call.HttpError(400, "El usuario no tiene vouchers");
        }
        return Map.of("status", "OK");
    }

    /** The fixed-date holidays ("dd/MM") of this year and the next, dated "dd/MM/yyyy". */
    private Object holidays() {
        JsonArray calendar = new JsonArray();
        int year = LocalDate.now().getYear();
        for (int y = year; y <= year + 1; y++) {
            for (JsonElement element : data.getAsJsonArray("holidays")) {
                JsonObject holiday = element.getAsJsonObject().deepCopy();
                holiday.addProperty("fecha", holiday.get("fecha").getAsString() + "/" + y);
                calendar.add(holiday);
            }
        }
        return calendar;
    }

    private Object news() {
        Map<String, Object> response = new HashMap<>();
        response.put("data", data.getAsJsonArray("news"));
        response.put("error", false);
        response.put("developerMessage", "");
        response.put("expires_in", "86400");
        return response;
    }

    /** The user's entries in the electoral roll; 404 when the user is in none. */
    private Object votingPlace(Call call) throws Call.HttpError {
        JsonObject record = record(call);
        if (!record.has("padron") || record.getAsJsonArray("padron").isEmpty()) {
            throw new Call.HttpError(404, "No se encontró el padrón");
        }
        return record.getAsJsonArray("padron");
    }

    /** The signed-in user's profile, for the access token in the "idToken" cookie; 401 without one. */
    private Object profilePage(Call call) {
        String cookies = call.header("Cookie");
        String token = null;
        for (String cookie : cookies == null ? new String[0] : cookies.split(";\\s*")) {
            if (cookie.startsWith("idToken=")) token = cookie.substring("idToken=".length());
        }
        JsonObject claims = token == null ? null : state.tokens.verify(token, "access");
        State.User user = claims == null ? null : state.user(claims.get("sub").getAsString());
        if (user == null) return Reply.html(401, page("<p>Tu sesión venció. Volvé a ingresar.</p>"));
        JsonObject profile = user.profile;
        return Reply.html(200, page("<h1>" + profile.get("first_name").getAsString() + " " + profile.get("last_name").getAsString()
                + "</h1><p>DNI " + user.dni() + "</p><p>" + profile.get("email").getAsString() + "</p>"));
    }

    private static String page(String content) {
        return "<!DOCTYPE html><html lang=\"es\"><head><meta charset=\"utf-8\"><title>Mi perfil</title></head>"
                + "<body style=\"font-family:sans-serif;margin:24px\">" + content + "</body></html>";
    }
}
