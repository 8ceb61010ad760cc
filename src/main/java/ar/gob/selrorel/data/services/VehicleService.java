package ar.gob.selrorel.data.services;

import androidx.work.ListenableWorker;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ar.gob.selrorel.helpers.DateUtils;
import ar.gob.selrorel.helpers.PreferencesManager;
import ar.gob.selrorel.models.mintransport.CardVehicle;
import ar.gob.selrorel.models.mintransport.VehicleCardDetailsResult;
import ar.gob.selrorel.models.mintransport.VehicleCardsData;
import ar.gob.selrorel.models.mintransport.VehicleCardsResult;
import ar.gob.selrorel.rest.core.RestClient;
import ar.gob.selrorel.rest.core.RestClient2;

/**
 * The user's vehicles and their cards from the vehicle registry (dnrpa, the paths the newer app
 * uses): the vehicles the user owns (green cards) and those the user may drive (blue cards), kept
 * with the last answer's status and in the preferences ("vehicle_cards") for the background
 * refresh.
 */
public class VehicleService {

    private static final String DNRPA = "dnrpa/api/v2/";
    private static final String VEHICLE_CARDS = "vehicle_cards";

    private static VehicleService instance;

    private final List<VehicleCardsData> myVehicles = new ArrayList<>();
    private final List<VehicleCardsData> allowedVehicles = new ArrayList<>();
    private int statusCode;

    public static synchronized VehicleService getInstance() {
        if (instance == null) {
            instance = new VehicleService();
        }
        return instance;
    }

    public List<VehicleCardsData> getMyVehicles() {
        return myVehicles;
    }

    public List<VehicleCardsData> getAllowedVehicles() {
        return allowedVehicles;
    }

    public VehicleCardsData getMyVehicle(int position) {
        return myVehicles.get(position);
    }

    public VehicleCardsData getAllowedVehicle(int position) {
        return allowedVehicles.get(position);
    }

    public boolean hasStatusCode(int code) {
        return statusCode == code;
    }

    /**
     * The registry answers the vehicles keyed by plate; they are sorted into owned and allowed,
     * and the whole answer is stored for the background refresh.
     */
    public void loadVehicleCards(Response.Listener<VehicleCardsResult> listener, Response.ErrorListener errorListener) {
        // The answer's "results" is an object keyed by plate; each value is one vehicle, and
        // fetchCardDetails reads the same endpoint.
        RestClient2.getInstance().get(DNRPA + "vehiculos", JsonObject.class, (JsonObject json) -> {
            // A success always records 200, whatever status the server actually sent.
            statusCode = 200;
            VehicleCardsResult result = new VehicleCardsResult();
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("results").entrySet()) {
                result.results.add((VehicleCardsData) RestClient.fromJson(entry.getValue().toString(), VehicleCardsData.class));
            }
            result.consultingApi = DateUtils.getCurrentDate();
            // The lists are cleared only on success, so a failed load keeps the vehicles from the
            // previous load.
            myVehicles.clear();
            allowedVehicles.clear();
            for (VehicleCardsData vehicle : result.results) {
                // A vehicle with no green card counts as allowed; any green card makes it the
                // user's own.
                if (vehicle.greenCardVehicle.isEmpty()) {
                    allowedVehicles.add(vehicle);
                } else {
                    myVehicles.add(vehicle);
                }
            }
            // This stored answer is what the background refresh keeps current.
            PreferencesManager.getInstance().putObject(VEHICLE_CARDS, result);
            listener.onResponse(result);
        }, error -> {
            // Without a network response (timeout, no connection) the status becomes 0, so
            // hasStatusCode(0) means nothing came back.
            statusCode = error.networkResponse == null ? 0 : error.networkResponse.statusCode;
            errorListener.onErrorResponse(error);
        });
    }

    /**
     * The background refresh: success when the cards were stored again, else a retry.
     */
    public void fetchVehicleCards(Response.Listener<ListenableWorker.Result> listener) {
        // Both outcomes reach the one listener, and an error becomes a retry, so the worker never
        // gets failure.
        loadVehicleCards(result -> listener.onResponse(ListenableWorker.Result.success()),
                error -> listener.onResponse(ListenableWorker.Result.retry()));
    }

    /**
     * Enables the user's card with that number.
     */
    public void fetchCardVehicle(String cardNumber, Response.Listener<CardVehicle> listener, Response.ErrorListener errorListener) {
        // The card number goes in the path, and no body is sent.
        RestClient2.getInstance().post(DNRPA + "cedulas/" + cardNumber + "/activar", null, CardVehicle.class, listener, errorListener);
    }

    /**
     * The card's images, from the vehicle's card of that number; 404 when the vehicle has none.
     */
    public void fetchCardDetails(String domain, String cardNumber, String hash, Response.Listener<VehicleCardDetailsResult> listener, Response.ErrorListener errorListener) {
        // The card is looked up in the whole vehicle list, under the vehicle's plate as key.
        RestClient2.getInstance().get(DNRPA + "vehiculos", JsonObject.class, (JsonObject json) -> {
            JsonObject vehicle = json.getAsJsonObject("results").getAsJsonObject(domain);
            // The kinds are searched in this order, and the first card with that number wins.
            for (String kind : new String[]{"cedulas_verdes", "cedulas_azules", "cedulas_habilitado"}) {
                // An unknown plate skips every kind and ends in the 404 below.
                if (vehicle == null || !vehicle.has(kind)) {
                    continue;
                }
                for (JsonElement element : vehicle.getAsJsonArray(kind)) {
                    JsonObject card = element.getAsJsonObject();
                    if (cardNumber.equals(card.get("numero_cedula").getAsString())) {
                        VehicleCardDetailsResult details = (VehicleCardDetailsResult) RestClient.fromJson(card.getAsJsonObject("imagenes").toString(), VehicleCardDetailsResult.class);
                        details.cedula = cardNumber;
                        details.domain = domain;
                        details.hash = hash;
                        details.consultingApi = DateUtils.getCurrentDate();
                        listener.onResponse(details);
                        return;
                    }
                }
            }
            // A built 404 with an empty body, so callers treat "not found" like a server 404.
            errorListener.onErrorResponse(new VolleyError(new NetworkResponse(404, new byte[0], false, 0, new ArrayList<>())));
        }, errorListener);
    }
}
