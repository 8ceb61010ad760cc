/*
 * Envelope for a splash response: expiry, developer and user messages, an error flag and the
 * Splash list. It also holds consultingApi, which has no JSON name and starts at 0.
 */
package ar.gob.selrorel.models.splash;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SplashResult {

    @SerializedName("expires_in")
    public int expires_in;

    @SerializedName("developerMessage")
    public String developerMessage;

    @SerializedName("userMessage")
    public String userMessage;

    @SerializedName("error")
    public boolean error;

    @SerializedName("data")
    public List<Splash> data=new ArrayList<>();

    public Long consultingApi = 0L;
}
