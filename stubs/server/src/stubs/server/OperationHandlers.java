/*
 * Part of the stand-in for the app's back end: the onboarding server's operation paths
 * (onboarding.service.example/onboarding/...) the onboarding SDK's loader calls. newOperation opens
 * an operation (ids numbered from 1, a fresh GUID each) and keeps it open in memory; the server
 * answers this path with its keys capitalised (OperationId ...), which the SDK reads with its
 * case-blind adapter. Every call must carry the apikey header the app is initialised with.
 */
package stubs.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class OperationHandlers {

    private final State state;
    /** Open operations: id to GUID. */
    public final Map<Integer, String> operations = new LinkedHashMap<>();

    public OperationHandlers(State state) {
        this.state = state;
    }

    public void register(StubServer server) {
        server.on("POST", StubServer.ONBOARDING, "/onboarding/newOperation", this::newOperation);
    }

    private synchronized Object newOperation(Call call) throws Call.HttpError {
        if (!state.setting("clientSecretTwo").equals(call.header("apikey"))) {
            throw new Call.HttpError(401, "Invalid apikey");
        }
        int id = operations.size() + 1;
        String guid = UUID.randomUUID().toString();
        operations.put(id, guid);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("Code", 901);
        result.put("Message", "Operación creada");
        result.put("OperationId", String.valueOf(id));
        result.put("OperationGuid", guid);
        return result;
    }
}
