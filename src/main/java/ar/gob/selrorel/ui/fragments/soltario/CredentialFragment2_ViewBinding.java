/*
 * ButterKnife binder that sets CredentialFragment2's recycler view from the inflated view and its
 * title from resources. Unbinding clears the view reference and can happen only once.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CredentialFragment2_ViewBinding implements Unbinder {
  private CredentialFragment2 target;

  @UiThread
  public CredentialFragment2_ViewBinding(CredentialFragment2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if rv_credential is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_credential, "field 'mRecyclerView'", RecyclerView.class);
    Context context = source.getContext();
    // The string is read through the source view's context.
    target.titleSection = context.getResources().getString(R.string.credentials);
  }

  @Override
  @CallSuper
  public void unbind() {
    CredentialFragment2 target = this.target;
    // Because target is cleared after the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view is released; titleSection keeps its string.
    target.mRecyclerView = null;

  }
}
