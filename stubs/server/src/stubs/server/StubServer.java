/*
 * Stand-in for the app's back end: one HTTPS server on 127.0.0.1 answering, by Host header, the
 * host names the app's code calls (the hosts file stubs/hosts maps them to this machine). State
 * lives in memory, loaded from stubs/data/*.json and stubs/settings.properties.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    /** Host of the "gateway" Retrofit. */
    public static final String GATEWAY = "api2.service.example";
    /** Host of the "ID" Retrofit. */
    public static final String ID = "id.service.example";
    /** Host AuthInterceptor refreshes the token on. */
    public static final String AUTH = "auth.example";
    /** Host of the sign-in page AuthenticatorFragment loads. */
    public static final String FRONT = "front-app.example";
    /** Host of the web pages the app shows signed in (the profile). */
    public static final String PORTAL = "front-app.portal.example";
    /** Host of the onboarding SDK's server (TokenProviders.serverGatewayUrl). */
    public static final String ONBOARDING = "onboarding.service.example";

    /** One path's work; returns a Reply, or any other object to send as JSON with 200. */
    public interface Route {
        Object handle(Call call) throws Exception;
    }

    final State state;
    private final HttpsServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(8);
    // "METHOD host path"; a path ending in "*" matches any path it prefixes; "path?name" matches path
    // only when the query has that parameter, before path itself.
    private final Map<String, Route> routes = new TreeMap<>();

    public StubServer(int port, String keystorePath, String keystorePassword, String dataDir) throws Exception {
        state = new State(Paths.get(dataDir));
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(GATEWAY), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext(keystorePath, keystorePassword)));
        server.setExecutor(executor);
        server.createContext("/", this::dispatch);
        new AuthHandlers(state).register(this);
        new ProfileHandlers(state).register(this);
        new OnboardingHandlers(state).register(this);
        new CredentialHandlers(state).register(this);
        new HomeHandlers(state).register(this);
        new VehiclesHandlers(state).register(this);
        new SonsHandlers(state).register(this);
        new SectionsHandlers(state).register(this);
        new OperationHandlers(state).register(this);
        new ClaimsHandlers(state).register(this);
        new HealthHandlers(state).register(this);
        new ProceduresHandlers(state).register(this);
        new AccountHandlers(state).register(this);
        new PermitHandlers(state).register(this);
        new CannabisHandlers(state).register(this);
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Adds the route for method and path on host. */
    public void on(String method, String host, String path, Route route) {
        routes.put(method + " " + host + " " + path, route);
    }

    private static SSLContext sslContext(String keystorePath, String password) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystorePath)) {
            keyStore.load(in, password.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private Route find(String method, String host, String path, Map<String, String> query) {
        for (String name : query.keySet()) {
            Route route = routes.get(method + " " + host + " " + path + "?" + name);
            if (route != null) return route;
        }
        Route route = routes.get(method + " " + host + " " + path);
        if (route != null) return route;
        String key = method + " " + host + " " + path;
        String best = null;
        for (String candidate : routes.keySet()) {
            if (candidate.endsWith("*") && key.startsWith(candidate.substring(0, candidate.length() - 1))
                    && (best == null || candidate.length() > best.length())) {
                best = candidate;
            }
        }
        return best == null ? null : routes.get(best);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = new Call(exchange, state);
            Route route = find(call.method, call.host, call.path, call.query);
            if (route == null) throw new Call.HttpError(404, "No such path: " + call.host + call.path);
            Object result;
            // One request at a time over the shared state.
            synchronized (state) {
                result = route.handle(call);
            }
            reply = result instanceof Reply ? (Reply) result : Reply.json(200, result);
        } catch (Call.HttpError e) {
            reply = Reply.json(e.status, Map.of("success", false, "msg", e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, Map.of("success", false, "msg", String.valueOf(e)));
        }
        exchange.getResponseHeaders().putAll(reply.headers);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** Usage: StubServer --keystore FILE [--storepass PASS] [--port 443] [--data stubs/data] */
    public static void main(String[] args) throws Exception {
        int port = 443;
        String keystore = System.getProperty("stub.keystore");
        String password = System.getProperty("stub.storepass", "changeit");
        String data = "stubs/data";
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                case "--keystore": keystore = args[i + 1]; break;
                case "--storepass": password = args[i + 1]; break;
                case "--data": data = args[i + 1]; break;
                default: throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        if (keystore == null) throw new IllegalArgumentException("--keystore FILE is required");
        StubServer server = new StubServer(port, keystore, password, data).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stub server on https://127.0.0.1:" + server.port() + "/ for " + GATEWAY + ", " + ID
                + ", " + AUTH + ", " + FRONT);
    }
}
