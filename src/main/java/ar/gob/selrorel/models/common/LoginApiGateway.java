/*
 * Holds a token response read by Gson: the token, its lifetime in seconds, its type, and the
 * status and message fields.
 */
package ar.gob.selrorel.models.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginApiGateway implements Serializable{

    @SerializedName("token")
    public String token;

    @SerializedName("expires_in")
    public Integer expiresIn;

    @SerializedName("token_type")
    public String tokenType;

    /**
     * Has no SerializedName, so Gson matches it by the field name itself.
     */
    public int errorCode;


    @SerializedName("moreInfo")
    public String moreInfo;

    @SerializedName("developerMessage")
    public String developerMessage;

    @SerializedName("userMessage")
    public String userMessage;

    @SerializedName("status")
    public int status;


    /**
     * Gives an epoch-millisecond time counted from now. For example, expires_in 3600 gives now +
     * 3,600,000 - 600,000, which is now + 3,000,000 ms. A null expiresIn throws on unboxing.
     */
    public long getExpired(){
        // 10 min before real expiration
        return System.currentTimeMillis() + expiresIn*1000 - 600000;
    }

}
