/*
 * Connects MyWorkFragment to its layout: it looks up six view fields by id, sets a click listener
 * on the validation button that calls goToValidationIdentity, and loads the section title string.
 * Unbind nulls the fields, detaches that listener and refuses a second call.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyWorkFragment_ViewBinding implements Unbinder {
  private MyWorkFragment target;

  /**
   * Kept so that unbind can detach the click listener from the button.
   */
  private View validationIdentityView;

  @UiThread
  public MyWorkFragment_ViewBinding(final MyWorkFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view has another type.
    target.clValidationContent =
        Utils.findRequiredViewAsType(source, R.id.cl_validation_content, "field 'clValidationContent'", ConstraintLayout.class);
    target.mRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewArt =
        Utils.findRequiredViewAsType(source, R.id.rv_recycler_view_art, "field 'mRecyclerViewArt'", RecyclerView.class);
    target.mRecyclerViewAfip =
        Utils.findRequiredViewAsType(source, R.id.rv_recycler_view_afip, "field 'mRecyclerViewAfip'", RecyclerView.class);
    target.misAportesTitle = Utils.findRequiredViewAsType(source, R.id.tv_mis_aportes_title, "field 'misAportesTitle'", TextView.class);
    target.artTitle = Utils.findRequiredViewAsType(source, R.id.tv_art_title, "field 'artTitle'", TextView.class);
    validationIdentityView = Utils.findRequiredView(source, R.id.bt_validation_identity, "method 'goToValidationIdentity'");
    // The debouncing listener ignores repeated clicks fired in quick succession, so one tap starts
    // one navigation.
    validationIdentityView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToValidationIdentity();
      }
    });

    // Resolved once, at bind time, from the source view's context.
    target.titleSection = source.getContext().getResources().getString(R.string.tag_my_work);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWorkFragment target = this.target;
    // A second unbind fails here instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clValidationContent = null;
    target.mRecyclerView = null;
    target.mRecyclerViewArt = null;
    target.mRecyclerViewAfip = null;
    target.misAportesTitle = null;
    target.artTitle = null;

    // Removing the listener drops the button's reference to the fragment.
    validationIdentityView.setOnClickListener(null);
    validationIdentityView = null;
  }
}
