/*
 * Serializable claim record: identifiers, reason, pretension, status and dates as text, solutions
 * as a single string, and the providers involved.
 */
package ar.gob.selrorel.models.minprod;

import java.io.Serializable;
import java.util.List;

public class Issue implements Serializable {

    public double id;
    public String docNum;
    public String reason;
    public String pretension;
    public String docType;
    public String status;
    public String startDate;
    public String endDate;
    public String projectId;

    public String solutions;
    public String providerCuit;
    public String providerName;

    public List<Provider> providers;

    public Issue() { }

    /**
     * Sets only the id and document number; every other field stays null.
     */
    public Issue(double id, String docNum) {
        this.id = id;
        this.docNum = docNum;
    }

}
