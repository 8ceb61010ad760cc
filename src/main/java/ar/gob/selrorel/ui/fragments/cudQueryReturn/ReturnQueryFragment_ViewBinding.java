/*
 * Binds ReturnQueryFragment's radio group and label string on top of the base step binding, which
 * first receives the source's Context. unbind throws on a second call, clears the radio group, and
 * then lets the base binding clear its own fields.
 */
package ar.gob.selrorel.ui.fragments.cudQueryReturn;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.internal.Utils;

public class ReturnQueryFragment_ViewBinding extends ReturnQueryBaseFragment_ViewBinding {
  private ReturnQueryFragment target;

  @UiThread
  public ReturnQueryFragment_ViewBinding(ReturnQueryFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.rgWhoHandsReturn = Utils.findRequiredViewAsType(source, R.id.rg_who_hands_return, "field 'rgWhoHandsReturn'", RadioGroup.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.lbQueryReturnCud = res.getString(R.string.lb_return_cudquery);
  }

  @Override
  public void unbind() {
    ReturnQueryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view field is cleared; lbQueryReturnCud keeps its string.
    target.rgWhoHandsReturn = null;

    super.unbind();
  }
}
