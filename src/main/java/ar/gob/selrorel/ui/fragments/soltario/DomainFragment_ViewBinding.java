/*
 * Connects DomainFragment to its layout with ButterKnife. The constructor fills the fragment's
 * view fields, attaches ten debounced click listeners that call the fragment's handlers, and reads
 * the title string through the layout's resources. Some clicks land on views that also have a
 * fragment field (btnInsurance and the three cards), others on views kept only here for their
 * listener. unbind clears the fields and listeners and may run only once.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds DomainFragment's views, its click handlers and the title string; the vehicle screens'
 * bindings add theirs on top.
 */
public class DomainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private DomainFragment target;
  /**
   * Ten views with click listeners, kept so unbind can remove each listener. Six of them
   * (btnDomainCall, btSendForm, the two insurance company texts, btnDomainInsurance and
   * contentDetailCredential) have no field on the fragment, so these are the only references to
   * them. A field named with a number holds the view found at the id passed next to it below;
   * viewId2131362053, for example, holds the btnDomainCall view.
   */
  private View viewId2131362053;
  private View viewbtSendForm;
  private View viewtvInsuranceCompanyLabel;
  private View viewId2131363277;
  private View viewbtnInsurance;
  private View viewId2131362622;
  private View viewcontentDetailCredential;
  private View viewinsuranceCardAction;
  private View viewcardTechnicalReview;
  private View viewcardRadicationData;

  /**
   * Steps run in order, so a lookup that throws leaves the earlier fields set and the later ones
   * unset, and no listener below that point is attached.
   */
  @UiThread
  public DomainFragment_ViewBinding(final DomainFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another type throws
    // IllegalStateException with the quoted description, so the layout must hold every one of
    // these ids.
    target.llEnableCredential = Utils.findRequiredViewAsType(source, R.id.llEnableCredential, "field 'llEnableCredential'", LinearLayout.class);
    target.llAlertDrnpaError = Utils.findRequiredViewAsType(source, R.id.llAlertDrnpaError, "field 'llAlertDrnpaError'", LinearLayout.class);
    target.etEnterCredentialNumber = Utils.findRequiredViewAsType(source, R.id.etEnterCredentialNumber, "field 'etEnterCredentialNumber'", EditText.class);
    target.tilEnterCredentialNumber = Utils.findRequiredViewAsType(source, R.id.tilEnterCredentialNumber, "field 'tilEnterCredentialNumber'", TextInputLayout.class);
    target.ivHeaderDomain = Utils.findRequiredViewAsType(source, R.id.ivHeaderDomain, "field 'ivHeaderDomain'", ImageView.class);
    target.ivHeaderCredential = Utils.findRequiredViewAsType(source, R.id.ivHeaderCredential, "field 'ivHeaderCredential'", ImageView.class);
    target.ivArrowTechnicalReview = Utils.findRequiredViewAsType(source, R.id.ivArrowTechnicalReview, "field 'ivArrowTechnicalReview'", ImageView.class);
    target.ivTechnicalReviewQr = Utils.findRequiredViewAsType(source, R.id.ivTechnicalReviewQr, "field 'ivTechnicalReviewQr'", ImageView.class);
    target.ivArrowInsurance = Utils.findRequiredViewAsType(source, R.id.ivArrowInsurance, "field 'ivArrowInsurance'", ImageView.class);
    target.tvTechnicalReviewValidation = Utils.findRequiredViewAsType(source, R.id.tvTechnicalReviewValidation, "field 'tvTechnicalReviewValidation'", TextView.class);
    target.tvCardStatus = Utils.findRequiredViewAsType(source, R.id.tvCardStatus, "field 'tvCardStatus'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tvCardNumber, "field 'tvCardNumber'", TextView.class);
    target.tvLicenseValidation = Utils.findRequiredViewAsType(source, R.id.tvLicenseValidation, "field 'tvLicenseValidation'", TextView.class);
    target.flDetailContentInsurance = Utils.findRequiredViewAsType(source, R.id.flDetailContentInsurance, "field 'flDetailContentInsurance'", FrameLayout.class);
    target.ivInsuranceQr = Utils.findRequiredViewAsType(source, R.id.ivInsuranceQr, "field 'ivInsuranceQr'", ImageView.class);
    target.tvInsuranceValidation = Utils.findRequiredViewAsType(source, R.id.tvInsuranceValidation, "field 'tvInsuranceValidation'", TextView.class);
    target.tvInsuranceStatus = Utils.findRequiredViewAsType(source, R.id.tvInsuranceStatus, "field 'tvInsuranceStatus'", TextView.class);
    target.tvInsuranceCompany = Utils.findRequiredViewAsType(source, R.id.tvInsuranceCompany, "field 'tvInsuranceCompany'", TextView.class);
    target.tvInsurancePolicy = Utils.findRequiredViewAsType(source, R.id.tvInsurancePolicy, "field 'tvInsurancePolicy'", TextView.class);
    target.tvInsuranceExpiration = Utils.findRequiredViewAsType(source, R.id.tvInsuranceExpiration, "field 'tvInsuranceExpiration'", TextView.class);
    target.flDetailContentTechnicalReview = Utils.findRequiredViewAsType(source, R.id.flDetailContentTechnicalReview, "field 'flDetailContentTechnicalReview'", FrameLayout.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.ivQr, "field 'ivQr'", ImageView.class);
    target.flDetailContent = Utils.findRequiredViewAsType(source, R.id.flDetailContent, "field 'flDetailContent'", FrameLayout.class);
    // btnCredential is bound as a field only; this binding attaches no click handler to it.
    target.btnCredential = Utils.findRequiredViewAsType(source, R.id.btnCredential, "field 'btnCredential'", Button.class);
    // The description names both the field and the method, so an error message points at whichever
    // binding broke.
    view = Utils.findRequiredView(source, R.id.btnInsurance, "field 'btnInsurance' and method 'goToInsuranceCredential'");
    target.btnInsurance = Utils.castView(view, R.id.btnInsurance, "field 'btnInsurance'", Button.class);
    viewbtnInsurance = view;
    // Debounced, so a second tap that arrives before the first click has been handled is dropped
    // and goToInsuranceCredential runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToInsuranceCredential();
      }
    });
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.lbLastUpdate = Utils.findRequiredViewAsType(source, R.id.lbLastUpdate, "field 'lbLastUpdate'", TextView.class);
    target.lbLastUpdateInsurance = Utils.findRequiredViewAsType(source, R.id.lbLastUpdateInsurance, "field 'lbLastUpdateInsurance'", TextView.class);
    target.tvServiceSubtNotFound = Utils.findRequiredViewAsType(source, R.id.tvServiceSubtNotFound, "field 'tvServiceSubtNotFound'", TextView.class);
    // Bound as plain View, so any view type at these ids passes the type check.
    target.vwSeparator = Utils.findRequiredViewAsType(source, R.id.vwSeparator, "field 'vwSeparator'", View.class);
    target.vwSeparatorInsurance = Utils.findRequiredViewAsType(source, R.id.vwSeparatorInsurance, "field 'vwSeparatorInsurance'", View.class);
    target.contentCard = Utils.findRequiredViewAsType(source, R.id.contentCard, "field 'contentCard'", LinearLayout.class);
    target.tvTechnicalReviewStatus = Utils.findRequiredViewAsType(source, R.id.tvTechnicalReviewStatus, "field 'tvTechnicalReviewStatus'", TextView.class);
    target.tvTechnicalReviewError = Utils.findRequiredViewAsType(source, R.id.tvTechnicalReviewError, "field 'tvTechnicalReviewError'", TextView.class);
    target.tvTechnicalReviewCertificate = Utils.findRequiredViewAsType(source, R.id.tvTechnicalReviewCertificate, "field 'tvTechnicalReviewCertificate'", TextView.class);
    target.tvVehicleData = Utils.findRequiredViewAsType(source, R.id.tvVehicleData, "field 'tvVehicleData'", TextView.class);
    // Each of the three cards is a CardView field and a click target at once; a tap anywhere on
    // the card calls its matching showDetail method.
    view = Utils.findRequiredView(source, R.id.cardRadicationData, "field 'cardRadicationData' and method 'showDetailRadicationData'");
    target.cardRadicationData = Utils.castView(view, R.id.cardRadicationData, "field 'cardRadicationData'", CardView.class);
    viewcardRadicationData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDetailRadicationData();
      }
    });
    view = Utils.findRequiredView(source, R.id.insuranceCardAction, "field 'insuranceCardAction' and method 'showDetailInsurance'");
    target.insuranceCardAction = Utils.castView(view, R.id.insuranceCardAction, "field 'insuranceCardAction'", CardView.class);
    viewinsuranceCardAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDetailInsurance();
      }
    });
    target.cardTitle = Utils.findRequiredViewAsType(source, R.id.cardTitle, "field 'cardTitle'", TextView.class);
    // This progressBar is a field of DomainFragment, filled from R.id.progressBar in this layout.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvTechnicalReviewLastUpdate = Utils.findRequiredViewAsType(source, R.id.tvTechnicalReviewLastUpdate, "field 'tvTechnicalReviewLastUpdate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardTechnicalReview, "field 'cardTechnicalReview' and method 'showDetailTechnical'");
    target.cardTechnicalReview = Utils.castView(view, R.id.cardTechnicalReview, "field 'cardTechnicalReview'", CardView.class);
    viewcardTechnicalReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDetailTechnical();
      }
    });
    // From here on the views have no fragment field: they are looked up only to attach a listener,
    // and the description names just the method.
    view = Utils.findRequiredView(source, R.id.btnDomainCall, "method 'goToRtoCredential'");
    viewId2131362053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToRtoCredential();
      }
    });
    // The fragment method btSendForm has the same name as the view id it is bound to.
    view = Utils.findRequiredView(source, R.id.btSendForm, "method 'btSendForm'");
    viewbtSendForm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btSendForm();
      }
    });
    // The insurance company label and its value both call callForInsuranceInfo, so a tap on either
    // part of the row does the same thing.
    view = Utils.findRequiredView(source, R.id.tvInsuranceCompanyLabel, "method 'callForInsuranceInfo'");
    viewtvInsuranceCompanyLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callForInsuranceInfo();
      }
    });
    // Kept in its own field so unbind removes this second listener as well.
    view = Utils.findRequiredView(source, R.id.tvInsuranceCompanyValue, "method 'callForInsuranceInfo'");
    viewId2131363277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callForInsuranceInfo();
      }
    });
    // The btnDomainInsurance view calls sendMail; goToInsuranceCredential is reached only through
    // btnInsurance.
    view = Utils.findRequiredView(source, R.id.btnDomainInsurance, "method 'sendMail'");
    viewId2131362622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMail();
      }
    });
    view = Utils.findRequiredView(source, R.id.contentDetailCredential, "method 'showDetailCredential'");
    viewcontentDetailCredential = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDetailCredential();
      }
    });

    // The title is read through the inflated layout's context, so it follows that context's locale
    // and configuration; it is set last, so a lookup that failed above leaves it unset.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.title = res.getString(R.string.rto);
  }

  @Override
  @CallSuper
  public void unbind() {
    DomainFragment target = this.target;
    // target is cleared before anything else, so any later unbind call throws here even if a step
    // below fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled, dropping the fragment's references to this layout's views; the
    // six listener-only views have no field to clear.
    target.llEnableCredential = null;
    target.llAlertDrnpaError = null;
    target.etEnterCredentialNumber = null;
    target.tilEnterCredentialNumber = null;
    target.ivHeaderDomain = null;
    target.ivHeaderCredential = null;
    target.ivArrowTechnicalReview = null;
    target.ivTechnicalReviewQr = null;
    target.ivArrowInsurance = null;
    target.tvTechnicalReviewValidation = null;
    target.tvCardStatus = null;
    target.tvCardNumber = null;
    target.tvLicenseValidation = null;
    target.flDetailContentInsurance = null;
    target.ivInsuranceQr = null;
    target.tvInsuranceValidation = null;
    target.tvInsuranceStatus = null;
    target.tvInsuranceCompany = null;
    target.tvInsurancePolicy = null;
    target.tvInsuranceExpiration = null;
    target.flDetailContentTechnicalReview = null;
    target.ivQr = null;
    target.flDetailContent = null;
    target.btnCredential = null;
    target.btnInsurance = null;
    target.ivArrow = null;
    target.lbLastUpdate = null;
    target.lbLastUpdateInsurance = null;
    target.tvServiceSubtNotFound = null;
    target.vwSeparator = null;
    target.vwSeparatorInsurance = null;
    target.contentCard = null;
    target.tvTechnicalReviewStatus = null;
    target.tvTechnicalReviewError = null;
    target.tvTechnicalReviewCertificate = null;
    target.tvVehicleData = null;
    target.cardRadicationData = null;
    target.insuranceCardAction = null;
    target.cardTitle = null;
    target.progressBar = null;
    target.tvTechnicalReviewLastUpdate = null;
    target.cardTechnicalReview = null;

    // Listeners are removed from all ten views, since each anonymous listener holds the fragment
    // and would keep it reachable from the old view tree. None of these fields is null here,
    // because unbind can only be reached after the constructor has set every one of them.
    viewId2131362053.setOnClickListener(null);
    viewId2131362053 = null;
    viewbtSendForm.setOnClickListener(null);
    viewbtSendForm = null;
    viewtvInsuranceCompanyLabel.setOnClickListener(null);
    viewtvInsuranceCompanyLabel = null;
    viewId2131363277.setOnClickListener(null);
    viewId2131363277 = null;
    viewbtnInsurance.setOnClickListener(null);
    viewbtnInsurance = null;
    viewId2131362622.setOnClickListener(null);
    viewId2131362622 = null;
    viewcontentDetailCredential.setOnClickListener(null);
    viewcontentDetailCredential = null;
    viewinsuranceCardAction.setOnClickListener(null);
    viewinsuranceCardAction = null;
    viewcardTechnicalReview.setOnClickListener(null);
    viewcardTechnicalReview = null;
    viewcardRadicationData.setOnClickListener(null);
    viewcardRadicationData = null;
  }
}
