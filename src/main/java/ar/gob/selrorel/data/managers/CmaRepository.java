/*
 * Wraps two gateway GETs for the aeronautics credential. fetchDetailCma stamps the certificate
 * with the current date and keeps it in the singleton for getDetailCma, and only then calls the
 * listener; reset drops it. fetchLicenses wraps the licence list in an AeronauticsResponse with
 * the same date stamp but keeps nothing.
 */
package ar.gob.selrorel.data.managers;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import ar.gob.selrorel.helpers.DateUtils;
import ar.gob.selrorel.models.aeronautics.AeronauticsPersonalData;
import ar.gob.selrorel.models.aeronautics.AeronauticsResponse;
import ar.gob.selrorel.models.aeronautics.DetailCMAResponse;
import ar.gob.selrorel.rest.core.RestClient2;

/**
 * The user's aeronautical medical certificate (CMA) and licences (the credential paths the newer
 * app uses). The certificate last fetched is kept for the aeronautics screen.
 */
public class CmaRepository {

    /**
     * Created lazily by the synchronized getInstance, so every caller shares the kept certificate.
     */
    private static CmaRepository instance;

    private DetailCMAResponse detailCma;

    public static synchronized CmaRepository getInstance() {
        if (instance == null) {
            instance = new CmaRepository();
        }
        return instance;
    }

    public DetailCMAResponse getDetailCma() {
        return detailCma;
    }

    public void fetchDetailCma(Response.Listener<DetailCMAResponse> listener, Response.ErrorListener errorListener) {
        RestClient2.getInstance().get("aeronautica/api/v2/cma", DetailCMAResponse.class, (DetailCMAResponse response) -> {
            response.consultingApi = DateUtils.getCurrentDate();
            // The response is stored before the listener runs, so a listener that reads
            // getDetailCma already sees it. A failed call leaves the earlier value in place.
            detailCma = response;
            listener.onResponse(response);
        }, errorListener);
    }

    /**
     * Drops the certificate kept, once the screen has read it.
     */
    public void reset() {
        detailCma = null;
    }

    public void fetchLicenses(Response.Listener<AeronauticsResponse> listener, Response.ErrorListener errorListener) {
        RestClient2.getInstance().get("aeronautica/api/v2/licencias", new TypeToken<List<AeronauticsPersonalData>>() {}.getType(),
                (List<AeronauticsPersonalData> results) -> {
                    // The list arrives bare, so it is wrapped together with its fetch date. The
                    // wrapper is not kept.
                    AeronauticsResponse licenses = new AeronauticsResponse();
                    licenses.results = results;
                    licenses.consultingApi = DateUtils.getCurrentDate();
                    listener.onResponse(licenses);
                }, errorListener);
    }
}
