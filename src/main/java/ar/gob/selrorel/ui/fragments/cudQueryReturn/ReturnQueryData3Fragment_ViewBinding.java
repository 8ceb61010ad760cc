/*
 * Connects the step-three fragment to its layout. Six fields are looked up by id and assigned. Two
 * buttons get click listeners that call FlowGoToResultReturnQuery and ModifyQuery. The button
 * views are kept in fields so unbind can detach those listeners, and unbind also nulls the
 * fragment's fields before running the base unbind. A missing or wrongly typed id makes the
 * constructor throw.
 */
package ar.gob.selrorel.ui.fragments.cudQueryReturn;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReturnQueryData3Fragment_ViewBinding extends ReturnQueryBaseFragment_ViewBinding {
  private ReturnQueryData3Fragment target;

  /**
   * Held only so unbind can remove the listener from this button; modifyQueryView serves the same
   * purpose for the other.
   */
  private View flowGoToResultView;

  private View modifyQueryView;

  @UiThread
  public ReturnQueryData3Fragment_ViewBinding(final ReturnQueryData3Fragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    target.rgGotVehicle = Utils.findRequiredViewAsType(source, R.id.rg_got_vehicle, "field 'rgGotVehicle'", RadioGroup.class);
    target.llDateGotVehicle = Utils.findRequiredViewAsType(source, R.id.ll_date_got_vehicle, "field 'llDateGotVehicle'", LinearLayout.class);
    target.rgHaveGotVehicleAccessSymbol = Utils.findRequiredViewAsType(source, R.id.rg_have_got_vehicle_access_symbol, "field 'rgHaveGotVehicleAccessSymbol'", RadioGroup.class);
    target.rgWantToHouseholdAllowance = Utils.findRequiredViewAsType(source, R.id.rg_want_to_household_allowance, "field 'rgWantToHouseholdAllowance'", RadioGroup.class);
    target.etAcquisitionDate = Utils.findRequiredViewAsType(source, R.id.et_acquisition_date, "field 'etAcquisitionDate'", EditText.class);
    target.llFinalizeAndSendReturnQuery = Utils.findRequiredViewAsType(source, R.id.ll_finalize_and_send_return_query, "field 'llFinalizeAndSendReturnQuery'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_flow_go_to_result_return_query, "method 'FlowGoToResultReturnQuery'");
    flowGoToResultView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another too closely, so
    // a double tap does not start a second send.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.FlowGoToResultReturnQuery();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_modify_query, "method 'ModifyQuery'");
    modifyQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ModifyQuery();
      }
    });
  }

  @Override
  public void unbind() {
    ReturnQueryData3Fragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgGotVehicle = null;
    target.llDateGotVehicle = null;
    target.rgHaveGotVehicleAccessSymbol = null;
    target.rgWantToHouseholdAllowance = null;
    target.etAcquisitionDate = null;
    target.llFinalizeAndSendReturnQuery = null;

    // Removing the listeners stops the buttons from keeping references that call back into the
    // fragment after unbinding.
    flowGoToResultView.setOnClickListener(null);
    flowGoToResultView = null;
    modifyQueryView.setOnClickListener(null);
    modifyQueryView = null;

    super.unbind();
  }
}
