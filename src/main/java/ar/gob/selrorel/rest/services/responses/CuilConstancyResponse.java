/*
 * Reply holding a single constanciaCodificada string, with no SerializedName on it.
 */
package ar.gob.selrorel.rest.services.responses;

public class CuilConstancyResponse {
    public String constanciaCodificada;
}
