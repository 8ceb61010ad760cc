package ar.gob.selrorel.ui.fragments.turns;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires MyTurnFragment to its layout. It looks up five view fields, binds a click on bt_action to
 * goToTurn, and reads the title string from the source view's resources. unbind nulls the view
 * fields, detaches the click listener and can run only once. titleSection is not cleared, since it
 * holds a string and not a view.
 */
public class MyTurnFragment_ViewBinding implements Unbinder {
  private MyTurnFragment target;

  /**
   * Kept only so unbind can remove the click listener from bt_action.
   */
  private View viewGoToTurn;

  @UiThread
  public MyTurnFragment_ViewBinding(final MyTurnFragment target, View source) {
    this.target = target;

    View view;
    target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    target.turns = Utils.findRequiredViewAsType(source, R.id.turns, "field 'turns'", LinearLayout.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'message'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // bt_action has no field in the fragment; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.bt_action, "method 'goToTurn'");
    viewGoToTurn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToTurn();
      }
    });
    // The title resource is resolved through the context of the inflated view.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.titleSection = res.getString(R.string.my_turns_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTurnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.items = null;
    target.emptyView = null;
    target.turns = null;
    target.message = null;
    target.progressBar = null;

    // The listener is removed before the reference is dropped, so the button stops calling into
    // the fragment.
    viewGoToTurn.setOnClickListener(null);
    viewGoToTurn = null;
  }
}
