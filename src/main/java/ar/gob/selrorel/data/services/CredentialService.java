/*
 * Fetches the user's credentials from one gateway path per type and broadcasts each result to the
 * registered callbacks. reloadCredentials empties the held list and fires one GET per entry of
 * PATHS, in insertion order. request turns each answer into a Credential2, and deliver wraps it in
 * a Response2 with its status and passes it to every listener. Failures other than 404 are
 * delivered too, as a placeholder credential of that type. getImages and text read the JSON the
 * services return. The single-type methods reuse request for one credential with the caller's
 * callback.
 */
package ar.gob.selrorel.data.services;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ar.gob.selrorel.callbacks.CredentialCallback;
import ar.gob.selrorel.helpers.CredentialSide;
import ar.gob.selrorel.helpers.CredentialType;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.models.CredentialImg;
import ar.gob.selrorel.models.minhealth.newcud.NewCudData;
import ar.gob.selrorel.models.soltario.Credential2;
import ar.gob.selrorel.models.soltario.Response2;
import ar.gob.selrorel.models.summermovementpermission.SummerPermissionResponse;
import ar.gob.selrorel.models.symbol.Symbol;
import ar.gob.selrorel.rest.core.RestClient2;

/**
 * The user's credentials, each fetched from its service on the gateway (the paths the newer app
 * uses). The screens that observe the credentials get each answer as it arrives.
 */
public class CredentialService {

    /**
     * Each credential of the wallet and the path of its service.
     */
    private static final Map<CredentialType, String> PATHS = new LinkedHashMap<>();

    static {
        // The LinkedHashMap keeps this order, so the requests of a reload are issued in this
        // order. Answers can still arrive in any order.
        PATHS.put(CredentialType.CUIL_CONSTANCY, "constancia-cuil/api/v1/constancia-cuil");
        PATHS.put(CredentialType.DRIVER_LICENSE, "seguridad-vial/api/v2/licencia-nacional-digital");
        PATHS.put(CredentialType.SYMBOL, "andis-simbolo/obtener");
        PATHS.put(CredentialType.DONATION, "incucai/api/v2/credencial_organos");
        PATHS.put(CredentialType.TRANSPLANT_INCUCAI, "incucai/api/v2/credencial_transplantado");
        PATHS.put(CredentialType.MEDULLA_INCUCAI, "incucai/api/v2/credencial_medula");
        PATHS.put(CredentialType.NEW_CUD, "andis-cud/api/v1/obtenerMiCertificadoCUD");
        PATHS.put(CredentialType.COVID_CERTIFICATE, "api/v1/obtenerMiVacunaCertificado");
        PATHS.put(CredentialType.CRIMINAL_RECORDS, "reincidencia/api/v1/miCertificadoAntecedentes");
        PATHS.put(CredentialType.NAUTICAL, "api/v2/licencia-nautica/credencial");
        PATHS.put(CredentialType.AERONAUTICS, "aeronautica/api/v2/licencias");
        PATHS.put(CredentialType.LAWYER, "colegio-abogados/api/v2/credencial");
        PATHS.put(CredentialType.LAWYER_CABA, "colegio-abogados/api/v2/caba/credencial");
        PATHS.put(CredentialType.FREE_PASS_MULTIMODAL, "minfra-paselibre/api/v2/paselibre");
        PATHS.put(CredentialType.SRT, "srt-art/api/v2/credencial");
    }

    /**
     * The credentials whose screens read the answer as a model; the others keep it as JSON.
     */
    private static final Map<CredentialType, Class<?>> MODELS = new LinkedHashMap<>();

    static {
        // Types listed here have extra parsed into the model class. All others keep the raw
        // JsonObject, which getImages relies on.
        MODELS.put(CredentialType.NEW_CUD, NewCudData.class);
        MODELS.put(CredentialType.SUMMER_MOVEMENT_PERMISSION, SummerPermissionResponse.class);
        MODELS.put(CredentialType.SYMBOL, Symbol.class);
    }

    private static CredentialService instance;

    /**
     * This is a set, so registering one callback under several observe names still delivers each
     * answer to it once.
     */
    private final Set<CredentialCallback<Credential2>> listeners = new LinkedHashSet<>();

    private final List<Credential2> credentials = new ArrayList<>();

    public static synchronized CredentialService getInstance() {
        if (instance == null) {
            instance = new CredentialService();
        }
        return instance;
    }

    /**
     * The list the credential screen shows: emptied and asked for again; each answer reaches the
     * observers, which add it to the list.
     */
    public List<Credential2> getCredentials() {
        // The list returned is the one reloadCredentials just emptied; the answers come through
        // the listeners.
        reloadCredentials();
        return credentials;
    }

    /**
     * The credential of that type the screen holds, or null.
     */
    public Credential2 getCredential(CredentialType type) {
        for (Credential2 credential : credentials) {
            // Entries flagged as errors are skipped, so a failed type gives null just like a
            // missing one.
            if (credential.credentialType == type && !credential.error) {
                return credential;
            }
        }
        return null;
    }

    public void addListener(CredentialCallback<Credential2> listener) {
        listeners.add(listener);
    }

    /*
     * The screens register for the credential events under these names; all of them receive
     * every answer.
     */

    public void observeCredentialChanges(CredentialCallback<Credential2> listener) { addListener(listener); }

    public void observeCredentialCreation(CredentialCallback<Credential2> listener) { addListener(listener); }

    public void observeCredentialDeletes(CredentialCallback<Credential2> listener) { addListener(listener); }

    public void observeCredentialDownloads(CredentialCallback<Credential2> listener) { addListener(listener); }

    public void observeCredentialErrors(CredentialCallback<Credential2> listener) { addListener(listener); }

    public void observeCredentialExpiry(CredentialCallback<Credential2> listener) { addListener(listener); }

    public void observeCredentialRefresh(CredentialCallback<Credential2> listener) { addListener(listener); }

    public void observeCredentialRenewals(CredentialCallback<Credential2> listener) { addListener(listener); }

    public void observeCredentialRevocations(CredentialCallback<Credential2> listener) { addListener(listener); }

    public void observeCredentialSharing(CredentialCallback<Credential2> listener) { addListener(listener); }

    public void observeCredentialUpdates(CredentialCallback<Credential2> listener) { addListener(listener); }

    public void observeDniCredential(CredentialCallback<Credential2> listener) { addListener(listener); }

    public void removeListener(CredentialCallback<Credential2> listener) {
        listeners.remove(listener);
    }

    /**
     * Asks every service again; each answer reaches the listener and the observers as a
     * response carrying the credential, or the failure with its status (none for a 404: the user
     * holds no such credential).
     */
    public void reloadCredentials(CredentialCallback<Credential2> listener) {
        // The listener stays registered after the reload; removeListener must be called to stop
        // further deliveries.
        addListener(listener);
        reloadCredentials();
    }

    public void reloadCredentials() {
        credentials.clear();
        for (final Map.Entry<CredentialType, String> entry : PATHS.entrySet()) {
            request(entry.getKey(), entry.getValue(), new CredentialCallback<Credential2>() {
                @Override
                public void onSuccess(Credential2 credential) {
                    deliver(response(200, credential));
                }

                @Override
                public void onError(VolleyError error, CredentialType type) {
                    // Status 0 stands for a failure with no HTTP answer, such as a timeout. It is
                    // delivered like any other non-404 status.
                    int status = error.networkResponse == null ? 0 : error.networkResponse.statusCode;
                    // A 404 means the user holds no such credential, so nothing is delivered for
                    // that type.
                    if (status != 404) {
                        deliver(response(status, failed(type)));
                    }
                }
            });
        }
    }

    private void deliver(Response2 response) {
        // Iterates over a copy, so a listener may add or remove listeners while being called
        // without a ConcurrentModificationException.
        for (CredentialCallback<Credential2> listener : new ArrayList<>(listeners)) {
            // Every listener gets both callbacks with the same Response2, raw first.
            listener.onRawResponse(response);
            listener.onCredentialResponse(response);
        }
    }

    private static Response2 response(int status, Credential2 credential) {
        Response2 response = new Response2();
        response.statusCode = status;
        response.credential = credential;
        return response;
    }

    private static Credential2 failed(CredentialType type) {
        // Carries the type's id and title with empty text fields, and true as the last constructor
        // argument.
        return new Credential2<>(type.getId(), type.getTitle(), type.getTitle(), "", "", "", type, true);
    }

    /**
     * One credential: its title is the type's, its content the expiry the service sends and its
     * extra the service's whole answer.
     */
    private void request(final CredentialType type, String path, final CredentialCallback<Credential2> callback) {
        RestClient2.getInstance().get(path, JsonElement.class, (JsonElement json) -> {
            // Anything that is not a JSON object, such as null or an array, becomes an empty
            // object. The field reads below then give empty strings instead of failing.
            JsonObject object = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
            // The content is the first expiry key present, and the status is the first of its
            // keys. Each is empty when absent.
            Credential2<Object> credential = new Credential2<>(type.getId(), type.getTitle(), type.getTitle(),
                    text(object, "expiration", "vencimiento", "fechaVencimiento"), "", text(object, "status", "estado"), type);
            // For a MODELS type, the object is deserialized into its class. getImages needs a
            // JsonObject, so it finds no images for such a type.
            credential.extra = MODELS.containsKey(type) ? new Gson().fromJson(object, MODELS.get(type)) : object;
            callback.onSuccess(credential);
            // The same credential also goes out as a one-element list to the list callbacks.
            callback.onListLoaded(java.util.Collections.singletonList(credential));
            callback.onListSuccess(java.util.Collections.singletonList(credential));
        }, error -> callback.onError(error, type));
    }

    /**
     * The images the service sent with the credential (front, back and QR, at the top of its
     * answer or under "imagenes"), for the image screen.
     */
    public static List<CredentialImg> getImages(Credential2 credential) {
        List<CredentialImg> images = new ArrayList<>();
        if (credential.extra instanceof JsonObject) {
            JsonObject object = (JsonObject) credential.extra;
            // Images under an 'imagenes' object take precedence; otherwise the keys are read at
            // the top level of the answer.
            if (object.has("imagenes") && object.get("imagenes").isJsonObject()) {
                object = object.getAsJsonObject("imagenes");
            }
            String[] names = {"frente", "dorso", "qr"};
            CredentialSide[] sides = {CredentialSide.FRONT, CredentialSide.BACK, CredentialSide.QR};
            for (int i = 0; i < names.length; i++) {
                String image = text(object, names[i]);
                // Missing or empty entries are skipped, so the list holds up to three images in
                // front, back, QR order. An answer with only 'qr' yields one.
                if (StringUtils.isNotEmpty(image)) {
                    images.add(new CredentialImg(image, credential.label, sides[i], 0L));
                }
            }
        }
        return images;
    }

    private static String text(JsonObject object, String... names) {
        for (String name : names) {
            // Only primitive values count; an object or array under a name is passed over and the
            // next name is tried. Example: with names status and estado and an answer holding only
            // estado, its value is returned; with neither present, the empty string is returned.
            if (object.has(name) && object.get(name).isJsonPrimitive()) {
                return object.get(name).getAsString();
            }
        }
        return "";
    }

    /**
     * The ART credential, for the background refresh.
     */
    public void loadCredential(CredentialCallback<Credential2> callback) {
        // Uses the caller's callback directly, so the answer does not reach the registered
        // listeners or the held list.
        request(CredentialType.SRT, PATHS.get(CredentialType.SRT), callback);
    }

    public void requestSymbolCredential(CredentialCallback<Credential2> callback) {
        request(CredentialType.SYMBOL, PATHS.get(CredentialType.SYMBOL), callback);
    }

    public void requestSummerPermission(CredentialCallback<Credential2> callback) {
        // This type has no entry in PATHS, so only this call fetches it. Its answer is parsed as
        // SummerPermissionResponse through MODELS.
        request(CredentialType.SUMMER_MOVEMENT_PERMISSION, "permiso-verano/api/v1/permiso", callback);
    }
}
