package ar.gob.selrorel.managers;

import android.util.Base64;
import android.view.View;

import com.android.volley.Response;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import ar.gob.selrorel.models.minprod.ConsumerProtection;
import ar.gob.selrorel.models.minprod.IssueResponse;
import ar.gob.selrorel.models.minprod.ProjectResponse;
import ar.gob.selrorel.models.minprod.Provider;
import ar.gob.selrorel.models.minprod.Upload;
import ar.gob.selrorel.rest.core.RestClient2;

/**
 * The consumer-protection claim being filled in, and the claims service: attachments, sending the
 * claim and looking a claim up by its number.
 */
public class ClaimManager {

    /**
     * This is a relative path: attachments post to "/adjuntos" under it, and lookups add the claim
     * number.
     */
    private static final String CLAIMS = "defensa-consumidor/api/v1/reclamos";

    /**
     * The claim's solutions hold their check boxes; views are not sent.
     */
    private static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // Fields are skipped by their declared type, so a view held in a field declared as
            // Object is still written.
            return View.class.isAssignableFrom(f.getDeclaredClass());
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    /**
     * Every screen of the flow shares one claim through this instance.
     */
    private static ClaimManager instance;

    private ConsumerProtection claim = new ConsumerProtection();

    /**
     * The number the service gave the claim when it was sent, and the office that handles it.
     */
    private Double issueNumber;
    private ProjectResponse provider = new ProjectResponse();

    public static synchronized ClaimManager getInstance() {
        if (instance == null) {
            instance = new ClaimManager();
        }
        return instance;
    }

    public ConsumerProtection getClaim() {
        return claim;
    }

    public ConsumerProtection getCurrentClaim() {
        return claim;
    }

    /**
     * The office that handles the claim sent; it has no name until the claim is registered.
     */
    public ProjectResponse getProvider() {
        return provider;
    }

    /**
     * A new claim, with no number or office.
     */
    public void reset() {
        // Unlike clearCurrentClaim, this also forgets the number and office of an earlier send.
        clearCurrentClaim();
        issueNumber = null;
        provider = new ProjectResponse();
    }

    /**
     * This keeps issueNumber and provider; reset clears them as well.
     */
    public void clearCurrentClaim() {
        claim = new ConsumerProtection();
    }

    /**
     * This overwrites these ten fields in place and leaves the claim's other fields as they are.
     */
    public void setClaimData(String problem, String claimNumberProvider, String claimNumberMinister, String stateBought,
                             String localityBought, String stateUse, String localityUse, String titularName,
                             String claimWhere, String expectations) {
        claim.problem = problem;
        claim.claimNumberProvider = claimNumberProvider;
        claim.claimNumberMinister = claimNumberMinister;
        claim.stateBought = stateBought;
        claim.localityBought = localityBought;
        claim.stateUse = stateUse;
        claim.localityUse = localityUse;
        claim.titularName = titularName;
        claim.claimWhere = claimWhere;
        claim.expectations = expectations;
    }

    public void updateProvider(Provider provider, int position) {
        // position must already exist in the providers list; set replaces and never adds, and
        // throws IndexOutOfBoundsException otherwise.
        claim.getProviders().set(position, provider);
    }

    /**
     * A changed claim has to be sent again: the number of an earlier send no longer stands for it.
     */
    public void save() {
        issueNumber = null;
    }

    public void saveClaim() {
        save();
    }

    /**
     * Sends the file at path as an attachment of the claim; the answer carries its id.
     */
    public void uploadFile(String path, Response.Listener<Upload> listener, Response.ErrorListener errorListener) {
        // The whole file is read into memory and base64 grows it by a third, so a 3 MB file posts
        // about 4 MB of text.
        File file = new File(path);
        Map<String, String> body = new HashMap<>();
        body.put("name", file.getName());
        try {
            body.put("content", Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP));
        } catch (IOException e) {
            // A read failure reaches the error listener as a VolleyError, and nothing is posted.
            errorListener.onErrorResponse(new com.android.volley.VolleyError(e));
            return;
        }
        RestClient2.getInstance().post(CLAIMS + "/adjuntos", body, Upload.class, listener, errorListener);
    }

    /**
     * Sends the claim; the service registers it and answers its number and office.
     */
    public void sendIssue(final Response.Listener<IssueResponse> listener, Response.ErrorListener errorListener) {
        // The claim is turned into JSON now, so edits made while the request is pending do not
        // change what is sent.
        RestClient2.getInstance().post(CLAIMS, GSON.toJsonTree(claim), IssueResponse.class, (IssueResponse response) -> {
            if (response != null && response.issue != null) {
                // The number and office are stored before the listener runs, so it can already
                // read getProvider. An answer without a project keeps the earlier office.
                issueNumber = response.issue.id;
                if (response.project != null) {
                    provider = response.project;
                }
            }
            // The listener is called even when the answer is null or has no issue.
            listener.onResponse(response);
        }, errorListener);
    }

    /**
     * The claim sent, from the service; one not registered yet is sent again.
     */
    public void fetchIssue(Response.Listener<IssueResponse> listener, Response.ErrorListener errorListener) {
        // With no number, because the claim was never sent or was changed since, the claim is sent
        // again and gets a new number.
        if (issueNumber == null) {
            sendIssue(listener, errorListener);
        } else {
            // The id is held as a Double; longValue drops the fraction, so the path ends in
            // "/1234", not "/1234.0".
            RestClient2.getInstance().get(CLAIMS + "/" + issueNumber.longValue(), IssueResponse.class, listener, errorListener);
        }
    }

    /**
     * The claim with this number; null when the service has none.
     */
    public void getIssue(String number, final Response.Listener<IssueResponse> listener) {
        // Uri.encode keeps the number in one path segment. Any error, not only a missing claim,
        // reaches the listener as null.
        RestClient2.getInstance().get(CLAIMS + "/" + android.net.Uri.encode(number), IssueResponse.class, listener, error -> listener.onResponse(null));
    }
}
