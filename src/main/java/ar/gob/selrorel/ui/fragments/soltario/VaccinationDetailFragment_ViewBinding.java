/*
 * Connects the vaccination detail fragment to its layout. It looks up each required view and
 * stores it in the fragment's fields, wires the two buttons to the fragment's click methods
 * through debouncing listeners, and loads three strings from resources. unbind reverses this by
 * nulling the fragment's view fields and detaching the listeners, and it may run only once per
 * binding.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VaccinationDetailFragment_ViewBinding implements Unbinder {
  private VaccinationDetailFragment target;

  /**
   * The clicked views are kept here so unbind can still remove their listeners after the
   * fragment's fields are cleared.
   */
  private View viewGoToVaccineCalendar;

  private View viewGoToRecordVaccine;

  @UiThread
  public VaccinationDetailFragment_ViewBinding(final VaccinationDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_vaccines, "field 'recyclerView'", RecyclerView.class);
    target.ivQrVaccines = Utils.findRequiredViewAsType(source, R.id.iv_qr_vaccines, "field 'ivQrVaccines'", ImageView.class);
    // One lookup serves both the btnVaccine field and the click handler, so the description names
    // both and appears in the error raised when the layout lacks the view.
    view = Utils.findRequiredView(source, R.id.btn_vaccine_dates, "field 'btnVaccine' and method 'goToVaccineCalendar'");
    target.btnVaccine = Utils.castView(view, R.id.btn_vaccine_dates, "field 'btnVaccine'", Button.class);
    viewGoToVaccineCalendar = view;
    // The debouncing listener ignores a click that comes right after another, so rapid repeated
    // taps run goToVaccineCalendar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToVaccineCalendar();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ask_for_record_vaccine, "field 'btnAskForRecordVaccine' and method 'goToRecordVaccine'");
    target.btnAskForRecordVaccine = Utils.castView(view, R.id.btn_ask_for_record_vaccine, "field 'btnAskForRecordVaccine'", Button.class);
    viewGoToRecordVaccine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToRecordVaccine();
      }
    });

    // The strings come from the resources of the source view's context and fill the fragment's
    // @BindString fields.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.title = res.getString(R.string.title_app);
    target.titleSection = res.getString(R.string.section_menu_record_vaccination);
    target.titleSectionDetail = res.getString(R.string.section_menu_record_vaccination_detail);
  }

  @Override
  @CallSuper
  public void unbind() {
    VaccinationDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivQrVaccines = null;
    target.btnVaccine = null;
    target.btnAskForRecordVaccine = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment.
    viewGoToVaccineCalendar.setOnClickListener(null);
    viewGoToVaccineCalendar = null;
    viewGoToRecordVaccine.setOnClickListener(null);
    viewGoToRecordVaccine = null;
  }
}
