/*
 * Models a procedure card that Gson fills from JSON, plus local display and forced-outcome fields
 * that have no JSON name. When JSON leaves cardType out, the card type is worked out from the id
 * instead.
 */
package ar.gob.selrorel.models.procedures;

import ar.gob.selrorel.helpers.CredentialType;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class Procedure implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("cardIcon")
    public String cardIcon;
    @SerializedName("cardTitle")
    public String cardTitle;
    public String extra = "";
    public boolean showView;
    public int position;

    @SerializedName("cardType")
    public CredentialType typeCard;
    public boolean forceError;
    public boolean forceSuccess;
    public boolean forceExtra;
    public String messageError;

    public CredentialType getTypeCard() {
        // Resolved lazily: the lookup result from id is stored back into typeCard, so later calls
        // return the stored value instead of repeating the lookup.
        if (typeCard == null) {
            typeCard = CredentialType.getServicesFromInt(id);
        }
        return typeCard;
    }


}
