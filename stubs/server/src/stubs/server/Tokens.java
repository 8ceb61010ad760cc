/*
 * Part of the stand-in for the app's back end: issues and checks the RS256 JWTs of the sign-in
 * (access and refresh tokens, signed with jwtPrivateKey, checked by the app with publicKey) and
 * checks the app's biometric token (X-FID, signed by the app, checked with tokenFaceIdPublic).
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Properties;
import java.util.UUID;

public class Tokens {

    /** Access tokens outlive the app's three-hour "near expiry" window. */
    public static final long ACCESS_SECONDS = 12 * 3600;
    public static final long REFRESH_SECONDS = 30L * 24 * 3600;

    private final PrivateKey signingKey;
    private final PublicKey verifyingKey;
    private final PublicKey faceIdKey;
    private final String issuer;
    private final String validationKey;

    Tokens(Properties settings) {
        try {
            KeyFactory rsa = KeyFactory.getInstance("RSA");
            signingKey = rsa.generatePrivate(new PKCS8EncodedKeySpec(decode(settings.getProperty("jwtPrivateKey"))));
            verifyingKey = rsa.generatePublic(new X509EncodedKeySpec(decode(settings.getProperty("publicKey"))));
            faceIdKey = rsa.generatePublic(new X509EncodedKeySpec(decode(settings.getProperty("tokenFaceIdPublic"))));
        } catch (GeneralSecurityException | NullPointerException e) {
            throw new IllegalStateException("Bad or missing keys in the settings file", e);
        }
        issuer = settings.getProperty("issuer");
        validationKey = settings.getProperty("validationKey");
    }

    private static byte[] decode(String base64) {
        return Base64.getMimeDecoder().decode(base64);
    }

    /** A new access token for the user, carrying its validation level. */
    public String access(State.User user) {
        JsonObject claims = claims(user, "access", ACCESS_SECONDS);
        claims.addProperty(validationKey, user.validationLevel());
        claims.addProperty("name", user.profile.get("first_name").getAsString() + " "
                + user.profile.get("last_name").getAsString());
        return sign(claims);
    }

    public String refresh(State.User user) {
        return sign(claims(user, "refresh", REFRESH_SECONDS));
    }

    private JsonObject claims(State.User user, String type, long seconds) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", issuer);
        claims.addProperty("sub", user.dni());
        claims.addProperty("typ", type);
        claims.addProperty("jti", UUID.randomUUID().toString());
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + seconds);
        return claims;
    }

    private String sign(JsonObject claims) {
        Base64.Encoder url = Base64.getUrlEncoder().withoutPadding();
        String input = url.encodeToString("{\"alg\":\"RS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + url.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(signingKey);
            signature.update(input.getBytes(StandardCharsets.US_ASCII));
            return input + "." + url.encodeToString(signature.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The claims of one of our tokens of this type ("access", "refresh"), or null if forged, expired or of another type. */
    public JsonObject verify(String token, String type) {
        JsonObject claims = verify(token, verifyingKey);
        return claims != null && type.equals(string(claims, "typ")) && issuer.equals(string(claims, "iss")) ? claims : null;
    }

    /** The claims of the app's biometric token if it is signed with the face-id key, unexpired and for this user. */
    public JsonObject verifyFaceId(String token, State.User user) {
        JsonObject claims = verify(token, faceIdKey);
        return claims != null && user.dni().equals(string(claims, "sub")) ? claims : null;
    }

    private static JsonObject verify(String token, PublicKey key) {
        String[] parts = token.split("\\.");
        if (parts.length != 3) return null;
        try {
            Base64.Decoder url = Base64.getUrlDecoder();
            JsonObject header = JsonParser.parseString(new String(url.decode(parts[0]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!"RS256".equals(string(header, "alg"))) return null;
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(key);
            signature.update((parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII));
            if (!signature.verify(url.decode(parts[2]))) return null;
            JsonObject claims = JsonParser.parseString(new String(url.decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            boolean expired = claims.has("exp") && claims.get("exp").getAsLong() <= System.currentTimeMillis() / 1000;
            return expired ? null : claims;
        } catch (RuntimeException | GeneralSecurityException e) {
            return null;
        }
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && object.get(name).isJsonPrimitive() ? object.get(name).getAsString() : null;
    }
}
