/*
 * Gson model for a block of up to three titled links, plus a province, a title and a subtitle.
 * Each Java field maps to the Spanish JSON key named in its annotation. Each link title pairs with
 * the URL that has the same number.
 */
package ar.gob.selrorel.models.mintransport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VehicleEstablishmentLinks implements Serializable {
    @SerializedName("provincia")
    public String province;

    @SerializedName("titulo")
    public String title;

    @SerializedName("bajada")
    public String subtitle;

    @SerializedName("nombre_del_link_1")
    public String link_1_title;

    @SerializedName("link_1")
    public String link_1_url;

    @SerializedName("nombre_del_link_2")
    public String link_2_title;

    @SerializedName("link_2")
    public String link_2_url;

    @SerializedName("nombre_del_link_3")
    public String link_3_title;

    @SerializedName("link_3")
    public String link_3_url;

    public VehicleEstablishmentLinks(){
    }
}
