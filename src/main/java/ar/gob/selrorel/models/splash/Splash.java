/*
 * Gson model of one splash entry: an id, an image given both as a source and as a base64 string, a
 * title, tags and an integer time.
 */
package ar.gob.selrorel.models.splash;

import com.google.gson.annotations.SerializedName;

public class Splash {
    @SerializedName("id")
    public int id;

    @SerializedName("src")
    public String src;

    @SerializedName("srcbase64")
    public String srcbase64;

    @SerializedName("title")
    public String title;

    @SerializedName("tags")
    public String tags;

    @SerializedName("time")
    public int time;

}
