/*
 * Abstract parent that gives list responses a shared metadata and status pair.
 */
package ar.gob.selrorel.rest.services.responses;

import ar.gob.selrorel.models.common.StatusResponse;

public abstract class BaseResponse {
    public Metadata metadata;

    public StatusResponse status;
}
