/*
 * Holds one coverage entry named by cobertura, with an error flag set through the constructor.
 */
package ar.gob.selrorel.models.minhealth;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SocialSecurity implements Serializable {

    @SerializedName("cobertura")
    public String cobertura;

    /**
     * Gson can't call the two-argument constructor, so instances it builds get JVM defaults here
     * rather than these initializers.
     */
    public Long consultingApi = 0L;
    public boolean error = false;

    public SocialSecurity(String cobertura, boolean error) {
        this.cobertura = cobertura;
        this.error = error;
    }

    public String getName() {
        return String.format("%s", cobertura);
    }
}
