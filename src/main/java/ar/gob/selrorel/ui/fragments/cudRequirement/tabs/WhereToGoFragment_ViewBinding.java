/*
 * Binds WhereToGoFragment's list, address view, two buttons and title string to a view tree, and
 * undoes this on unbind. Required lookups throw when an id is missing or has the wrong type,
 * naming the field in the message. Both buttons are stored in fields and wired to goToBring and
 * goToNewQuery. Their debouncing listeners ignore a repeat tap that arrives before the previous
 * click's re-enable post runs.
 */
package ar.gob.selrorel.ui.fragments.cudRequirement.tabs;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WhereToGoFragment_ViewBinding implements Unbinder {
  private WhereToGoFragment target;

  private View btnBringView;

  private View btnNewQueryView;

  @UiThread
  public WhereToGoFragment_ViewBinding(final WhereToGoFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_cuds, "field 'mRecyclerView'", RecyclerView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'address'", TextView.class);
    // Each button is found once and then cast, because the same view serves as field value and
    // click source.
    view = Utils.findRequiredView(source, R.id.btn_bring, "field 'btnBring' and method 'goToBring'");
    target.btnBring = Utils.castView(view, R.id.btn_bring, "field 'btnBring'", Button.class);
    btnBringView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToBring();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_new_query, "field 'btnNewQuery' and method 'goToNewQuery'");
    target.btnNewQuery = Utils.castView(view, R.id.btn_new_query, "field 'btnNewQuery'", Button.class);
    btnNewQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToNewQuery();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.title = res.getString(R.string.title_certificate);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhereToGoFragment target = this.target;
    // The target is nulled first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.address = null;
    target.btnBring = null;
    target.btnNewQuery = null;

    // Removing the listeners drops the views' references to the fragment.
    btnBringView.setOnClickListener(null);
    btnBringView = null;
    btnNewQueryView.setOnClickListener(null);
    btnNewQueryView = null;
  }
}
