/*
 * Gathers the applicant, representative and tutor sections of one response, plus String fields
 * that Gson would match by their own field names. getMetadata combines the sections' metadata
 * texts through Android string resources. The applicant starts as an empty Applicant, so
 * getMetadata calls it without a null check when that key is absent.
 */
package ar.gob.selrorel.models.minhealth.cudReturnQuery;

import android.content.Context;

import ar.gob.selrorel.R;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * {@code CudReturnQuery } is the model for the whole response data (applicant, representative, tutor)
 */

public class CudReturnQuery implements Serializable {
    public Long consultingApi = 0L;

    public boolean owers;
    @SerializedName("solicitante")
    public Applicant applicant = new Applicant();
    @SerializedName("representante")
    public Representative representative;
    @SerializedName("tutor")
    public Tutor tutor;
    public String phoneNumber;
    public String areaCodePhone;
    public String phoneNumberRepresentative;
    public String areaCodePhoneRepresentative;
    public String hasLegalRepresentative;
    public String gotVehicleItemName;
    public String gotVehicleAccessSymbolItemName;
    public String wantToHouseholdAllowanceItemName;

    public String getMetadata(Context context) {
        String applicantData = applicant.getMetadata();
        // The full format is used only when both optional sections are non-null. If just one of
        // representative or tutor is present, it is left out and the short format carries the
        // applicant alone.
        if (representative != null && tutor != null)
            return context.getString(R.string.cudReturnQueryMetadata,
                    applicantData,
                    representative.getMetadata(),
                    tutor.getMetadata());
        return context.getString(R.string.cudReturnQueryMetadataShort, applicantData);
    }
}
