package ar.gob.selrorel.network.services;

import com.android.volley.Response;

import ar.gob.selrorel.models.mintransport.InsuranceCardVehicle;
import ar.gob.selrorel.rest.core.RestClient2;

/**
 * A vehicle's insurance from the vehicle registry (the path the newer app uses); 404 when the
 * vehicle has none.
 */
public class InsuranceService {

    private static InsuranceService instance;

    /**
     * The instance is created on first use. synchronized makes concurrent first calls share one
     * instance.
     */
    public static synchronized InsuranceService getInstance() {
        if (instance == null) {
            instance = new InsuranceService();
        }
        return instance;
    }

    public void fetchInsuranceCard(String domain, Response.Listener<InsuranceCardVehicle> listener, Response.ErrorListener errorListener) {
        // domain goes into the path unchanged. The bearer token is added by RestClient2.
        RestClient2.getInstance().get("dnrpa/api/v2/seguro/" + domain, InsuranceCardVehicle.class, listener, errorListener);
    }
}
