/*
 * Mutable form model for a consumer claim: claimant, purchase and use details, switch values
 * stored as ints, and three child lists. The lists are exposed through getters that create an
 * empty list when the field is null, so callers can add to them without a null check.
 */
package ar.gob.selrorel.models.minprod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConsumerProtection {

    public String titularName;
    public String docType;
    public String docNumber;
    public String lastName;
    public String name;
    public String state;
    public String locality;
    public String address;
    public String phoneCode;
    public String phoneNumber;
    public String postalCode;
    public String email;
    public String gender;
    public String birthdate;

    public String stateBought;
    public String localityBought;

    public int switchMinister;
    public String claimNumberMinister;

    public String stateUse;
    public String localityUse;

    public int switchAlreadyUse;
    public int switchTitular;

    public String problem;
    public String expectations;

    public int switchProvider;

    public String claimNumberProvider;
    public String claimWhere;

    public int documentation;
    public int attachDoc;

    private List<Provider> providers;
    /**
     * Starts as a resizable list of seven null entries, not an empty one. getSolutions therefore
     * first reports size 7, and slots can be replaced by index with set.
     */
    private List<ConsumerDefenseSolution> solutions = new ArrayList<>(Arrays.asList(new ConsumerDefenseSolution[7]));

    private List<Upload> uploads;

    public ConsumerProtection() {
    }

    public List<Provider> getProviders() {
        if (providers == null) {
            providers = new ArrayList<>();
        }
        return providers;
    }

    public List<ConsumerDefenseSolution> getSolutions() {
        if (solutions == null) {
            solutions = new ArrayList<>();
        }
        return solutions;
    }

    public List<Upload> getUploads() {
        if (uploads == null) {
            uploads = new ArrayList<>();
        }
        return uploads;
    }

}
