/*
 * Gson model of one news item. date has no annotation, so it binds to a JSON key named date.
 * Numeric fields missing from the JSON stay 0, and highlight stays false.
 */
package ar.gob.selrorel.models.news;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class News implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("image")
    public String image;
    public String date;
    @SerializedName("call_to_action_section")
    public int callToActionSection;
    @SerializedName("call_to_action_url")
    public String url;
    @SerializedName("criticality")
    public int criticality;
    @SerializedName("highlight")
    public boolean highlight;
    @SerializedName("section")
    public int section;
}
