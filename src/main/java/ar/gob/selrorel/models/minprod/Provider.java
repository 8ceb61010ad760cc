/*
 * Supplier named in a claim; its toString joins the name with a CUIT label when one is present.
 */
package ar.gob.selrorel.models.minprod;

import java.io.Serializable;

public class Provider implements Serializable {

    public String provider;
    public String cuit;
    public String addressProvider;
    public String stateProvider;
    public String localityProvider;

    public Provider() {
    }

    public Provider(String provider, String cuit, String addressProvider, String stateProvider, String localityProvider) {
        this.provider = provider;
        this.cuit = cuit;
        this.addressProvider = addressProvider;
        this.stateProvider = stateProvider;
        this.localityProvider = localityProvider;
    }

    /**
     * Returns an empty string when the CUIT is null, empty or the literal text null; otherwise it
     * wraps the value, so 123 gives (CUIT 123).
     */
    public String getCuit() {
        if (cuit != null && cuit.length() > 0 && !cuit.equals("null")) {
            return "(CUIT " + this.cuit + ")";
        } else {
            return "";
        }
    }

    public void setCuit(String cuit) {
        this.cuit = cuit;
    }

    public void setProvider(String pro) {
        this.provider = pro;
    }

    /**
     * A provider named Shop with no CUIT renders as Shop followed by a trailing space.
     */
    @Override
    public String toString() {
        return provider + " " + getCuit();
    }
}
