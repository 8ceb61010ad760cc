/*
 * Wraps a list of insurance image results.
 */
package ar.gob.selrorel.models.mintransport;

import java.util.List;

public class VehicleInsuranceImagesList {
    public List<VehicleInsuranceImagesResult> insuranceImagesList;

    public VehicleInsuranceImagesList(){
    }

    /**
     * Stores the given list reference as is, so later changes the caller makes to that list are
     * seen here; null is accepted.
     */
    public void setInsuranceImagesList(List<VehicleInsuranceImagesResult>insuranceImagesList) {
        this.insuranceImagesList = insuranceImagesList;
    }
}
