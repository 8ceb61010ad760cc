/*
 * Wires a VerificationFragment to its inflated layout. The constructor looks up each required view
 * by id and stores it in the fragment's fields. It also attaches debounced click listeners that
 * forward to the fragment's handlers and loads the section title string from resources. Both
 * start_scanner_retry and bt_toggle_verification call the same toggleVerificationSelected handler
 * and pass it the clicked view. The constructor must run on the UI thread once the layout exists,
 * and unbind succeeds only once.
 */
package ar.gob.selrorel.ui.fragments.dnidigital.verification;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VerificationFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private VerificationFragment target;

  /**
   * Views with click handlers are held here only so unbind can later detach their listeners.
   * stopVerificationView has no matching field on the fragment.
   */
  private View startScannerRetryView;

  private View returnDniView;

  private View btToggleVerificationView;

  private View stopVerificationView;

  @UiThread
  public VerificationFragment_ViewBinding(final VerificationFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the quoted description names the field in that error. Layout edits must therefore keep these
    // ids and widget types.
    target.noSupportBle = Utils.findRequiredViewAsType(source, R.id.no_support_ble, "field 'noSupportBle'", RelativeLayout.class);
    target.tvErrorTitle = Utils.findRequiredViewAsType(source, R.id.tv_error_title, "field 'tvErrorTitle'", TextView.class);
    target.tvErrorSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_error_subtitle, "field 'tvErrorSubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_scanner_retry, "field 'startScannerRetry' and method 'toggleVerificationSelected'");
    target.startScannerRetry = Utils.castView(view, R.id.start_scanner_retry, "field 'startScannerRetry'", Button.class);
    startScannerRetryView = view;
    // The debouncing listener ignores repeated taps in quick succession, so a double tap does not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toggleVerificationSelected(clickedView);
      }
    });
    target.supportBle = Utils.findRequiredViewAsType(source, R.id.support_ble, "field 'supportBle'", LinearLayout.class);
    target.scanning = Utils.findRequiredViewAsType(source, R.id.scanning, "field 'scanning'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.return_dni, "field 'returnDni' and method 'returnDni'");
    target.returnDni = Utils.castView(view, R.id.return_dni, "field 'returnDni'", Button.class);
    returnDniView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.returnDni();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_toggle_verification, "field 'btToggleVerification' and method 'toggleVerificationSelected'");
    target.btToggleVerification = Utils.castView(view, R.id.bt_toggle_verification, "field 'btToggleVerification'", Button.class);
    btToggleVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toggleVerificationSelected(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_verification, "method 'stopVerification'");
    stopVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.stopVerification();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // Resolved once from the layout's context at bind time. unbind clears only views, so this
    // string stays set.
    target.titleSection = res.getString(R.string.title_dni_digital_section);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationFragment target = this.target;
    // Clearing target before the field resets makes a second unbind fail fast instead of working
    // on already nulled state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noSupportBle = null;
    target.tvErrorTitle = null;
    target.tvErrorSubTitle = null;
    target.startScannerRetry = null;
    target.supportBle = null;
    target.scanning = null;
    target.returnDni = null;
    target.btToggleVerification = null;

    // The anonymous listeners capture the fragment, so each one is removed before the view
    // reference is dropped. Otherwise a view that outlives the binding would keep the fragment
    // reachable.
    startScannerRetryView.setOnClickListener(null);
    startScannerRetryView = null;
    returnDniView.setOnClickListener(null);
    returnDniView = null;
    btToggleVerificationView.setOnClickListener(null);
    btToggleVerificationView = null;
    stopVerificationView.setOnClickListener(null);
    stopVerificationView = null;
  }
}
