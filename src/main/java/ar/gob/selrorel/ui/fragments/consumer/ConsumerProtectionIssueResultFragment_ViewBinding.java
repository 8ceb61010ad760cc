/*
 * Connects the fragment's annotated view fields and click handlers to an inflated view hierarchy.
 * The constructor looks up each required view by id, casts it, and assigns it to the matching
 * field. It also attaches debouncing click listeners on the two consult views, which forward to
 * the fragment's handler methods. unbind nulls every field and detaches both listeners, and it may
 * succeed only once.
 */
package ar.gob.selrorel.ui.fragments.consumer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConsumerProtectionIssueResultFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks the binding as already released.
   */
  private ConsumerProtectionIssueResultFragment target;

  /**
   * This and viewTvConsult are kept only so unbind can remove the click listeners they carry.
   */
  private View viewTvIssueConsult;

  private View viewTvConsult;

  @UiThread
  public ConsumerProtectionIssueResultFragment_ViewBinding(
      final ConsumerProtectionIssueResultFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws with the given description if the id is absent or the view has the wrong
    // type, so every listed id must exist in the layout.
    target.rlResult = Utils.findRequiredViewAsType(source, R.id.rlResult, "field 'rlResult'", RelativeLayout.class);
    target.svIssueInfo = Utils.findRequiredViewAsType(source, R.id.svIssueInfo, "field 'svIssueInfo'", ScrollView.class);
    target.llEndDate = Utils.findRequiredViewAsType(source, R.id.llEndDate, "field 'llEndDate'", LinearLayout.class);
    target.llOffice = Utils.findRequiredViewAsType(source, R.id.llOffice, "field 'llOffice'", LinearLayout.class);
    target.tvComplaintNum = Utils.findRequiredViewAsType(source, R.id.tvComplaintNum, "field 'tvComplaintNum'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    target.tvProvider = Utils.findRequiredViewAsType(source, R.id.tvProvider, "field 'tvProvider'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    target.tvSolution = Utils.findRequiredViewAsType(source, R.id.tvSolution, "field 'tvSolution'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tvAddressTitle, "field 'tvAddressTitle'", TextView.class);
    target.tvEmailTitle = Utils.findRequiredViewAsType(source, R.id.tvEmailTitle, "field 'tvEmailTitle'", TextView.class);
    target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tvPhoneTitle, "field 'tvPhoneTitle'", TextView.class);
    target.tvScheduleTitle = Utils.findRequiredViewAsType(source, R.id.tvScheduleTitle, "field 'tvScheduleTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvSchedule = Utils.findRequiredViewAsType(source, R.id.tvSchedule, "field 'tvSchedule'", TextView.class);
    // A view with both a field and a click method is fetched once as a plain View, cast for the
    // field and kept for unbind. The description mentions both uses.
    view = Utils.findRequiredView(source, R.id.tvIssueConsult, "field 'tvIssueConsult' and method 'tvIssueConsult'");
    target.tvIssueConsult = Utils.castView(view, R.id.tvIssueConsult, "field 'tvIssueConsult'", TextView.class);
    viewTvIssueConsult = view;
    // DebouncingOnClickListener ignores a second click that arrives in quick succession, so one
    // tap cannot open the consult screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvIssueConsult();
      }
    });
    target.tvResultTitle = Utils.findRequiredViewAsType(source, R.id.tvResultTitle, "field 'tvResultTitle'", TextView.class);
    target.tvResultData = Utils.findRequiredViewAsType(source, R.id.tvResultData, "field 'tvResultData'", TextView.class);
    target.tvResultDesc = Utils.findRequiredViewAsType(source, R.id.tvResultDesc, "field 'tvResultDesc'", TextView.class);
    target.tvResultContact = Utils.findRequiredViewAsType(source, R.id.tvResultContact, "field 'tvResultContact'", TextView.class);
    // Same pattern as the other consult view, forwarding to the fragment's tvConsult handler.
    view = Utils.findRequiredView(source, R.id.tvConsult, "field 'tvConsult' and method 'tvConsult'");
    target.tvConsult = Utils.castView(view, R.id.tvConsult, "field 'tvConsult'", TextView.class);
    viewTvConsult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvConsult();
      }
    });
    target.ivResultIcon = Utils.findRequiredViewAsType(source, R.id.ivResultIcon, "field 'ivResultIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumerProtectionIssueResultFragment target = this.target;
    // A second unbind call throws, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The marker is cleared before the fields, so the guard above holds on any later call.
    this.target = null;

    target.rlResult = null;
    target.svIssueInfo = null;
    target.llEndDate = null;
    target.llOffice = null;
    target.tvComplaintNum = null;
    target.tvStartDate = null;
    target.tvStatus = null;
    target.tvEndDate = null;
    target.tvProvider = null;
    target.tvReason = null;
    target.tvSolution = null;
    target.tvAddressTitle = null;
    target.tvEmailTitle = null;
    target.tvPhoneTitle = null;
    target.tvScheduleTitle = null;
    target.tvAddress = null;
    target.tvEmail = null;
    target.tvPhone = null;
    target.tvSchedule = null;
    target.tvIssueConsult = null;
    target.tvResultTitle = null;
    target.tvResultData = null;
    target.tvResultDesc = null;
    target.tvResultContact = null;
    target.tvConsult = null;
    target.ivResultIcon = null;

    // Removing the listeners drops the anonymous objects that hold a reference to the fragment.
    // These fields are nulled afterwards, so this must run before they are cleared.
    viewTvIssueConsult.setOnClickListener(null);
    viewTvIssueConsult = null;
    viewTvConsult.setOnClickListener(null);
    viewTvConsult = null;
  }
}
