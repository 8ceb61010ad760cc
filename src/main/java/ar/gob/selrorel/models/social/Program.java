/*
 * Gson model of a social program with its id, name, bank and subscription period. Its payments are
 * nested as ProgramPayment objects under the JSON key pagos.
 */
package ar.gob.selrorel.models.social;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class Program {

    @SerializedName("programa_id")
    public String programId;

    @SerializedName("programa")
    public String program;

    @SerializedName("banco")
    public String bank;

    @SerializedName("periodoAlta")
    public String subscriptionPeriod;

    /**
     * Starts as an empty list instead of null.
     */
    @SerializedName("pagos")
    public List<ProgramPayment> payments = new ArrayList<>();

}
