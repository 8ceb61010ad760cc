/*
 * Gson target for coverage entries under results; the list starts empty when the key is absent.
 */
package ar.gob.selrorel.models.minhealth;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SocialSecurityResponse implements Serializable {

    @SerializedName("results")
    public List<SocialSecurity> results = new ArrayList<>();

}
