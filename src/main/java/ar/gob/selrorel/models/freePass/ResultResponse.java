/*
 * Holds one sent item's id and status from the results list.
 */
package ar.gob.selrorel.models.freePass;

public class ResultResponse {
    public String id;
    public String status;
}
