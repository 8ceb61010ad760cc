/*
 * Part of the stand-in for the app's back end: the in-memory state every handler works on, loaded
 * from the data files (users.json, splashes.json, services.json) and the settings file shared with
 * the native key library stand-in.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import javax.imageio.ImageIO;

public class State {

    /** One account: its profile as /api/me/ returns it, its password and what it has registered. */
    public static class User {
        public final JsonObject profile;
        public final String password;
        public final String avatarColor;
        /** Section constants (services.json) this user is entitled to. */
        public final List<String> sections = new ArrayList<>();
        public boolean servicesInitialized;
        /** Devices registered on the ID server (api/v3/device/), by deviceId. */
        public final Map<String, JsonObject> devices = new LinkedHashMap<>();
        /** Push tokens registered on the gateway (registrarDeviceToken), by device. */
        public final Map<String, JsonObject> deviceTokens = new LinkedHashMap<>();

        User(JsonObject data) {
            profile = data.getAsJsonObject("profile");
            password = data.get("password").getAsString();
            avatarColor = data.has("avatarColor") ? data.get("avatarColor").getAsString() : null;
            if (data.has("sections")) data.getAsJsonArray("sections").forEach(s -> sections.add(s.getAsString()));
            servicesInitialized = data.has("servicesInitialized") && data.get("servicesInitialized").getAsBoolean();
        }

        public String dni() {
            return profile.get("dni_number").getAsString();
        }

        public int validationLevel() {
            return profile.get("validation_level").getAsInt();
        }
    }

    public final Properties settings = new Properties();
    public final Tokens tokens;
    /** Users by DNI number. */
    public final Map<String, User> users = new LinkedHashMap<>();
    public final JsonArray splashes;
    public final JsonObject services;
    private final Path dataDir;

    public State(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        String settingsPath = System.getenv("SOLTARIO_STUB_SETTINGS");
        Path settingsFile = settingsPath != null && !settingsPath.isEmpty()
                ? Path.of(settingsPath) : dataDir.toAbsolutePath().getParent().resolve("settings.properties");
        try (Reader in = Files.newBufferedReader(settingsFile, StandardCharsets.UTF_8)) {
            settings.load(in);
        }
        tokens = new Tokens(settings);
        for (JsonElement user : read(dataDir.resolve("users.json")).getAsJsonArray()) {
            User loaded = new User(user.getAsJsonObject());
            users.put(loaded.dni(), loaded);
        }
        splashes = read(dataDir.resolve("splashes.json")).getAsJsonArray();
        services = read(dataDir.resolve("services.json")).getAsJsonObject();
    }

    public User user(String dni) {
        return users.get(dni);
    }

    /** The value of a settings key; fails when it is missing. */
    public String setting(String key) {
        String value = settings.getProperty(key);
        if (value == null) throw new IllegalStateException("Missing setting " + key);
        return value;
    }

    /** The parsed contents of stubs/data/[name], for a handler that keeps its own records. */
    public JsonElement data(String name) throws IOException {
        return read(dataDir.resolve(name));
    }

    private static JsonElement read(Path file) throws IOException {
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in);
        }
    }

    /** A width x height PNG of one colour ("#RRGGBB"), as Base64. */
    public static String png(String color, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.decode(color));
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
