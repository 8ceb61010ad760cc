/*
 * GenericResponse subtype adding a FacialResult under result; the constructor only passes the
 * error flag and message up.
 */
package ar.gob.selrorel.rest.services.responses;

import ar.gob.selrorel.facial.api.models.FacialResult;

public class FacialResponse extends GenericResponse {
    public FacialResult result;

    public FacialResponse(boolean error, String messages) {
        super(error, messages);
    }
}
