/*
 * Wraps the Resultset that carries count, limit and offset for paging.
 */
package ar.gob.selrorel.models.freePass;

import java.io.Serializable;

public class Metadata implements Serializable {
    public Resultset resultset;
}
