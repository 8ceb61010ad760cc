/*
 * Adds debounced click listeners on three views of GreenDomainFragment on top of the parent domain
 * binding, routing them to goToGreenCredential, goToInsuranceCredential and showDetailCredential.
 * It assigns no fragment fields itself; unbind detaches the three listeners and then lets the
 * parent binding clear the shared fields.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.view.View;

import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GreenDomainFragment_ViewBinding extends DomainFragment_ViewBinding {
  private GreenDomainFragment target;

  private View viewGreenCredential;

  private View viewInsuranceCredential;

  private View viewDetailCredential;

  @UiThread
  public GreenDomainFragment_ViewBinding(GreenDomainFragment target, View source) {
    // The parent receives the full source view and binds the shared fields before these listeners
    // are attached.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_green_circulation, "method 'goToGreenCredential'");
    viewGreenCredential = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToGreenCredential();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_insurance, "method 'goToInsuranceCredential'");
    viewInsuranceCredential = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToInsuranceCredential();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMore, "method 'showDetailCredential'");
    viewDetailCredential = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDetailCredential();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws here; since this class nulls no fragment fields, the target is simply
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewGreenCredential.setOnClickListener(null);
    viewGreenCredential = null;
    viewInsuranceCredential.setOnClickListener(null);
    viewInsuranceCredential = null;
    viewDetailCredential.setOnClickListener(null);
    viewDetailCredential = null;

    // Runs only after all three listeners have been removed.
    super.unbind();
  }
}
