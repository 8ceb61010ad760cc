/*
 * Binds the fragment container of C2CVerificationActivity on top of the bindings its parent
 * binding class sets up, and clears it on unbind.
 */
package ar.gob.selrorel.ui.fragments.dnidigital.verification;

import android.view.View;

import androidx.annotation.UiThread;

import ar.gob.selrorel.R;
import ar.gob.selrorel.ui.activities.BaseSectionsActivity_ViewBinding;

import butterknife.internal.Utils;

public class C2CVerificationActivity_ViewBinding extends BaseSectionsActivity_ViewBinding {
  private C2CVerificationActivity target;

  @UiThread
  public C2CVerificationActivity_ViewBinding(C2CVerificationActivity target, View source) {
    // The parent binds its fields first; unbind mirrors this by clearing this class's field before
    // calling super.unbind.
    super(target, source);

    this.target = target;

    target.fragmentContainer = Utils.findRequiredView(source, R.id.fragmentContainer, "field 'fragmentContainer'");
  }

  @Override
  public void unbind() {
    C2CVerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;

    super.unbind();
  }
}
