/*
 * Connects the step-two fragment to its layout. The constructor looks up each of the nine
 * @BindView ids in the source view and assigns it to the matching fragment field. unbind clears
 * those fields and then runs the base unbind. findRequiredViewAsType throws when an id is absent
 * or has the wrong view type, so the layout must contain every one of them.
 */
package ar.gob.selrorel.ui.fragments.cudQueryReturn;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import ar.gob.selrorel.R;

import butterknife.internal.Utils;

public class ReturnQueryData2Fragment_ViewBinding extends ReturnQueryBaseFragment_ViewBinding {
  private ReturnQueryData2Fragment target;

  @UiThread
  public ReturnQueryData2Fragment_ViewBinding(ReturnQueryData2Fragment target, View source) {
    // The base binding receives only the context here; this class binds the step's own views
    // below.
    super(target, source.getContext());

    this.target = target;

    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.spProvince = Utils.findRequiredViewAsType(source, R.id.sp_province, "field 'spProvince'", AppCompatSpinner.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvLocality = Utils.findRequiredViewAsType(source, R.id.tv_locality, "field 'tvLocality'", TextView.class);
    target.spLocality = Utils.findRequiredViewAsType(source, R.id.sp_locality, "field 'spLocality'", AppCompatSpinner.class);
    target.etDistrict = Utils.findRequiredViewAsType(source, R.id.et_district, "field 'etDistrict'", EditText.class);
    target.etPostalCode = Utils.findRequiredViewAsType(source, R.id.et_postal_code, "field 'etPostalCode'", EditText.class);
    target.etPhoneCodeArea = Utils.findRequiredViewAsType(source, R.id.et_phone_code_area, "field 'etPhoneCodeArea'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    ReturnQueryData2Fragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddress = null;
    target.spProvince = null;
    target.tvProvince = null;
    target.tvLocality = null;
    target.spLocality = null;
    target.etDistrict = null;
    target.etPostalCode = null;
    target.etPhoneCodeArea = null;
    target.etPhoneNumber = null;

    // The base bindings are released only after this class's own fields.
    super.unbind();
  }
}
