/*
 * Describes one analytics event, a page, an event name, an origin and free-form metadata, that
 * Gson serializes under Spanish keys.
 */
package ar.gob.selrorel.models.soltario.analytics;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.AppApplication;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AnalyticsApi implements Serializable {

    @SerializedName("pagina")
    public String page;

    @SerializedName("evento")
    public String event;

    /**
     * Computed when each instance is created, before the constructor body runs, from the app_name
     * resource in upper case; this needs AppApplication's instance to exist.
     */
    @SerializedName("origen")
    public String origin = AppApplication.getInstance().getResources().getString(R.string.app_name).toUpperCase();

    /**
     * Sent under the key metadata despite the field's spelling.
     */
    @SerializedName("metadata")
    public Object metada;

    public AnalyticsApi(String page, String event, Object metadata) {
        this.event = event;
        this.page = page;
        this.metada = metadata;
    }

}
