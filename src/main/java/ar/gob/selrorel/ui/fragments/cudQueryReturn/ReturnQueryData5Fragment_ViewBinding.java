/*
 * Binds ReturnQueryData5Fragment's views, click handlers and label string to a view hierarchy, and
 * clears them again. The constructor first lets the base binding handle the inherited fields using
 * the source's Context. It then looks up each view by id and assigns it to the fragment field. For
 * the two clickable views it also wires a listener that calls the matching fragment method. unbind
 * clears the fragment's fields and both listeners, then delegates to the base binding.
 */
package ar.gob.selrorel.ui.fragments.cudQueryReturn;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReturnQueryData5Fragment_ViewBinding extends ReturnQueryBaseFragment_ViewBinding {
  /**
   * Non-null only between construction and unbind. A null value is how a second unbind is
   * detected.
   */
  private ReturnQueryData5Fragment target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View modifyQueryView;

  private View sendReturnToEmailView;

  @UiThread
  public ReturnQueryData5Fragment_ViewBinding(final ReturnQueryData5Fragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type. A layout lacking any of these ids therefore fails at bind time.
    target.rgAssignation = Utils.findRequiredViewAsType(source, R.id.rg_assignationQuestion, "field 'rgAssignation'", RadioGroup.class);
    target.etAssignationDate = Utils.findRequiredViewAsType(source, R.id.et_assignation_date, "field 'etAssignationDate'", EditText.class);
    target.etCourt = Utils.findRequiredViewAsType(source, R.id.et_court, "field 'etCourt'", EditText.class);
    target.etSecretary = Utils.findRequiredViewAsType(source, R.id.et_secretary, "field 'etSecretary'", EditText.class);
    target.etJudicialDepartment = Utils.findRequiredViewAsType(source, R.id.et_judicial_department, "field 'etJudicialDepartment'", EditText.class);
    target.etProsecution = Utils.findRequiredViewAsType(source, R.id.et_prosecution, "field 'etProsecution'", EditText.class);
    target.etAdvocacy = Utils.findRequiredViewAsType(source, R.id.et_advocacy, "field 'etAdvocacy'", EditText.class);
    target.llFinalizeAndSendReturnQuery = Utils.findRequiredViewAsType(source, R.id.ll_finalize_query_return, "field 'llFinalizeAndSendReturnQuery'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_modifyquery, "field 'modifyQuery' and method 'modifyQuery'");
    target.modifyQuery = Utils.castView(view, R.id.tv_modifyquery, "field 'modifyQuery'", TextView.class);
    modifyQueryView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap runs modifyQuery or flowGoToResultReturnQuery once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifyQuery();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_return_to_email, "field 'btnSendReturnToEmail' and method 'flowGoToResultReturnQuery'");
    target.btnSendReturnToEmail = Utils.castView(view, R.id.btn_send_return_to_email, "field 'btnSendReturnToEmail'", Button.class);
    sendReturnToEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.flowGoToResultReturnQuery();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The string is read once here, and unbind leaves it on the fragment.
    target.lbCaseRepresentative = res.getString(R.string.lb_case_representative);
  }

  @Override
  public void unbind() {
    ReturnQueryData5Fragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgAssignation = null;
    target.etAssignationDate = null;
    target.etCourt = null;
    target.etSecretary = null;
    target.etJudicialDepartment = null;
    target.etProsecution = null;
    target.etAdvocacy = null;
    target.llFinalizeAndSendReturnQuery = null;
    target.modifyQuery = null;
    target.btnSendReturnToEmail = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back into the fragment.
    modifyQueryView.setOnClickListener(null);
    modifyQueryView = null;
    sendReturnToEmailView.setOnClickListener(null);
    sendReturnToEmailView = null;

    // The base binding clears its own fields last.
    super.unbind();
  }
}
