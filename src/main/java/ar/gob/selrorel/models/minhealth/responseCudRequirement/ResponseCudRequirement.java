/*
 * Extends BaseResponse with a results list of Mettings read from the results key. The list starts
 * empty rather than null.
 */
package ar.gob.selrorel.models.minhealth.responseCudRequirement;

import ar.gob.selrorel.rest.services.responses.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResponseCudRequirement extends BaseResponse implements Serializable {

    @SerializedName("results")
    public List<Mettings> results = new ArrayList<>();
}
