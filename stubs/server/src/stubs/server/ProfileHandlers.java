/*
 * Part of the stand-in for the app's back end: the gateway's (api2.service.example) splashes and
 * the profile paths the sign-in calls (services, default services, avatar, push token).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

public class ProfileHandlers {

    private static final String PROFILE = "/profile/api/v1/";

    private final State state;

    public ProfileHandlers(State state) {
        this.state = state;
    }

    public void register(StubServer server) {
        server.on("GET", StubServer.GATEWAY, "/backend-soltario/api/splashes", call -> splashes());
        server.on("POST", StubServer.GATEWAY, PROFILE + "inicializarServicios", this::initializeServices);
        server.on("GET", StubServer.GATEWAY, PROFILE + "obtenerServicios", this::services);
        server.on("GET", StubServer.GATEWAY, PROFILE + "serviciosDefault", call -> {
            call.user();
            return state.services.getAsJsonArray("defaults");
        });
        server.on("GET", StubServer.GATEWAY, PROFILE + "miAvatar", this::avatar);
        server.on("POST", StubServer.GATEWAY, PROFILE + "registrarDeviceToken", this::registerDeviceToken);
    }

    /** The splashes whose from/until dates include today, each with its image as a Base64 PNG. */
    private Object splashes() {
        LocalDate today = LocalDate.now();
        JsonArray data = new JsonArray();
        for (JsonElement element : state.splashes) {
            JsonObject splash = element.getAsJsonObject();
            if (splash.has("from") && today.isBefore(LocalDate.parse(splash.get("from").getAsString()))) continue;
            if (splash.has("until") && today.isAfter(LocalDate.parse(splash.get("until").getAsString()))) continue;
            JsonObject item = new JsonObject();
            for (String field : new String[] {"id", "title", "src", "time", "tags"}) item.add(field, splash.get(field));
            item.addProperty("srcbase64", State.png(splash.get("color").getAsString(), 360, 640));
            data.add(item);
        }
        Map<String, Object> response = new HashMap<>();
        response.put("data", data);
        response.put("error", false);
        response.put("developerMessage", "");
        response.put("expires_in", "86400");
        return response;
    }

    /** Associates to the user the service sections it is entitled to. */
    private Object initializeServices(Call call) throws Call.HttpError {
        call.user().servicesInitialized = true;
        return Map.of("success", true, "msg", "Servicios inicializados");
    }

    /** The user's sections with their services; 404 while none are associated. */
    private Object services(Call call) throws Call.HttpError {
        State.User user = call.user();
        if (!user.servicesInitialized) throw new Call.HttpError(404, "El usuario no tiene servicios asociados");
        JsonArray sections = new JsonArray();
        for (JsonElement section : state.services.getAsJsonArray("sections")) {
            if (user.sections.contains(section.getAsJsonObject().get("constante").getAsString())) sections.add(section);
        }
        return sections;
    }

    private Object avatar(Call call) throws Call.HttpError {
        State.User user = call.user();
        JsonObject avatar = new JsonObject();
        avatar.addProperty("avatar", user.avatarColor == null ? null : State.png(user.avatarColor, 128, 128));
        return avatar;
    }

    private Object registerDeviceToken(Call call) throws Call.HttpError {
        State.User user = call.user();
        JsonObject body = call.json();
        call.required(body, "token");
        user.deviceTokens.put(call.required(body, "dispositivo"), body);
        return Map.of("success", true, "msg", "Token registrado");
    }
}
