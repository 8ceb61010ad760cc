/*
 * Part of the stand-in for the app's back end: sign-in. The web page AuthenticatorFragment loads
 * (front-app.example) checks the user's DNI and password and, on success, sets the "token" and
 * "refresh_token" cookies and redirects to LOGIN_DONE, the URL the app's login interceptor catches.
 * Also the ID server's paths (id.service.example) and AuthInterceptor's refresh (auth.example).
 */
package stubs.server;

import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.Map;

public class AuthHandlers {

    /** Where a successful sign-in redirects, with the token cookies set. */
    public static final String LOGIN_DONE = "https://" + StubServer.FRONT + "/login/success";

    private final State state;

    public AuthHandlers(State state) {
        this.state = state;
    }

    public void register(StubServer server) {
        server.on("GET", StubServer.FRONT, "/", call -> signInPage(200, ""));
        server.on("POST", StubServer.FRONT, "/login", this::signIn);
        server.on("GET", StubServer.FRONT, "/login/success", call -> Reply.html(200, page("<p>Sesión iniciada.</p>")));
        server.on("GET", StubServer.ID, "/api/me/", call -> call.user().profile);
        server.on("POST", StubServer.ID, "/api/v3/sid/", this::validateIdentity);
        server.on("POST", StubServer.ID, "/api/v3/device/", this::registerDevice);
        server.on("POST", StubServer.ID, "/api/v3/refresh-token/", this::refreshToken);
        server.on("POST", StubServer.AUTH, "/api/v3/refresh-token/", this::refreshToken);
    }

    private static String page(String content) {
        return "<!DOCTYPE html><html lang=\"es\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>Ingresar</title></head>"
                + "<body style=\"font-family:sans-serif;margin:24px\">" + content + "</body></html>";
    }

    private Reply signInPage(int status, String error) {
        return Reply.html(status, page("<h1>Ingresá con tu DNI</h1>"
                + (error.isEmpty() ? "" : "<p id=\"error\" style=\"color:#c00\">" + error + "</p>")
                + "<form method=\"post\" action=\"/login\">"
                + "<p><label>Número de DNI<br><input name=\"username\" inputmode=\"numeric\" required></label></p>"
                + "<p><label>Contraseña<br><input name=\"password\" type=\"password\" required></label></p>"
                + "<p><button type=\"submit\">Ingresar</button></p></form>"
                + "<p><a href=\"#\" onclick=\"document.dispatchEvent(new CustomEvent('SignUp'));return false\">Crear cuenta</a></p>"));
    }

    private Object signIn(Call call) {
        Map<String, String> form = call.form();
        State.User user = state.user(form.getOrDefault("username", "").trim());
        if (user == null || !user.password.equals(form.get("password"))) {
            return signInPage(401, "DNI o contraseña incorrectos.");
        }
        return Reply.redirect(LOGIN_DONE)
                .header("Set-Cookie", "token=" + state.tokens.access(user) + "; Path=/; Secure")
                .header("Set-Cookie", "refresh_token=" + state.tokens.refresh(user) + "; Path=/; Secure");
    }

    /** Bearer JSON as the app reads it (access_token, refresh_token, token_type, expires_in). */
    private Map<String, Object> bearer(State.User user) {
        return Map.of("access_token", state.tokens.access(user), "refresh_token", state.tokens.refresh(user),
                "token_type", "JWT", "expires_in", Tokens.ACCESS_SECONDS);
    }

    /** New tokens for a valid refresh token; a biometric token (X-FID), when sent, must be this user's. */
    private Object refreshToken(Call call) throws Call.HttpError {
        JsonObject claims = state.tokens.verify(call.required(call.json(), "token"), "refresh");
        State.User user = claims == null ? null : state.user(claims.get("sub").getAsString());
        if (user == null) throw new Call.HttpError(401, "Invalid or expired refresh token");
        String faceId = call.header("X-FID");
        if (faceId != null && !faceId.isEmpty() && !faceId.equals("null") && state.tokens.verifyFaceId(faceId, user) == null) {
            throw new Call.HttpError(401, "Invalid biometric token");
        }
        return bearer(user);
    }

    /** Identity check: a face match at or above the threshold raises the user to the validated level. */
    private Object validateIdentity(Call call) throws Call.HttpError {
        State.User user = call.user();
        JsonObject body = call.json();
        float confidence;
        try {
            confidence = Float.parseFloat(call.required(body, "faceMatch"));
        } catch (NumberFormatException e) {
            throw new Call.HttpError(400, "faceMatch is not a number");
        }
        call.required(body, "deviceId");
        JsonObject result = new JsonObject();
        if (confidence < Float.parseFloat(state.setting("biometricValidationPercentage"))) {
            result.addProperty("error", true);
            result.addProperty("messages", "La validación biométrica no alcanzó el nivel requerido");
        } else {
            user.profile.addProperty("validation_level", Integer.parseInt(state.setting("validationValue")));
            user.profile.addProperty("validation_date", LocalDate.now().toString());
            user.profile.addProperty("validation_origin", "BIOMETRIA");
            result.addProperty("error", false);
            result.add("messages", null);
        }
        return Map.of("result", result);
    }

    private Object registerDevice(Call call) throws Call.HttpError {
        State.User user = call.user();
        JsonObject body = call.json();
        call.required(body, "tokenId");
        user.devices.put(call.required(body, "deviceId"), body);
        return Map.of("success", true, "msg", "Dispositivo registrado");
    }
}
