/*
 * Holds the reply to a sent free pass form: per-item results plus paging metadata.
 */
package ar.gob.selrorel.models.freePass;

import java.io.Serializable;
import java.util.List;

public class FreePassFormSendResponse implements Serializable {
    /**
     * Stays null if the reply has no results key.
     */
    public List<ResultResponse> results = null;
    public Metadata metadata;
}
