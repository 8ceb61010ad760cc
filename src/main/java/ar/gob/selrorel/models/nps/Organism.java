/*
 * A survey organism identified by a code, with a name that toString returns for display. A null
 * name therefore makes toString return null.
 */
package ar.gob.selrorel.models.nps;

public class Organism {
    public String cod_organismo;
    public String nombre_organismo;

    public Organism() {
    }

    public String getCod() {
        return cod_organismo;
    }

    public String getName() {
        return nombre_organismo;
    }

    @Override
    public String toString() {
        return this.nombre_organismo;
    }
}
