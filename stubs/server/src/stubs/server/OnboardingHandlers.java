/*
 * Part of the stand-in for the app's back end: the onboarding server (onboarding.service.example)
 * the onboarding SDK calls. face/login compares the selfie with the face the user registered
 * (stubs/data/onboarding.json, keyed by DNI) by a plain stand-in rule, the share of pixels of the
 * two images (both scaled to 32x32) whose colours lie close together, and answers it as the
 * confidence; the SDK's log paths keep what they are sent. Every call must carry the apikey
 * header the app is initialised with.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

public class OnboardingHandlers {

    /** Answer code of a face login that was compared. */
    static final int FACE_COMPARED = 2003;

    private static final int SIDE = 32;
    private static final int TOLERANCE = 48;

    private final State state;
    /** Registered faces by DNI. */
    private final Map<String, BufferedImage> faces = new HashMap<>();
    /** Logs the SDK sent (saveLog/, saveGestureLog/). */
    public final List<JsonObject> logs = new ArrayList<>();

    public OnboardingHandlers(State state) throws IOException {
        this.state = state;
        for (Map.Entry<String, JsonElement> entry : state.data("onboarding.json").getAsJsonObject().entrySet()) {
            faces.put(entry.getKey(), image(entry.getValue().getAsJsonObject().get("face").getAsString()));
        }
    }

    public void register(StubServer server) {
        server.on("POST", StubServer.ONBOARDING, "/face/login", this::faceLogin);
        server.on("POST", StubServer.ONBOARDING, "/saveLog/", this::saveLog);
        server.on("POST", StubServer.ONBOARDING, "/saveGestureLog/", this::saveLog);
    }

    private void checkApiKey(Call call) throws Call.HttpError {
        if (!state.setting("clientSecretTwo").equals(call.header("apikey"))) {
            throw new Call.HttpError(401, "Invalid apikey");
        }
    }

    private Object faceLogin(Call call) throws Call.HttpError {
        checkApiKey(call);
        JsonObject body = call.json();
        String dni = call.required(body, "userName");
        BufferedImage registered = faces.get(dni);
        if (registered == null) throw new Call.HttpError(404, "No face registered for " + dni);
        JsonArray selfies = body.has("selfieList") ? body.getAsJsonArray("selfieList") : new JsonArray();
        if (selfies.isEmpty()) throw new Call.HttpError(400, "Missing selfieList");
        BufferedImage selfie = image(call.required(selfies.get(0).getAsJsonObject(), "file"));
        if (selfie == null) throw new Call.HttpError(400, "The selfie is not an image");
        float confidence = similarity(scaled(registered), scaled(selfie));
        Map<String, Object> result = new HashMap<>();
        result.put("code", FACE_COMPARED);
        result.put("message", "Rostro comparado");
        result.put("confidence", String.format(java.util.Locale.ROOT, "%.4f", confidence));
        result.put("identical", confidence >= Float.parseFloat(state.setting("biometricValidationPercentage")));
        result.put("faceLoginGuid", java.util.UUID.randomUUID().toString());
        return result;
    }

    private Object saveLog(Call call) throws Call.HttpError {
        logs.add(call.json());
        return Map.of("code", 0, "message", "Log guardado");
    }

    private static BufferedImage image(String base64) {
        try {
            return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    private static BufferedImage scaled(BufferedImage image) {
        BufferedImage out = new BufferedImage(SIDE, SIDE, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = out.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        graphics.drawImage(image, 0, 0, SIDE, SIDE, null);
        graphics.dispose();
        return out;
    }

    /** Share of pixels whose red, green and blue each differ by at most TOLERANCE. */
    private static float similarity(BufferedImage a, BufferedImage b) {
        int close = 0;
        for (int y = 0; y < SIDE; y++) {
            for (int x = 0; x < SIDE; x++) {
                int p = a.getRGB(x, y), q = b.getRGB(x, y);
                int diff = 0;
                for (int shift = 0; shift <= 16; shift += 8) {
                    diff = Math.max(diff, Math.abs((p >> shift & 0xff) - (q >> shift & 0xff)));
                }
                if (diff <= TOLERANCE) close++;
            }
        }
        return close / (float) (SIDE * SIDE);
    }
}
