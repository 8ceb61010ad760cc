/*
 * Binder for CredentialFragment that looks up the required validation-content layout without
 * storing it and then throws a NullPointerException. Target is never assigned, so unbind throws
 * IllegalStateException first.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CredentialFragment_ViewBinding implements Unbinder {
  private CredentialFragment target;

  @UiThread
  public CredentialFragment_ViewBinding(CredentialFragment target, View source) {
    Utils.findRequiredViewAsType(source, R.id.ll_validation_content, "field 'llValidationContent'", LinearLayout.class);
    // this binding always fails
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    throw null;
  }
}
