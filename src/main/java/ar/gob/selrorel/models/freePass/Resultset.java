/*
 * Holds paging numbers: count, limit and offset, each null when missing.
 */
package ar.gob.selrorel.models.freePass;

import java.io.Serializable;

public class Resultset implements Serializable {
    public Integer count;
    public Integer limit;
    public Integer offset;
}
