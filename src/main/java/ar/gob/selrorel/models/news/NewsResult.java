/*
 * Gson model of a news list response with an error flag and messages. notifications is mapped from
 * data and starts as an empty list. consultingApi and closed carry no annotation, so they bind to
 * keys of the same name if those are present.
 */
package ar.gob.selrorel.models.news;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewsResult implements Serializable {
    @SerializedName("expires_in")
    public int expires_in;
    @SerializedName("error")
    public boolean error;
    @SerializedName("data")
    public List<News> notifications = new ArrayList<>();
    public Long consultingApi = 0L;
    public boolean closed = false;
    @SerializedName("developerMessage")
    public String developerMessage;
    @SerializedName("userMessage")
    public String userMessage;
}
