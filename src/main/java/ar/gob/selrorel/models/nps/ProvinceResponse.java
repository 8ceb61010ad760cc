/*
 * Parsed content of a province file: a state string and the list of localities, which is null
 * until set.
 */
package ar.gob.selrorel.models.nps;

import java.util.List;

public class ProvinceResponse {
    public String estado;
    public List<Locality> localidades = null;

    public ProvinceResponse() {
    }
}
