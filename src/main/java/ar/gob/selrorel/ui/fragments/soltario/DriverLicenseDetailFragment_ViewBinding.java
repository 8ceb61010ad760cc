/*
 * Does for DriverLicenseDetailFragment what the sibling binding does for its second variant: it
 * finds fourteen license views by id in the inflated source, assigns them to the fragment, and
 * sends debounced taps on the validation button to goToValidationIdentity. unbind must follow the
 * constructor exactly once; it nulls those fields, detaches the listener, and lets the parent
 * binding finish. Calling unbind twice throws IllegalStateException.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import ar.gob.selrorel.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DriverLicenseDetailFragment_ViewBinding extends CredentialDetailFragment_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind, which treats an already-null value as a second
   * call.
   */
  private DriverLicenseDetailFragment target;

  /**
   * Holds the validation button solely so its listener can be removed later.
   */
  private View viewValidation;

  @UiThread
  public DriverLicenseDetailFragment_ViewBinding(DriverLicenseDetailFragment target, View source) {
    // The parent binding receives only the Context of the source view.
    super(target, source.getContext());

    this.target = target;

    View view;
    // Every required lookup throws with the quoted field name when the id is missing or the view
    // has another type, so layout mismatches surface as soon as binding runs.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_element_content, "field 'llContent'", LinearLayout.class);
    target.clValidationContent = Utils.findRequiredViewAsType(source, R.id.cl_main_validation, "field 'clValidationContent'", ConstraintLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvExpirationDate = Utils.findRequiredViewAsType(source, R.id.tv_expiration_date, "field 'tvExpirationDate'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvState'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_license_category, "field 'tvCategory'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_license_class, "field 'tvClass'", TextView.class);
    target.tVEmissionDate = Utils.findRequiredViewAsType(source, R.id.tv_license_emision_day, "field 'tVEmissionDate'", TextView.class);
    target.tvLocality = Utils.findRequiredViewAsType(source, R.id.tv_license_localidad, "field 'tvLocality'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_license_province, "field 'tvProvince'", TextView.class);
    target.tvLicenseNotValid = Utils.findRequiredViewAsType(source, R.id.tv_license_not_valid, "field 'tvLicenseNotValid'", TextView.class);
    // Only the click is bound for this id; no fragment field keeps the button.
    view = Utils.findRequiredView(source, R.id.button_validation, "method 'goToValidationIdentity'");
    viewValidation = view;
    // Rapid repeat taps are collapsed into one call by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToValidationIdentity();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared first, so re-entry hits the exception before any
    // view is nulled.
    DriverLicenseDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.clValidationContent = null;
    target.ivStatus = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvExpirationDate = null;
    target.tvState = null;
    target.tvData = null;
    target.tvCategory = null;
    target.tvClass = null;
    target.tVEmissionDate = null;
    target.tvLocality = null;
    target.tvProvince = null;
    target.tvLicenseNotValid = null;

    // Detaching the listener drops the anonymous object's reference to the fragment.
    viewValidation.setOnClickListener(null);
    viewValidation = null;

    // Parent fields are released last, after this class's own.
    super.unbind();
  }
}
