/*
 * Card detail whose front, back and QR images getImages wraps into CredentialImg entries labelled
 * with the card type. Each entry copies consultingApi when it is created. After changing that
 * field, call updateConsultingApi to push the new value into images already built.
 */
package ar.gob.selrorel.models.mintransport;

import ar.gob.selrorel.helpers.CredentialSide;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.models.CredentialImg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VehicleCardDetailsResult implements Serializable {

    public String cedula;
    public String domain;
    public String type;
    public String hash;

    @SerializedName("frente")
    public String vehicleCardFront;

    @SerializedName("dorso")
    public String vehicleCardBack;

    @SerializedName("qr")
    public String vehicleCardQr;

    public Long consultingApi = (long) 0;
    public List<CredentialImg> images = new ArrayList<>();

    private void addValidatedString(String image , String cardImgType , CredentialSide side){
        if (StringUtils.isNotEmpty(image)) {
            CredentialImg img = new CredentialImg(image, cardImgType , side, consultingApi);
            images.add(img);
        }
    }

    /**
     * Builds the list only while it is empty; sides with empty strings are left out.
     */
    public List<CredentialImg> getImages () {
        if (images.size() == 0) {
            addValidatedString(vehicleCardFront, type, CredentialSide.FRONT);
            addValidatedString(vehicleCardBack, type, CredentialSide.BACK);
            addValidatedString(vehicleCardQr, type, CredentialSide.QR);
        }
        return images;
    }

    /**
     * Scales consultingApi by 1000, so 5 gives 5000; the Long is unboxed for the multiplication.
     */
    public Long getUpdate(){
        return this.consultingApi * 1000;
    }

    public void updateConsultingApi() {
        for (int i=0; i < images.size(); i++) {
            images.get(i).consultingApi = this.consultingApi;
        }
    }

}
