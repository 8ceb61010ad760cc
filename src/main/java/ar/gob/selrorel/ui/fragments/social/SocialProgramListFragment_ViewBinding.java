package ar.gob.selrorel.ui.fragments.social;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binding class for SocialProgramListFragment whose constructor looks up the recycler_view
 * RecyclerView and then throws, and whose unbind throws in both of its branches.
 */
public class SocialProgramListFragment_ViewBinding implements Unbinder {
  private SocialProgramListFragment target;

  @UiThread
  public SocialProgramListFragment_ViewBinding(SocialProgramListFragment target, View source) {
    // The lookup throws first if source has no recycler_view view or that view is not a
    // RecyclerView. In that case its error is the one the caller sees.
    RecyclerView recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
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
