/*
 * Binds the vehicle detail fragment to its layout. It finds sixteen required views and assigns
 * them to the fragment's fields, attaches debouncing click listeners on two more views that call
 * makeCall and sendMail, and loads the two title strings from resources. unbind nulls every
 * assigned field and removes both listeners, and it throws if the binding was already cleared.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VehicleDetailFragment_ViewBinding implements Unbinder {
  private VehicleDetailFragment target;

  /**
   * Kept only so unbind can detach their listeners, since the fragment has no fields for the call
   * and email views.
   */
  private View viewMakeCall;

  private View viewSendMail;

  @UiThread
  public VehicleDetailFragment_ViewBinding(final VehicleDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description when the id is missing or the view has
    // the wrong type, so a layout change shows up at bind time rather than on first use.
    target.llDomainDetail = Utils.findRequiredViewAsType(source, R.id.ll_domain_detail, "field 'llDomainDetail'", LinearLayout.class);
    target.llDomainNotFound = Utils.findRequiredViewAsType(source, R.id.ll_domain_not_found, "field 'llDomainNotFound'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDomain = Utils.findRequiredViewAsType(source, R.id.tv_domain, "field 'tvDomain'", TextView.class);
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tvSection'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvLocality = Utils.findRequiredViewAsType(source, R.id.tv_locality, "field 'tvLocality'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvPostalCode = Utils.findRequiredViewAsType(source, R.id.tv_postal_code, "field 'tvPostalCode'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'tvHours'", TextView.class);
    target.btnTwo = Utils.findRequiredViewAsType(source, R.id.btn_two, "field 'btnTwo'", Button.class);
    target.btnThree = Utils.findRequiredViewAsType(source, R.id.btn_three, "field 'btnThree'", Button.class);
    target.btnOne = Utils.findRequiredViewAsType(source, R.id.btn_one, "field 'btnOne'", Button.class);
    target.tvVehicleTaxSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tax_subtitle, "field 'tvVehicleTaxSubtitle'", TextView.class);
    target.tvVehicleTaxTitle = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tax_title, "field 'tvVehicleTaxTitle'", TextView.class);
    // The call view is looked up only for its click, so the description names the method and not a
    // field.
    view = Utils.findRequiredView(source, R.id.tv_details_call, "method 'makeCall'");
    viewMakeCall = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap dials once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.makeCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email, "method 'sendMail'");
    viewSendMail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMail();
      }
    });

    // The strings come from the resources of the source view's context and fill the fragment's
    // @BindString fields.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.title = res.getString(R.string.title_app);
    target.titleSection = res.getString(R.string.section_menu_transport);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleDetailFragment target = this.target;
    // Clearing target first makes a second unbind call fail at once instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views of a layout that is being torn
    // down.
    target.llDomainDetail = null;
    target.llDomainNotFound = null;
    target.tvType = null;
    target.tvDomain = null;
    target.tvSection = null;
    target.tvAddress = null;
    target.tvLocality = null;
    target.tvProvince = null;
    target.tvPostalCode = null;
    target.tvPhone = null;
    target.tvHours = null;
    target.btnTwo = null;
    target.btnThree = null;
    target.btnOne = null;
    target.tvVehicleTaxSubtitle = null;
    target.tvVehicleTaxTitle = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment.
    viewMakeCall.setOnClickListener(null);
    viewMakeCall = null;
    viewSendMail.setOnClickListener(null);
    viewSendMail = null;
  }
}
