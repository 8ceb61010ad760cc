/*
 * Serializable model of one vaccine, with Gson-named id, name and dose list, plus fields for the
 * view's expanded flag and error state.
 */
package ar.gob.selrorel.models.minhealth;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Vaccine implements Serializable {

    @SerializedName("idSniVacuna")
    public String idSniVacuna;
    @SerializedName("sniVacunaNombre")
    public String sniVacunaNombre;
    @SerializedName("aplicaciones")
    public List<Dosis> aplicaciones = new ArrayList<>();
    public Long consultingApi=0L;
    public boolean error=false;
    /**
     * Has no JSON name given, so Gson uses the field name; read and written through isExpanded and
     * setExpanded.
     */
    public boolean expanded=false;

    /**
     * Sets four fields; consultingApi and expanded keep their initial values.
     */
    public Vaccine(String idSniVacuna, String sniVacunaNombre, List<Dosis> dosis, boolean error) {
        this.idSniVacuna = idSniVacuna;
        this.sniVacunaNombre = sniVacunaNombre;
        this.aplicaciones = dosis;
        this.error = error;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
