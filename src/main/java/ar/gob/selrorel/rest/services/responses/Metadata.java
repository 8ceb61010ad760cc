/*
 * Metadata block of a BaseResponse, pairing a Resultset with Observations held in observaciones.
 */
package ar.gob.selrorel.rest.services.responses;

import ar.gob.selrorel.models.common.Observations;
import ar.gob.selrorel.models.common.Resultset;

public class Metadata {

    public Resultset resultset;
    public Observations observaciones;
}
