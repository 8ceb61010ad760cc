/*
 * Request body pairing an nci with dominio and vencimiento strings, all set by the constructor;
 * the fields stay public and can still change later.
 */
package ar.gob.selrorel.models.symbol;

import java.io.Serializable;

public class UpdateSymbolApi implements Serializable {
    public long nci;
    public String dominio;
    public String vencimiento;

    public UpdateSymbolApi(long nci, String dominio, String vencimiento) {
        this.nci = nci;
        this.dominio = dominio;
        this.vencimiento = vencimiento;
    }
}
