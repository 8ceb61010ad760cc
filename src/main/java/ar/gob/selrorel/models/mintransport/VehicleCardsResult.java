/*
 * Paged result of the vehicle card lookup: metadata plus a list of VehicleCardsData, with a lookup
 * of card details by number.
 */
package ar.gob.selrorel.models.mintransport;

import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.rest.services.responses.Metadata;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VehicleCardsResult {

    @SerializedName("metadata")
    public Metadata metadata;

    @SerializedName("results")
    public List<VehicleCardsData> results = new ArrayList<>();

    public Long consultingApi = (long) 0;

    public boolean isFirstTime = false;

    /**
     * Scans only the green cards of every result and returns the detail of the first card whose
     * number equals the argument. Blue cards are not searched, empty numbers are skipped, and null
     * comes back when nothing matches.
     */
    public VehicleCardDetailsResult getDetailCardByNumber(String numeroCedula){
        for (VehicleCardsData card : results){
            for(CardVehicle greenCard : card.greenCardVehicle){
                if(StringUtils.isNotEmpty(greenCard.cardNumber)){
                    if(greenCard.cardNumber.equals(numeroCedula)){
                        return greenCard.detail;
                    }
                }
            }
        }

        return null;
    }

}
