/*
 * Looks up the views that VehiclesFragment needs in its inflated layout by resource id and stores
 * each one in a field of the fragment. It also attaches debounced click listeners that call the
 * fragment's handler methods. The constructor first hands the fragment and the context to
 * BaseRecycleFragment_ViewBinding, then binds the views and wires the clicks, and last copies two
 * strings from resources. Each view that gets a listener is also kept in a private field of this
 * binding so that unbind can detach it later. unbind may run only once: it clears the target,
 * nulls the fragment's view fields, removes every listener this class added and then calls the
 * superclass's unbind.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;
import ar.gob.selrorel.ui.fragments.BaseRecycleFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * A non-null target means the bindings are live; unbind sets it to null, and a second unbind call
 * checks for that.
 */
public class VehiclesFragment_ViewBinding extends BaseRecycleFragment_ViewBinding {
  private VehiclesFragment target;

  /**
   * These hold the views that received a click listener, so unbind can remove each listener. Some
   * of them, such as the symbol-credential card and the rectificate text, are stored only here and
   * never in a fragment field.
   */
  private View cvLicenseView;
  private View btnLicenseView;
  private View messageSubTitleErrorView;
  private View symbolCredentialCardView;
  private View validationIdentityView;
  private View symbolView;
  private View symbolCredentialView;
  private View rectificateView;

  /**
   * This must run on the UI thread, after the layout containing every id below has been inflated
   * into source.
   */
  @UiThread
  public VehiclesFragment_ViewBinding(final VehiclesFragment target, View source) {
    // The superclass gets only the context, not the source view, so it receives no view tree from
    // this call.
    super(target, source.getContext());

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has a
    // different type. The quoted description names the fragment field in that message, so a layout
    // change that drops an id fails here at bind time.
    target.clValidationContent = Utils.findRequiredViewAsType(source, R.id.cl_validation_content, "field 'clValidationContent'", ConstraintLayout.class);
    target.sourceCredential = Utils.findRequiredViewAsType(source, R.id.source_credential, "field 'sourceCredential'", ImageView.class);
    target.contentCard = Utils.findRequiredViewAsType(source, R.id.content_card, "field 'contentCard'", LinearLayout.class);
    target.statusMessage = Utils.findRequiredViewAsType(source, R.id.driver_status_message, "field 'statusMessage'", TextView.class);
    target.cardLabel = Utils.findRequiredViewAsType(source, R.id.driver_label, "field 'cardLabel'", TextView.class);
    target.cardTitle = Utils.findRequiredViewAsType(source, R.id.driver_tittle, "field 'cardTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_retention_vehicles, "field 'recyclerView'", RecyclerView.class);
    target.lastUpdate = Utils.findRequiredViewAsType(source, R.id.last_update_license, "field 'lastUpdate'", TextView.class);

    target.rvAllowedVehicles = Utils.findRequiredViewAsType(source, R.id.rv_allowed_vehicles, "field 'rvAllowedVehicles'", RecyclerView.class);
    target.licenseValidation = Utils.findRequiredViewAsType(source, R.id.license_validation, "field 'licenseValidation'", TextView.class);
    // This looks up a plain View with no cast, because the separator is used only as a generic
    // View.
    target.vwSeparator = Utils.findRequiredView(source, R.id.vw_separator, "field 'vwSeparator'");
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.ivHeaderCredential = Utils.findRequiredViewAsType(source, R.id.iv_header_credential, "field 'ivHeaderCredential'", ImageView.class);
    target.llMyVehicles = Utils.findRequiredViewAsType(source, R.id.ll_my_vehicles, "field 'llMyVehicles'", LinearLayout.class);
    target.llAllowedVehicles = Utils.findRequiredViewAsType(source, R.id.ll_allowed_vehicles, "field 'llAllowedVehicles'", LinearLayout.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);

    // The lookup returns a plain View so that the same reference can be cast into the typed
    // fragment field and can also receive the listener. The description names both the field and
    // the handler for the error message.
    view = Utils.findRequiredView(source, R.id.cv_license, "field 'cvLicense' and method 'showDetailCredential'");
    target.cvLicense = Utils.castView(view, R.id.cv_license, "field 'cvLicense'", CardView.class);
    cvLicenseView = view;
    // Butterknife's DebouncingOnClickListener ignores further clicks until its posted re-enable
    // runs, so a quick double tap calls showDetailCredential once. The anonymous class captures
    // target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDetailCredential();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_license, "field 'btnLicense' and method 'goToLicense'");
    target.btnLicense = Utils.castView(view, R.id.btn_license, "field 'btnLicense'", Button.class);
    btnLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToLicense();
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.header_companies, "field 'content'", LinearLayout.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_initial_date, "field 'date'", TextView.class);
    target.overlay = Utils.findRequiredViewAsType(source, R.id.overlay, "field 'overlay'", RelativeLayout.class);
    target.retentionStatus = Utils.findRequiredViewAsType(source, R.id.tv_retention_status, "field 'retentionStatus'", TextView.class);
    target.retentionDate = Utils.findRequiredViewAsType(source, R.id.tv_retention_date, "field 'retentionDate'", TextView.class);
    target.messageError = Utils.findRequiredViewAsType(source, R.id.message_error, "field 'messageError'", TextView.class);
    // Here a TextView serves as the click target; tapping the error subtitle calls goToCallDnrpa.
    view = Utils.findRequiredView(source, R.id.message_sub_title_error, "field 'messageSubTitleError' and method 'goToCallDnrpa'");
    target.messageSubTitleError = Utils.castView(view, R.id.message_sub_title_error, "field 'messageSubTitleError'", TextView.class);
    messageSubTitleErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToCallDnrpa();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.llVehiclesEmpty = Utils.findRequiredViewAsType(source, R.id.ll_vehicles_empty, "field 'llVehiclesEmpty'", LinearLayout.class);

    target.cvSymbol = Utils.findRequiredViewAsType(source, R.id.cv_symbol, "field 'cvSymbol'", CardView.class);
    target.contentCardSymbol = Utils.findRequiredViewAsType(source, R.id.content_card_symbol, "field 'contentCardSymbol'", LinearLayout.class);
    target.titleCredential = Utils.findRequiredViewAsType(source, R.id.title_credential, "field 'titleCredential'", TextView.class);
    target.logoCredential = Utils.findRequiredViewAsType(source, R.id.logo_credential, "field 'logoCredential'", ImageView.class);
    target.messageErrorSymbol = Utils.findRequiredViewAsType(source, R.id.message_error_symbol, "field 'messageErrorSymbol'", TextView.class);
    target.lastUpdateSymbol = Utils.findRequiredViewAsType(source, R.id.last_update_symbol, "field 'lastUpdateSymbol'", TextView.class);
    target.ivQrSymbol = Utils.findRequiredViewAsType(source, R.id.iv_qr_symbol, "field 'ivQrSymbol'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvExpiration = Utils.findRequiredViewAsType(source, R.id.tv_expiration, "field 'tvExpiration'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvSymbolNumber = Utils.findRequiredViewAsType(source, R.id.tv_symbolNumber, "field 'tvSymbolNumber'", TextView.class);
    target.tvCudNumber = Utils.findRequiredViewAsType(source, R.id.tv_cudNumber, "field 'tvCudNumber'", TextView.class);
    target.btnNewPatent = Utils.findRequiredViewAsType(source, R.id.btn_new_patent, "field 'btnNewPatent'", TextView.class);
    target.ivArrowSymbol = Utils.findRequiredViewAsType(source, R.id.iv_arrow_symbol, "field 'ivArrowSymbol'", ImageView.class);
    // This card is bound only for its click, so the fragment has no field for it and only
    // symbolCredentialCardView keeps it.
    view = Utils.findRequiredView(source, R.id.cv_symbol_credential, "method 'showDetailSymbolCredential'");
    symbolCredentialCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDetailSymbolCredential();
      }
    });
    // Like the card above, these buttons are bound only for their clicks, with no matching
    // fragment field.
    view = Utils.findRequiredView(source, R.id.btn_validation_identity, "method 'goToValidationIdentity'");
    validationIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToValidationIdentity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_new_symbol, "method 'goToSymbol'");
    symbolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToSymbol();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_symbol_credential, "method 'goToSymbolCredential'");
    symbolCredentialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToSymbolCredential();
      }
    });
    // Tapping the retention rectificate text calls goToRectificate. The view itself stays
    // reachable only through rectificateView.
    view = Utils.findRequiredView(source, R.id.tv_retention_rectificate, "method 'goToRectificate'");
    rectificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToRectificate();
      }
    });

    // Resource strings are read once, at bind time, using the view's context. unbind does not
    // clear title and titleSection because they hold strings, not views.
    Resources res = source.getContext().getResources();
    target.title = res.getString(R.string.CAB_00011_Title);
    target.titleSection = res.getString(R.string.MA_22_Profile_action_vehicle_my_session);
  }

  /**
   * The order is to clear the target, then the fragment's view fields, then the listeners, and
   * last the superclass. The superclass runs only after this class has released everything it set.
   */
  @Override
  public void unbind() {
    VehiclesFragment target = this.target;
    // A second call, or a call after the bindings were cleared, fails here before anything is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the rest of the teardown, so if a later step throws, a repeated
    // unbind still hits the guard above.
    this.target = null;

    // Setting every bound field to null stops the fragment from holding references to the old view
    // hierarchy.
    target.clValidationContent = null;
    target.sourceCredential = null;
    target.contentCard = null;
    target.statusMessage = null;
    target.cardLabel = null;
    target.cardTitle = null;
    target.recyclerView = null;
    target.lastUpdate = null;

    target.rvAllowedVehicles = null;
    target.licenseValidation = null;
    target.vwSeparator = null;
    target.ivArrow = null;
    target.ivHeaderCredential = null;
    target.llMyVehicles = null;
    target.llAllowedVehicles = null;
    target.ivQr = null;
    target.cvLicense = null;
    target.btnLicense = null;
    target.content = null;
    target.date = null;
    target.overlay = null;
    target.retentionStatus = null;
    target.retentionDate = null;
    target.messageError = null;
    target.messageSubTitleError = null;
    target.progressBar = null;
    target.llVehiclesEmpty = null;
    target.cvSymbol = null;
    target.contentCardSymbol = null;
    target.titleCredential = null;
    target.logoCredential = null;
    target.messageErrorSymbol = null;
    target.lastUpdateSymbol = null;
    target.ivQrSymbol = null;
    target.tvStatus = null;
    target.tvExpiration = null;
    target.imgLogo = null;
    target.tvSymbolNumber = null;
    target.tvCudNumber = null;
    target.btnNewPatent = null;
    target.ivArrowSymbol = null;

    // The listeners hold the fragment through their captured target, so each one is detached
    // before the view reference is dropped. Otherwise the views could keep the fragment reachable.
    cvLicenseView.setOnClickListener(null);
    cvLicenseView = null;
    btnLicenseView.setOnClickListener(null);
    btnLicenseView = null;
    messageSubTitleErrorView.setOnClickListener(null);
    messageSubTitleErrorView = null;
    symbolCredentialCardView.setOnClickListener(null);
    symbolCredentialCardView = null;
    validationIdentityView.setOnClickListener(null);
    validationIdentityView = null;
    symbolView.setOnClickListener(null);
    symbolView = null;
    symbolCredentialView.setOnClickListener(null);
    symbolCredentialView = null;
    rectificateView.setOnClickListener(null);
    rectificateView = null;

    // The base class releases its own bindings only after this subclass has finished its own
    // teardown.
    super.unbind();
  }
}
