/*
 * The front face of an identity card. Construction inflates national_id_card_front, reads the code
 * image size from dimension resources and caches the child views. setICAODocumentDetails copies
 * names, sex, nationality, dates, number and images from an ICAODocument. It also splits the
 * document's optional data with OptionalDataParser, renders a code image at the cached size and
 * picks the background from the issue date. A null document leaves every view unchanged.
 */
package ar.gob.selrorel.dni.ui.widget.idcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import ar.gob.selrorel.R;
import ar.gob.selrorel.dni.ui.DniUtils;
import ar.gob.selrorel.data.dni.OptionalDataParser;

import com.fennevio.androidsdk.goid.models.identity.ICAODocument;

import org.joda.time.DateTime;

public class NationalIdCardViewFront extends IdCardView {
  
  private static final String TAG = NationalIdCardViewFront.class.getSimpleName();

  private ConstraintLayout layout;
  private TextView surnameView;
  private TextView givenNameView;
  private TextView sexView;
  private TextView nationalityView;
  /**
   * The three optional-field views are bound to the dni_secondary_name, dni_documentType and
   * tra_number ids. They receive the parser's secondary name, document type and tra number.
   */
  private TextView optionalField1View;
  private TextView birthDateView;
  private TextView issueDateView;
  private TextView expiryDateView;
  private TextView documentNumberView;
  private TextView optionalField2View;
  private TextView optionalField3View;
  private ImageView facialImageView;
  private ImageView signatureImageView;
  private ImageView codeImageView;
  /**
   * Pixel sizes read once in bindViews and passed to DniUtils.createCodeImage on every update.
   */
  private int imageWidth;
  private int imageHeight;

  public NationalIdCardViewFront(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    bindViews(context);
  }

  public NationalIdCardViewFront(Context context, AttributeSet attributeSet, int i) {
    super(context, attributeSet, i);
    bindViews(context);
  }

  private void bindViews(Context context) {
    LayoutInflater.from(context).inflate(R.layout.national_id_card_front, this, true);
    imageWidth = getResources().getDimensionPixelSize(R.dimen.image_width_pdf417);
    imageHeight = getResources().getDimensionPixelSize(R.dimen.image_height_pdf417);
    surnameView = (TextView) findViewById(R.id.surname);
    layout = (ConstraintLayout) findViewById(R.id.layout);
    givenNameView = (TextView) findViewById(R.id.givenName);
    sexView = (TextView) findViewById(R.id.sex);
    nationalityView = (TextView) findViewById(R.id.nationality);
    optionalField1View = (TextView) findViewById(R.id.dni_secondary_name);
    birthDateView = (TextView) findViewById(R.id.dateOfBirth);
    issueDateView = (TextView) findViewById(R.id.dateOfIssue);
    expiryDateView = (TextView) findViewById(R.id.dateOfExpiry);
    documentNumberView = (TextView) findViewById(R.id.documentNumber);
    optionalField2View = (TextView) findViewById(R.id.dni_documentType);
    optionalField3View = (TextView) findViewById(R.id.tra_number);
    facialImageView = (ImageView) findViewById(R.id.facialImage);
    signatureImageView = (ImageView) findViewById(R.id.signatureImage);
    codeImageView = (ImageView) findViewById(R.id.codeImage);
  }

  private String normalizeNationality(ICAODocument iCAODocument) {
    // Only the exact string "ARG" is replaced, with "ARGENTINA". Any other value, including null,
    // is returned unchanged; for example, "arg" stays "arg".
    if (iCAODocument.getNationality() == null || !"ARG".equals(iCAODocument.getNationality())) {
      return iCAODocument.getNationality();
    }
    return "ARGENTINA";
  }

  public void setICAODocumentDetails(ICAODocument iCAODocument) {
    // Without a document nothing is reset, so the views keep whatever an earlier call set.
    if (iCAODocument != null) {
      surnameView.setText(iCAODocument.getSurname());
      givenNameView.setText(iCAODocument.getGivenName());
      sexView.setText(iCAODocument.getSex());
      nationalityView.setText(normalizeNationality(iCAODocument));
      documentNumberView.setText(DniUtils.formatDocumentNumber(iCAODocument.getDocumentNumber()));
      // Birth and issue dates go through formatDate with the same argument 4, while the expiry
      // date uses formatExpiryDate.
      birthDateView.setText(DniUtils.formatDate(iCAODocument.getDateOfBirth(), 4));
      issueDateView.setText(DniUtils.formatDate(iCAODocument.getDateOfIssue(), 4));
      expiryDateView.setText(DniUtils.formatExpiryDate(iCAODocument.getDateOfExpiry()));
      facialImageView.setImageBitmap(iCAODocument.getFacialImage());
      signatureImageView.setImageBitmap(iCAODocument.getSignatureImage());

      // The parser is built before the code image because createCodeImage takes it alongside the
      // document and the cached width and height.
      OptionalDataParser optionalDataParser = new OptionalDataParser(iCAODocument.getOptionalData());
      optionalField1View.setText(optionalDataParser.getSecondaryName());
      optionalField2View.setText(optionalDataParser.getDocumentType());
      optionalField3View.setText(optionalDataParser.getTraNumber());

      codeImageView.setImageBitmap(DniUtils.createCodeImage(iCAODocument, optionalDataParser, imageWidth, imageHeight));

      // Same cut-off rule as NationalIdCardViewBack, but with the _2 drawables: front_argentina_2
      // on or after the reference date, back_argentina_2 before it, so an issue date one day
      // earlier gets back_argentina_2.
      DateTime issueDate = DniUtils.parseDate(iCAODocument.getDateOfIssue(), 4);
      DateTime referenceDate = new DateTime(2020, 11, 24, 0, 0);
      if (issueDate.isAfter(referenceDate) || issueDate.isEqual(referenceDate)) {
        layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.front_argentina_2));
      } else {
        layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.back_argentina_2));
      }

    }
  }
}
