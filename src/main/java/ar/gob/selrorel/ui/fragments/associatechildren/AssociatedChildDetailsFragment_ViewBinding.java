/*
 * Connects AssociatedChildDetailsFragment to its inflated layout. The constructor looks up each
 * annotated view and assigns it to the fragment's field. It wires five buttons to the fragment's
 * click methods and resolves the title string. unbind reverses this: it nulls the fragment's view
 * fields and detaches every listener it attached. The constructor must run before the fragment
 * touches any bound field, and unbind may run only once per binding.
 */
package ar.gob.selrorel.ui.fragments.associatechildren;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AssociatedChildDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the fragment's fields. It is set to null on unbind, which marks
   * the binding as released.
   */
  private AssociatedChildDetailsFragment target;

  /**
   * Holds the unassociate button so unbind can remove its click listener. The other four view
   * fields do the same for their buttons.
   */
  private View view2131362058;

  private View view2131361996;

  private View view2131361993;

  private View view2131361986;

  private View view2131361992;

  @UiThread
  public AssociatedChildDetailsFragment_ViewBinding(final AssociatedChildDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and the method. It is used in the error message if
    // the layout lacks this id, so a missing required view fails at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.unassociate_child, "field 'unassociateChild' and method 'goToUnassociateAChildren'");
    target.unassociateChild = Utils.castView(view, R.id.unassociate_child, "field 'unassociateChild'", Button.class);
    view2131362058 = view;
    // ButterKnife's debouncing listener discards rapid repeated taps, so a double tap opens the
    // confirm dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToUnassociateAChildren();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_to_see_covid_vaccination, "field 'btnGoToSeeCovidVaccination' and method 'goToSeeCovidVaccinationChild'");
    target.btnGoToSeeCovidVaccination = Utils.castView(view, R.id.btn_go_to_see_covid_vaccination, "field 'btnGoToSeeCovidVaccination'", Button.class);
    view2131361996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSeeCovidVaccinationChild();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_to_official_calendar, "field 'btnGoToOfficialCalendar' and method 'goToOfficialCalendar'");
    target.btnGoToOfficialCalendar = Utils.castView(view, R.id.btn_go_to_official_calendar, "field 'btnGoToOfficialCalendar'", Button.class);
    view2131361993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToOfficialCalendar();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_to_cud, "field 'btnGoToCud' and method 'goToCudChild'");
    target.btnGoToCud = Utils.castView(view, R.id.btn_go_to_cud, "field 'btnGoToCud'", Button.class);
    view2131361986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToCudChild();
      }
    });
    // The handler name GoToFreePassMultimodal must match the fragment's method exactly, including
    // the capital G.
    view = Utils.findRequiredView(source, R.id.btn_go_to_freePass_multimodal, "field 'btnGoToFreePassMultimodal' and method 'GoToFreePassMultimodal'");
    target.btnGoToFreePassMultimodal = Utils.castView(view, R.id.btn_go_to_freePass_multimodal, "field 'btnGoToFreePassMultimodal'", Button.class);
    view2131361992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GoToFreePassMultimodal();
      }
    });
    // These five text views have no listeners, so they are only assigned here and nulled in
    // unbind.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSurname = Utils.findRequiredViewAsType(source, R.id.tv_surname, "field 'tvSurname'", TextView.class);
    target.tvDni = Utils.findRequiredViewAsType(source, R.id.tv_dni, "field 'tvDni'", TextView.class);
    target.tvBirthDate = Utils.findRequiredViewAsType(source, R.id.tv_birthdate, "field 'tvBirthDate'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The title is read from the view's context resources at bind time. setupView in the fragment
    // then puts it on the action bar.
    target.title = res.getString(R.string.sel_child_details_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociatedChildDetailsFragment target = this.target;
    // A second unbind call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unassociateChild = null;
    target.btnGoToSeeCovidVaccination = null;
    target.btnGoToOfficialCalendar = null;
    target.btnGoToCud = null;
    target.btnGoToFreePassMultimodal = null;
    target.tvName = null;
    target.tvSurname = null;
    target.tvDni = null;
    target.tvBirthDate = null;
    target.tvGender = null;

    // Removing the listeners drops their references back to the fragment, so the buttons no longer
    // call into it after unbind.
    view2131362058.setOnClickListener(null);
    view2131362058 = null;
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
    view2131361993.setOnClickListener(null);
    view2131361993 = null;
    view2131361986.setOnClickListener(null);
    view2131361986 = null;
    view2131361992.setOnClickListener(null);
    view2131361992 = null;
  }
}
