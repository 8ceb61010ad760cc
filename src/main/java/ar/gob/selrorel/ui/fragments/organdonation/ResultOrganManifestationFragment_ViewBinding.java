/*
 * Wires the result fragment to its layout: the constructor finds both panels and the main button
 * by id and routes clicks of the main and health buttons to the fragment's handlers; unbind undoes
 * all of it.
 */
package ar.gob.selrorel.ui.fragments.organdonation;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResultOrganManifestationFragment_ViewBinding implements Unbinder {
  private ResultOrganManifestationFragment target;

  /**
   * Kept so unbind can still remove the listener after the fragment's button field is nulled.
   */
  private View btnOrganManifestationView;

  /**
   * The health button is bound only for its click, so this is the sole reference unbind has to it.
   */
  private View goToHealthView;

  @UiThread
  public ResultOrganManifestationFragment_ViewBinding(final ResultOrganManifestationFragment target,
      View source) {
    this.target = target;

    target.llVOrganManifestationSuccessful = Utils.findRequiredViewAsType(source, R.id.llVOrganManifestationSuccessful, "field 'llVOrganManifestationSuccessful'", ConstraintLayout.class);
    View view;
    // One lookup serves both the field and the click method, and the description names both so a
    // missing view reports each use.
    view = Utils.findRequiredView(source, R.id.btnOrganManifestation, "field 'btnOrganManifestation' and method 'retryOrGoToHome'");
    target.btnOrganManifestation = Utils.castView(view, R.id.btnOrganManifestation, "field 'btnOrganManifestation'", Button.class);
    btnOrganManifestationView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run
    // retryOrGoToHome twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryOrGoToHome();
      }
    });
    target.llVOrganManifestationFailed = Utils.findRequiredViewAsType(source, R.id.llVOrganManifestationFailed, "field 'llVOrganManifestationFailed'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnGoToHealth, "method 'goToHealth'");
    goToHealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToHealth();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultOrganManifestationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llVOrganManifestationSuccessful = null;
    target.btnOrganManifestation = null;
    target.llVOrganManifestationFailed = null;

    // The listeners capture the fragment, so removing them keeps the views from holding it after
    // unbind.
    btnOrganManifestationView.setOnClickListener(null);
    btnOrganManifestationView = null;
    goToHealthView.setOnClickListener(null);
    goToHealthView = null;
  }
}
