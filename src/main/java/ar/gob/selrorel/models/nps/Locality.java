/*
 * A locality with an id and a name, where toString returns only the name.
 */
package ar.gob.selrorel.models.nps;

public class Locality {
    public String id;
    public String nombre;

    /**
     * Leaves id null.
     */
    public Locality(String nombre) {
        this.nombre = nombre;
    }

    @Override
    public String toString() {
        return this.nombre;
    }
}
