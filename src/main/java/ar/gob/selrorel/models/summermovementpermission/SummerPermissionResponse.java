/*
 * Top-level response that lists permits under results and reuses SrtMetadata for the metadata key.
 * It also has a consultingApi value that has no JSON name and starts at 0.
 */
package ar.gob.selrorel.models.summermovementpermission;

import ar.gob.selrorel.models.srt.SrtMetadata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class SummerPermissionResponse implements Serializable {

    @SerializedName("metadata") public SrtMetadata summerPermissionMetadata;
    @SerializedName("results") public List<SummerMovementPermission> summerMovementPermissions = new ArrayList<>();

    public Long consultingApi = 0L;
}
