/*
 * Result holder with an error flag that defaults to false and a text response.
 */
package ar.gob.selrorel.models.minint;

public class ConsultInteriorResult {
    public Boolean Error = false;
    public String respuesta;
}
