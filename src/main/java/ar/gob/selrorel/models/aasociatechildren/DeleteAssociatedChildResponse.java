/*
 * Carries only the "success" flag of a delete call; a missing key reads as false.
 */
package ar.gob.selrorel.models.aasociatechildren;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeleteAssociatedChildResponse implements Serializable {

    @SerializedName("success")
    public boolean success;
}
