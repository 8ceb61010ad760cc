/*
 * GenericResponse subtype whose Organization list starts null, so callers must check it before
 * use.
 */
package ar.gob.selrorel.rest.services.responses;

import ar.gob.selrorel.models.Organization;

import java.util.List;

public class VerifyAccountResponse  extends GenericResponse {
    public List<Organization> result = null;

    public VerifyAccountResponse(boolean error, String messages) {
        super(error, messages);
    }
}
