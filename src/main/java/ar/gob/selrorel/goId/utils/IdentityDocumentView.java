/*
 * Displays a wallet identity document as plain text. A driving licence is written out field by
 * field, with its profile picture drawn above the text, and an ICAO document shows whatever its
 * toString returns.
 */
package ar.gob.selrorel.goId.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.fennevio.androidsdk.goid.models.identity.DrivingLicence;
import com.fennevio.androidsdk.goid.models.identity.ICAODocument;
import com.fennevio.androidsdk.goid.models.identity.Identity;

public class IdentityDocumentView extends AppCompatTextView {
    public IdentityDocumentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDocument(Identity document) {
        // Driving licences are checked first, so one that is also an ICAO document gets the
        // detailed layout. Null and any other Identity type leave the text unchanged.
        if (document instanceof DrivingLicence) {
            setDrivingLicence((DrivingLicence) document);
        } else if (document instanceof ICAODocument) {
            setText(document.toString());
        }
    }

    public void setDrivingLicence(DrivingLicence drivingLicence) {
        // Builds one labelled line per field, with blank lines separating personal data, physical
        // details, administrative numbers and status. The final status line has no trailing
        // newline.
        StringBuilder sb = new StringBuilder();
        sb.append("Family Name: ").append(drivingLicence.getFamilyName()).append("\n");
        sb.append("Given Names: ").append(drivingLicence.getGivenName()).append("\n");
        sb.append("Date of Birth: ").append(drivingLicence.getDateOfBirth()).append("\n");
        sb.append("Date of Issue: ").append(drivingLicence.getDateOfIssue()).append("\n");
        sb.append("Date of Expiry ").append(drivingLicence.getDateOfExpiry()).append("\n");
        sb.append("Country of issue: ").append(drivingLicence.getIssueCountry()).append("\n");
        sb.append("License Authority: ").append(drivingLicence.getIssuingAuthority()).append("\n");
        sb.append("License Number: ").append(drivingLicence.getLicenceNumber()).append("\n");
        // Shows only how many vehicle entitlements the licence holds, not the entitlements
        // themselves.
        sb.append("Vehicle Entitlements count: ").append(drivingLicence.getVrc().size()).append("\n");

        sb.append("\n");
        sb.append("gender: ").append(drivingLicence.getGender()).append("\n");
        sb.append("height: ").append(drivingLicence.getHeight()).append("\n");
        sb.append("weight: ").append(drivingLicence.getWeight()).append("\n");
        sb.append("eye color: ").append(drivingLicence.getEyeColour()).append("\n");
        sb.append("hair color: ").append(drivingLicence.getHairColour()).append("\n");
        sb.append("place of birth: ").append(drivingLicence.getPlaceOfBirth()).append("\n");
        sb.append("normal place of residence: ").append(drivingLicence.getPlaceOfResidence()).append("\n");

        sb.append("\nadministrative number: ").append(drivingLicence.getAdministrativeNumber()).append("\n");
        sb.append("document discriminator: ").append(drivingLicence.getDocumentDescriminator()).append("\n");
        sb.append("data discriminator: ").append(drivingLicence.getDataDescriminator()).append("\n");
        sb.append("issuer ID: ").append(drivingLicence.getIssuerIdNo()).append("\n");

        sb.append("\nProfile Image Time Stamp: ").append(drivingLicence.getProfileImageTimestamp()).append("\n");
        // Reports whether a picture exists. The picture itself is shown as the drawable set below.
        sb.append("Has profile image: ").append(drivingLicence.getProfilePicture() != null).append("\n");
        sb.append("Last online time: ").append(drivingLicence.getLastOnlineTime()).append("\n");
        sb.append("Identity data is ").append(drivingLicence.isValid() ? "valid" : "invalid");
        setText(sb.toString());

        // The profile picture becomes the top compound drawable at its intrinsic size, so it sits
        // above the text and replaces any earlier top drawable. The other three sides are cleared.
        Drawable d = new BitmapDrawable(getResources(), drivingLicence.getProfilePicture());
        setCompoundDrawablesWithIntrinsicBounds(null, d, null, null);
    }
}
