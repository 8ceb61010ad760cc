/*
 * Fetches the user's accepted terms and keeps the last list in memory, and getTerm searches that
 * list by type. The digital DNI terms status is read and sent through one path without being kept.
 */
package ar.gob.selrorel.data.managers;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import ar.gob.selrorel.helpers.TermType;
import ar.gob.selrorel.models.termsAndConditions.TermAndConditionResult;
import ar.gob.selrorel.models.termsAndConditions.TermsAndConditionsDigitalDni;
import ar.gob.selrorel.rest.core.RestClient2;

/**
 * The terms the user accepted (general and digital DNI), kept after each fetch.
 */
public class ProfileRepository {

    private static final String TERMS = "profile/api/v1/terminos";
    private static final String DIGITAL_DNI_TERMS = "profile/api/v1/terminos/dni-digital";

    private static ProfileRepository instance;

    /**
     * Starts empty, so getTerm returns null for every type until fetchTerms succeeds.
     */
    private List<TermAndConditionResult> terms = new ArrayList<>();

    public static synchronized ProfileRepository getInstance() {
        if (instance == null) {
            instance = new ProfileRepository();
        }
        return instance;
    }

    public List<TermAndConditionResult> getTerms() {
        return terms;
    }

    public TermAndConditionResult getTerm(TermType type) {
        for (TermAndConditionResult term : terms) {
            // Compares enum identity. If the server sends duplicates, the first matching entry
            // wins.
            if (term.term == type) {
                return term;
            }
        }
        return null;
    }

    public void fetchTerms(Response.Listener<List<TermAndConditionResult>> listener, Response.ErrorListener errorListener) {
        RestClient2.getInstance().get(TERMS, new TypeToken<List<TermAndConditionResult>>() {}.getType(),
                (List<TermAndConditionResult> result) -> {
                    // A null body becomes an empty list, so getTerm and getTerms never see null.
                    // The list is replaced, not merged, and a failed fetch keeps the previous one.
                    terms = result == null ? new ArrayList<>() : result;
                    listener.onResponse(terms);
                }, errorListener);
    }

    public void getDigitalDniTermsStatus(Response.Listener<TermAndConditionResult> listener, Response.ErrorListener errorListener) {
        RestClient2.getInstance().get(DIGITAL_DNI_TERMS, TermAndConditionResult.class, listener, errorListener);
    }

    public void sendDigitalDniTerms(TermsAndConditionsDigitalDni accepted, Response.Listener<TermAndConditionResult> listener, Response.ErrorListener errorListener) {
        // Uses the same path as the status GET. The answer goes to the listener without updating
        // the kept terms.
        RestClient2.getInstance().post(DIGITAL_DNI_TERMS, accepted, TermAndConditionResult.class, listener, errorListener);
    }
}
