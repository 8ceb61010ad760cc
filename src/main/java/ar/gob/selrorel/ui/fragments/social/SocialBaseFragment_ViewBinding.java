package ar.gob.selrorel.ui.fragments.social;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binding class for SocialBaseFragment whose constructor looks up the llSocialProgram view and
 * then throws, and whose unbind throws in both of its branches.
 */
public class SocialBaseFragment_ViewBinding implements Unbinder {
  private SocialBaseFragment target;

  @UiThread
  public SocialBaseFragment_ViewBinding(SocialBaseFragment target, View source) {
    // The lookup throws first if source has no llSocialProgram view or that view is not a
    // LinearLayout. In that case its error is the one the caller sees.
    LinearLayout llSocialProgram = Utils.findRequiredViewAsType(source, R.id.llSocialProgram, "field 'llSocialProgram'", LinearLayout.class);
    // Never completes normally
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Never completes normally
    throw null;
  }
}
