/*
 * The back face of an identity card. Construction inflates national_id_card_back into the view and
 * caches its children. setICAODocumentDetails then fills the MRZ, address and birth place text and
 * picks the background drawable from the issue date.
 */
package ar.gob.selrorel.dni.ui.widget.idcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import ar.gob.selrorel.R;
import ar.gob.selrorel.dni.ui.DniUtils;
import ar.gob.selrorel.helpers.StringUtils;

import com.fennevio.androidsdk.goid.models.identity.ICAODocument;

import java.util.Objects;

import org.joda.time.DateTime;

public class NationalIdCardViewBack extends IdCardView {

    /**
     * Kept from construction for the label string lookups in setICAODocumentDetails.
     */
    private Context context;
    private ConstraintLayout layout;
    private TextView mrzView;
    private TextView addressView;
    private TextView birthPlaceView;

    public NationalIdCardViewBack(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        bindViews(context);
    }

    public NationalIdCardViewBack(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        bindViews(context);
    }

    private void bindViews(Context context) {
        // attachToRoot is true, so the layout's views become children of this card and the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.national_id_card_back, this, true);
        this.layout = (ConstraintLayout) findViewById(R.id.layout);
        this.mrzView = (TextView) findViewById(R.id.mrz);
        this.addressView = (TextView) findViewById(R.id.address);
        this.birthPlaceView = (TextView) findViewById(R.id.birthPlace);
        this.context = context;
    }

    public void setICAODocumentDetails(ICAODocument iCAODocument) {
        mrzView.setText(DniUtils.formatMrz(iCAODocument.getMRZData()));
        // Address and birth place take the same path: sanitize, formatPlace, uppercase with
        // DniUtils.locale, then prefix with the uppercased label. requireNonNull throws if
        // formatPlace returned null.
        String address = DniUtils.formatPlace(StringUtils.sanitize(iCAODocument.getPermanantAddress()));
        TextView textView = addressView;
        // The label is uppercased with the default locale, while the value uses DniUtils.locale.
        String upperCase = context.getString(R.string.id_card_address).toUpperCase();
        Objects.requireNonNull(address);
        textView.setText(StringUtils.labeledText(upperCase, address.toUpperCase(DniUtils.locale)));

        String birthPlace = DniUtils.formatPlace(StringUtils.sanitize(iCAODocument.getPlaceOfBirth()));
        TextView textView2 = birthPlaceView;
        String upperCase2 = context.getString(R.string.id_card_birth_place).toUpperCase();
        Objects.requireNonNull(birthPlace);
        textView2.setText(StringUtils.labeledText(upperCase2, birthPlace.toUpperCase(DniUtils.locale)));

        DateTime issueDate = DniUtils.parseDate(iCAODocument.getDateOfIssue(), 4);
        // isAfter or isEqual is the same as not isBefore. An issue date at exactly this midnight
        // counts as on or after, so it gets front_argentina.
        DateTime referenceDate = new DateTime(2020, 11, 24, 0, 0);
        // Takes the first drawable when the issue date is on or after the reference date, and the
        // second otherwise.
        if (issueDate.isAfter(referenceDate) || issueDate.isEqual(referenceDate)) {
            layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.front_argentina));
        } else {
            layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.back_argentina));
        }
    }
}
