/*
 * Technical inspection record for a vehicle, with its images. getImages turns the nested front,
 * back and QR strings into CredentialImg entries labelled TechnicalReview, each stamped with the
 * consultingApi value at build time.
 */
package ar.gob.selrorel.models.mintransport;

import ar.gob.selrorel.helpers.CredentialSide;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.models.CredentialImg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TechnicalReview implements Serializable {

    @SerializedName("fechaVencimiento")
    public String expirationDate;

    @SerializedName("certificado")
    public String certificate;

    public String domain;

    @SerializedName("imagenes")
    public TechnicalReviewImages technicalReviewImages;

    public Long consultingApi = (long) 0;
    public List<CredentialImg> images = new ArrayList<>();

    private void addValidatedString(String image , CredentialSide side){
        if (StringUtils.isNotEmpty(image)) {
            CredentialImg img = new CredentialImg(image, "TechnicalReview", side, consultingApi);
            images.add(img);
        }
    }

    /**
     * Requires technicalReviewImages to be non-null, since it is dereferenced directly. Builds the
     * list only while it is empty, so a second call returns the same entries; empty strings are
     * skipped.
     */
    public List<CredentialImg> getImages () {
        if (images.size() == 0) {
            addValidatedString(technicalReviewImages.front, CredentialSide.FRONT);
            addValidatedString(technicalReviewImages.back, CredentialSide.BACK);
            addValidatedString(technicalReviewImages.qr, CredentialSide.QR);
        }
        return images;
    }
}
