/*
 * Keeps the health section's data for the app's lifetime in one shared instance and fetches it
 * through RestClient2. addCredentialListener registers the credential screen and starts seven
 * independent requests. Each success caches its typed result where there is one (medulla, COVID,
 * CUD, cannabis) and hands a Credential to the listener; each failure marks that Credential as
 * errored and reports a Response built by failure. The remaining methods pass one request's result
 * to the caller, caching only the vaccines. Each listener set holds at most one screen, since
 * registering clears the previous one.
 */
package ar.gob.selrorel.data.managers;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ar.gob.selrorel.helpers.CredentialType;
import ar.gob.selrorel.helpers.PreferencesManager;
import ar.gob.selrorel.models.incucai.Medulla;
import ar.gob.selrorel.models.minhealth.Cud;
import ar.gob.selrorel.models.minhealth.CudLocality;
import ar.gob.selrorel.models.minhealth.CudProvince;
import ar.gob.selrorel.models.minhealth.HealthCenter;
import ar.gob.selrorel.models.minhealth.cannabis.CannabisNew;
import ar.gob.selrorel.models.minhealth.cannabis.CannabisNewResponse;
import ar.gob.selrorel.models.minhealth.covid.CertificateCovidPdf;
import ar.gob.selrorel.models.minhealth.covid.CovidCredential;
import ar.gob.selrorel.models.minhealth.cudReturnQuery.CudReturnQuery;
import ar.gob.selrorel.models.minhealth.responseCudRequirement.ResponseCudRequirement;
import ar.gob.selrorel.models.minhealth.vaccines.VaccineResponse;
import ar.gob.selrorel.models.procedures.Consent;
import ar.gob.selrorel.models.soltario.Credential;
import ar.gob.selrorel.rest.core.RestClient2;
import ar.gob.selrorel.ui.fragments.BaseFragment2;

/**
 * The health section's data for the signed-in user: the health credentials, vaccines, COVID
 * certificate, CUD, consent, health centres and the CUD requests. What was fetched is kept for the
 * detail screens.
 */
public class AppSession {

    private static AppSession instance;

    /**
     * Returned as is by getCredentials and cleared at the start of each addCredentialListener, so
     * it starts empty for each new screen.
     */
    private final List<Credential> credentials = new ArrayList<>();
    /**
     * Each registration clears its set first, so a set holds only the latest screen.
     */
    private final Set<BaseFragment2<Credential>> credentialListeners = new LinkedHashSet<>();
    private final Set<BaseFragment2<Credential>> consentListeners = new LinkedHashSet<>();
    private final Set<BaseFragment2<Credential>> vaccineListeners = new LinkedHashSet<>();

    /**
     * Each cached result stays null until its request first succeeds and is overwritten by later
     * successes; callers must handle null.
     */
    private CovidCredential covidCredential;
    private CovidCredential childrenCovidCredential;
    private Cud cud;
    private Medulla medulla;
    private VaccineResponse vaccineResponse;

    public static synchronized AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession();
        }
        return instance;
    }

    /**
     * statusCode is 0 when Volley got no HTTP response at all, such as a timeout or no connection;
     * otherwise it is the server's code, e.g. 404. credential is null for requests that aren't
     * credentials, such as consent.
     */
    private static ar.gob.selrorel.models.soltario.Response failure(VolleyError error, Credential credential) {
        ar.gob.selrorel.models.soltario.Response response = new ar.gob.selrorel.models.soltario.Response();
        response.statusCode = error.networkResponse == null ? 0 : error.networkResponse.statusCode;
        response.message = error.getMessage();
        response.credential = credential;
        return response;
    }

    /* Health credentials */

    public List<Credential> getCredentials() {
        return credentials;
    }

    /**
     * The screen gets each health credential as it arrives, and its failures.
     */
    public void addCredentialListener(BaseFragment2<Credential> listener) {
        credentialListeners.clear();
        credentialListeners.add(listener);
        credentials.clear();
        // All seven requests run at once and answer in whatever order the network does. With model
        // Object.class, only the Credential is reported and nothing is cached.
        requestCredential(CredentialType.DONATION, "incucai/api/v2/credencial_organos", Object.class);
        requestCredential(CredentialType.TRANSPLANT_INCUCAI, "incucai/api/v2/credencial_transplantado", Object.class);
        requestCredential(CredentialType.MEDULLA_INCUCAI, "incucai/api/v2/credencial_medula", Medulla.class);
        requestCredential(CredentialType.CANNABIS, "cannabis/api/v1/credencial?formato=url", CannabisNew.CredencialCannabisNew.class);
        requestCredential(CredentialType.SOCIAL_SECURITY, "salud-obra-social/api/v1/consultarCobertura", Object.class);
        requestCredential(CredentialType.COVID_CERTIFICATE, "api/v1/obtenerMisVacunas", CovidCredential.class);
        requestCredential(CredentialType.CUD, "andis-cud/api/v1/obtenerMiCertificadoCUD", Cud.class);
    }

    private void requestCredential(final CredentialType type, String path, final Type model) {
        // One Credential per request, made before the call so both callbacks update and report the
        // same object; its error flag starts false.
        final Credential credential = new Credential(type.getId(), type.getTitle(), type.getTitle(), "", "", "", type, false);
        RestClient2.getInstance().get(path, model, (Object result) -> {
            if (result instanceof Medulla) {
                medulla = (Medulla) result;
            } else if (result instanceof CovidCredential) {
                covidCredential = (CovidCredential) result;
            } else if (result instanceof Cud) {
                cud = (Cud) result;
                // The CUD's expiration is shown as the credential's content.
                credential.content = cud.expiration;
            } else if (result instanceof CannabisNew.CredencialCannabisNew) {
                // The cannabis screen reads the credential kept under "cannabis".
                CannabisNew cannabis = new CannabisNew();
                cannabis.credencial = (CannabisNew.CredencialCannabisNew) result;
                CannabisNewResponse response = new CannabisNewResponse();
                response.results.add(cannabis);
                PreferencesManager.getInstance().putObject("cannabis", response);
            }
            // The screen adds the credential to this list (its adapter holds it).
            for (BaseFragment2<Credential> listener : new ArrayList<>(credentialListeners)) {
                listener.onSuccess(credential);
            }
        }, error -> {
            // Set before notifying, so the listener already sees the credential as failed.
            credential.error = true;
            for (BaseFragment2<Credential> listener : new ArrayList<>(credentialListeners)) {
                listener.onRequestError(failure(error, credential));
            }
        });
    }

    public Medulla getMedulla() {
        return medulla;
    }

    public CovidCredential getCovidCredential() {
        return covidCredential;
    }

    /**
     * Only filled by setChildrenCovidCredential; no request here fetches it.
     */
    public CovidCredential getChildrenCovidCredential() {
        return childrenCovidCredential;
    }

    public void setChildrenCovidCredential(CovidCredential credential) {
        childrenCovidCredential = credential;
    }

    public Cud getCud() {
        return cud;
    }

    public void getCovidCertificatePdf(Response.Listener<CertificateCovidPdf> listener, Response.ErrorListener errorListener) {
        // The PDF is passed straight through and not cached.
        RestClient2.getInstance().get("api/v1/obtenerMiVacunaCertificado?formato=pdf", CertificateCovidPdf.class, listener, errorListener);
    }

    /* Consent */

    public void addConsentListener(BaseFragment2<Credential> listener) {
        consentListeners.clear();
        consentListeners.add(listener);
    }

    /**
     * The consent to share health data; a 404 means the user has not configured one.
     */
    public void requestConsent(final BaseFragment2<Consent> callback) {
        // Every error, including the 404 for no consent, reaches onRequestError with the HTTP code
        // in statusCode and no credential.
        RestClient2.getInstance().get("salud/api/v1/consentimiento", Consent.class, callback::onSuccess,
                error -> callback.onRequestError(failure(error, null)));
    }

    /* Vaccines */

    public void addVaccineListener(BaseFragment2<Credential> listener, Context context) {
        vaccineListeners.clear();
        // Keeps only the latest vaccine screen.
        vaccineListeners.add(listener);
    }

    public void requestVaccines(final Response.Listener<VaccineResponse> listener, Response.ErrorListener errorListener) {
        RestClient2.getInstance().get("nomivac/api/v1/misVacunas", VaccineResponse.class, (VaccineResponse response) -> {
            // Cached before the listener runs, so the listener can already read getVaccineResponse
            // and hasVaccineDetail.
            vaccineResponse = response;
            listener.onResponse(response);
        }, errorListener);
    }

    public VaccineResponse getVaccineResponse() {
        return vaccineResponse;
    }

    public boolean hasVaccineDetail() {
        // False before the first success, or when the response has no applications list.
        return vaccineResponse != null && vaccineResponse.aplicacionesVacunasCiudadano != null;
    }

    /* Health centres */

    /**
     * The health centres; a failed request answers null.
     */
    public void getHealthCenters(final Response.Listener<List<HealthCenter>> listener) {
        RestClient2.getInstance().get("salud/api/v1/centros", new TypeToken<List<HealthCenter>>() {}.getType(), listener,
                error -> listener.onResponse(null));
    }

    /* CUD requirements and return */

    public void requestCudProvinces(Response.Listener<List<CudProvince>> listener, Response.ErrorListener errorListener) {
        RestClient2.getInstance().get("andis-cud/api/v1/provincias", new TypeToken<List<CudProvince>>() {}.getType(), listener, errorListener);
    }

    public void requestCudLocalities(String province, Response.Listener<List<CudLocality>> listener, Response.ErrorListener errorListener) {
        // appendQueryParameter encodes the province; e.g. "Entre Ríos" becomes
        // provincia=Entre%20R%C3%ADos.
        String path = Uri.parse("andis-cud/api/v1/localidades").buildUpon().appendQueryParameter("provincia", province).build().toString();
        RestClient2.getInstance().get(path, new TypeToken<List<CudLocality>>() {}.getType(), listener, errorListener);
    }

    public void requestCudRequirement(String requirement, Response.Listener<ResponseCudRequirement> listener, Response.ErrorListener errorListener) {
        // The requirement is the query itself ("?provincia=…&localidad=…&tramite_…=…"), its values
        // still to encode.
        RestClient2.getInstance().get("andis-cud/api/v1/requisitos" + Uri.encode(requirement, "?&="), ResponseCudRequirement.class, listener, errorListener);
    }

    /**
     * Sends the request to return the CUD; the answer is the request's number.
     */
    public void submitReturnQuery(CudReturnQuery query, Response.Listener<Integer> listener, Response.ErrorListener errorListener) {
        // The server's body is read as an Integer, the request's number.
        RestClient2.getInstance().post("andis-cud/api/v1/devolucion", query, Integer.class, listener, errorListener);
    }

    public void sendCudReturnQuery(CudReturnQuery query, Response.Listener<Integer> listener, Response.ErrorListener errorListener) {
        // Sends the same request as submitReturnQuery, under a second name.
        submitReturnQuery(query, listener, errorListener);
    }
}
