/*
 * Connects UnassociateAChildResultFragment to its layout. It finds the Home button, assigns it to
 * the fragment and routes its taps to setGoToHome through a debouncing listener. It also reads the
 * title string into the fragment. unbind clears the button field and removes the listener, and it
 * may be called only once.
 */
package ar.gob.selrorel.ui.fragments.associatechildren;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UnassociateAChildResultFragment_ViewBinding implements Unbinder {
  private UnassociateAChildResultFragment target;

  private View view2131361983;

  @UiThread
  public UnassociateAChildResultFragment_ViewBinding(
      final UnassociateAChildResultFragment target, View source) {
    this.target = target;

    View view;
    // If the layout lacks go_to_home, the lookup fails with a message naming the goToHome field
    // and the setGoToHome method.
    view = Utils.findRequiredView(source, R.id.go_to_home, "field 'goToHome' and method 'setGoToHome'");
    target.goToHome = Utils.castView(view, R.id.go_to_home, "field 'goToHome'", Button.class);
    view2131361983 = view;
    // The debouncing listener discards rapid repeated taps, so a double tap calls close only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setGoToHome();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The title is resolved from the view's context resources; the fragment's setupView later puts
    // it on the action bar.
    target.title = res.getString(R.string.sel_unlink_result_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnassociateAChildResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goToHome = null;

    // Detaching the listener drops its reference to the fragment, so the button can no longer call
    // setGoToHome after unbind.
    view2131361983.setOnClickListener(null);
    view2131361983 = null;
  }
}
