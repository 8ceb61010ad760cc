/*
 * Service category of a survey, linked to an organism by code. toString returns the name, so the
 * object shows its label wherever toString is used.
 */
package ar.gob.selrorel.models.nps;

public class Category {
    public String cod_categoria;
    public String nombre_categoria;
    public String cod_organisimo;
    public String nombre_organismo;

    /**
     * Sets only the name; the codes stay null until assigned.
     */
    public Category(String nombre) {
        this.nombre_categoria = nombre;
    }

    public String getCod() {
        return cod_categoria;
    }

    public String getName() {
        return nombre_categoria;
    }

    /**
     * Returns the organism code, not the organism name.
     */
    public String getOrganism() {
        return cod_organisimo;
    }

    @Override
    public String toString() {
        return this.nombre_categoria;
    }
}
