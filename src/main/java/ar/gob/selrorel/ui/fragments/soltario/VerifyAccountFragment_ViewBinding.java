/*
 * Binds two views of VerifyAccountFragment's layout by id and puts a Butterknife debounced click
 * listener on each. The views are kept in fields so that unbind can detach those listeners and
 * drop the references.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VerifyAccountFragment_ViewBinding implements Unbinder
{
  private VerifyAccountFragment target;

  /**
   * These fields keep the clickable views so that unbind can clear each listener and release each
   * view.
   */
  private View goToWebView;
  private View goToAppView;

  @UiThread
  public VerifyAccountFragment_ViewBinding(VerifyAccountFragment target, View source) {
    View view;
    // findRequiredView throws IllegalStateException if the layout lacks this id. The description
    // string names the handler in that error message.
    view = Utils.findRequiredView(source, R.id.go_to_web, "method 'goToWeb'");
    goToWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        throw null;
      }
    });
    view = Utils.findRequiredView(source, R.id.go_to_app, "method 'goToApp'");
    goToAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        throw null;
      }
    });

    source.getContext().getResources().getString(R.string.ACC_prce_0004);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each listener is removed first and the field set to null after, so the view no longer
    // references the listener and this binding no longer references the view.
    goToWebView.setOnClickListener(null);
    goToWebView = null;
    goToAppView.setOnClickListener(null);
    goToAppView = null;
  }
}
