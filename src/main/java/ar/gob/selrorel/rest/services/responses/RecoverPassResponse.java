/*
 * Reply pairing an error flag with a Messages object.
 */
package ar.gob.selrorel.rest.services.responses;

import ar.gob.selrorel.models.soltario.Messages;

public class RecoverPassResponse {

    public Messages messages;
    public boolean error;
}
