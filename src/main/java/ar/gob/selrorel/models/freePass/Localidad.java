/*
 * Holds a locality's id and nombre as nested inside FreePassFormData.
 */
package ar.gob.selrorel.models.freePass;

public class Localidad {
    public String id;
    public String nombre;
}
