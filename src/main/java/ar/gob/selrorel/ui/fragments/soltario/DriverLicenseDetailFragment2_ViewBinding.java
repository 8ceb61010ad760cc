/*
 * Looks up the license-detail views of DriverLicenseDetailFragment2 by resource id inside an
 * already inflated source view, stores them in the fragment's fields, and routes debounced clicks
 * on the validation button to the fragment's goToValidationIdentity. unbind reverses the
 * constructor: it nulls every field the constructor set, detaches the click listener and then
 * calls the parent binding's unbind. A binding supports one bind and one unbind, since a second
 * unbind throws.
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

public class DriverLicenseDetailFragment2_ViewBinding extends CredentialDetailFragment2_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call and
   * throw.
   */
  private DriverLicenseDetailFragment2 target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View viewValidation;

  @UiThread
  public DriverLicenseDetailFragment2_ViewBinding(DriverLicenseDetailFragment2 target, View source) {
    // The parent binding is handed the source's Context rather than the source view.
    super(target, source.getContext());

    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent or the view is not
    // of the given class, so a layout lacking any of these views fails at bind time rather than
    // later.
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
    // The button itself is not stored on the fragment; the quoted text names the bound method in
    // the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.button_validation, "method 'goToValidationIdentity'");
    viewValidation = view;
    // The debouncing listener drops a quick second tap that arrives before the first has been
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToValidationIdentity();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before touching the views means a repeated call reaches the exception
    // instead of nulling fields twice.
    DriverLicenseDetailFragment2 target = this.target;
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

    // Removing the listener releases the anonymous class's hold on the fragment.
    viewValidation.setOnClickListener(null);
    viewValidation = null;

    // The parent's cleanup runs after this class has released its own fields.
    super.unbind();
  }
}
