/*
 * Top-level nautical response, mapped from the key datos_personales.
 */
package ar.gob.selrorel.models.nautical;

import ar.gob.selrorel.models.CredentialImg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NauticalResponse implements Serializable {
    @SerializedName("datos_personales")
    public NauticalPesonalData data;
    public Long consultingApi = 0L;
    /**
     * Copies consultingApi into the nested image holder before asking it for images. data and
     * data.image must be non-null, or this throws NullPointerException.
     */
    public List<CredentialImg> getImages() {
        data.image.consultingApi = consultingApi;
        return data.image.getImages();
    }
}
