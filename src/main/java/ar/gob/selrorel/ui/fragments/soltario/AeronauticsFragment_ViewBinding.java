/*
 * Binds an AeronauticsFragment's view fields and click handlers to views found in a source view
 * tree, and undoes that binding in unbind. The constructor hands the target and the source's
 * context to the base binding, looks up each required view by id with the expected type, attaches
 * debouncing click listeners to two views that call fragment methods, and loads the section title
 * string. unbind clears the same fields and listeners and then delegates to the base class; a
 * second call throws.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;
import ar.gob.selrorel.ui.fragments.BaseRecycleFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AeronauticsFragment_ViewBinding extends BaseRecycleFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null here to mean the bindings were
   * already cleared.
   */
  private AeronauticsFragment target;

  /**
   * Kept so unbind can detach the listener from this view later.
   */
  private View viewHideKeyboard;

  private View viewCMACredential;

  @UiThread
  public AeronauticsFragment_ViewBinding(final AeronauticsFragment target, View source) {
    // The base binding receives only the source's context, not the view itself.
    super(target, source.getContext());

    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a view of another type fails here instead of
    // leaving a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.cardViewCMA = Utils.findRequiredViewAsType(source, R.id.cardViewCMA, "field 'cardViewCMA'", CardView.class);
    target.cardTitle = Utils.findRequiredViewAsType(source, R.id.cardTitle, "field 'cardTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.ivQrCMAAeronautics = Utils.findRequiredViewAsType(source, R.id.ivQrCMAAeronautics, "field 'ivQrCMAAeronautics'", ImageView.class);
    target.ivIconHeader = Utils.findRequiredViewAsType(source, R.id.ivIconHeader, "field 'ivIconHeader'", ImageView.class);
    target.tvAeronauticsCMAExpiration = Utils.findRequiredViewAsType(source, R.id.tvAeronauticsCMAExpiration, "field 'tvAeronauticsCMAExpiration'", TextView.class);
    target.tvAeronauticsCmaClass = Utils.findRequiredViewAsType(source, R.id.tvAeronauticsCmaClass, "field 'tvAeronauticsCmaClass'", TextView.class);
    target.tvLastUpdate = Utils.findRequiredViewAsType(source, R.id.tvLastUpdate, "field 'tvLastUpdate'", TextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
    target.ivArrowCma = Utils.findRequiredViewAsType(source, R.id.ivArrowCma, "field 'ivArrowCma'", ImageView.class);
    target.llAeronauticsLicenses = Utils.findRequiredViewAsType(source, R.id.llAeronauticsLicenses, "field 'llAeronauticsLicenses'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.onHideKeyboard, "method 'onHideKeyboard'");
    viewHideKeyboard = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so the fragment
    // method runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHideKeyboard();
      }
    });
    view = Utils.findRequiredView(source, R.id.goToCMACredential, "method 'goToCMACredential'");
    viewCMACredential = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToCMACredential();
      }
    });

    Resources res = source.getContext().getResources();
    target.titleSection = res.getString(R.string.sel_section_aeronautics);
  }

  @Override
  public void unbind() {
    AeronauticsFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so any repeated call reaches the guard above.
    this.target = null;

    target.recyclerView = null;
    target.cardViewCMA = null;
    target.cardTitle = null;
    target.tvStatus = null;
    target.ivQrCMAAeronautics = null;
    target.ivIconHeader = null;
    target.tvAeronauticsCMAExpiration = null;
    target.tvAeronauticsCmaClass = null;
    target.tvLastUpdate = null;
    target.flContent = null;
    target.ivArrowCma = null;
    target.llAeronauticsLicenses = null;

    // Removing the listeners stops stale views from calling into a fragment whose views are gone.
    viewHideKeyboard.setOnClickListener(null);
    viewHideKeyboard = null;
    viewCMACredential.setOnClickListener(null);
    viewCMACredential = null;

    // Base fields are cleared last, after this class's own bindings.
    super.unbind();
  }
}
