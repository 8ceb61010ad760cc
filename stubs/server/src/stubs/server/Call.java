/*
 * Part of the stand-in for the app's back end: one request as the handlers see it (host, path,
 * query, headers, body) and the signed-in user its Authorization header names.
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Call {

    /** Ends a handler with this HTTP status and message. */
    public static class HttpError extends Exception {
        public final int status;

        public HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public final String method;
    public final String host;
    public final String path;
    public final Map<String, String> query;
    public final String body;
    private final HttpExchange exchange;
    private final State state;

    Call(HttpExchange exchange, State state) throws IOException {
        this.exchange = exchange;
        this.state = state;
        method = exchange.getRequestMethod();
        String hostHeader = exchange.getRequestHeaders().getFirst("Host");
        host = hostHeader == null ? "" : hostHeader.replaceFirst(":\\d+$", "").toLowerCase();
        path = exchange.getRequestURI().getRawPath();
        query = decodeForm(exchange.getRequestURI().getRawQuery());
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The body as a JSON object; 400 when it is none. */
    public JsonObject json() throws HttpError {
        try {
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new HttpError(400, "Body is not a JSON object");
        }
    }

    /** A string member of the JSON body; 400 when missing or empty. */
    public String required(JsonObject json, String name) throws HttpError {
        if (!json.has(name) || json.get(name).isJsonNull() || json.get(name).getAsString().isEmpty()) {
            throw new HttpError(400, "Missing " + name);
        }
        return json.get(name).getAsString();
    }

    /** The body as application/x-www-form-urlencoded fields. */
    public Map<String, String> form() {
        return decodeForm(body);
    }

    /** The user whose access token the Authorization header carries ("Bearer " or "JWT "); 401 otherwise. */
    public State.User user() throws HttpError {
        String authorization = header("Authorization");
        if (authorization == null || !authorization.matches("(?i)(Bearer|JWT) .+")) {
            throw new HttpError(401, "Missing credentials");
        }
        JsonObject claims = state.tokens.verify(authorization.substring(authorization.indexOf(' ') + 1).trim(), "access");
        State.User user = claims == null ? null : state.user(claims.get("sub").getAsString());
        if (user == null) throw new HttpError(401, "Invalid or expired token");
        return user;
    }

    static Map<String, String> decodeForm(String raw) {
        Map<String, String> fields = new HashMap<>();
        if (raw == null || raw.isEmpty()) return fields;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }
}
