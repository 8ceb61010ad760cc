/*
 * Gson model of one program payment, plus local fields and a helper that picks a drawable from the
 * status text.
 */
package ar.gob.selrorel.models.social;

import ar.gob.selrorel.R;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ProgramPayment {

    @SerializedName("id")
    public int id;

    @SerializedName("fechaCobro")
    public String datePayment;

    @SerializedName("fechaPago")
    public String period;

    @SerializedName("aviso")
    public String notice;

    @SerializedName("observaciones")
    public String observations;

    @SerializedName("estado")
    public String status;

    public String createAt;
    public String bank;
    /**
     * Marks the entry as a header row instead of a payment; it defaults to false.
     */
    public boolean isHeader = false;

    public int getStatusIcon() {
        // Case-insensitive exact match against activo, activo total or activo parcial returns the
        // check icon. For example, ACTIVO matches, while null, activos or any other text gets the
        // highlight-off icon.
        return status != null && (status.equalsIgnoreCase("activo parcial") || status.equalsIgnoreCase("activo total") || status.equalsIgnoreCase("activo")) ? R.drawable.ic_baseline_check_circle_24 : R.drawable.ic_baseline_highlight_off_24;
    }

}
