/*
 * Binds CudActivity's toolbar, pager, both arrow images and four title strings from a view tree,
 * and connects each arrow's click to its handler. The constructor does every lookup at once.
 * unbind reverses this a single time: it nulls the view fields and detaches both click listeners.
 */
package ar.gob.selrorel.ui.activities;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import ar.gob.selrorel.R;
import ar.gob.selrorel.views.ViewPagerCustum;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CudActivity_ViewBinding implements Unbinder {
  private CudActivity target;

  private View viewArrowLeft;

  private View viewArrowRight;

  @UiThread
  public CudActivity_ViewBinding(final CudActivity target, View source) {
    this.target = target;

    View view;
    // These are required lookups: a missing id or a view of the wrong type throws here with the
    // field name, instead of leaving the field null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPagerCustum.class);
    view = Utils.findRequiredView(source, R.id.ivArrowLeft, "field 'ivArrowLeft' and method 'onNext'");
    target.ivArrowLeft = Utils.castView(view, R.id.ivArrowLeft, "field 'ivArrowLeft'", ImageView.class);
    // Kept only so that unbind can later remove the listener from this same view.
    viewArrowLeft = view;
    // The debouncing wrapper collapses a burst of clicks delivered together into one call of the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivArrowRight, "field 'ivArrowRight' and method 'onPreview'");
    target.ivArrowRight = Utils.castView(view, R.id.ivArrowRight, "field 'ivArrowRight'", ImageView.class);
    viewArrowRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreview();
      }
    });

    // Strings come from the source view's context resources, and unbind does not clear them.
    Resources res = source.getContext().getResources();
    target.titleForm = res.getString(R.string.sel_form);
    target.titleFront = res.getString(R.string.sel_front);
    target.titleBack = res.getString(R.string.sel_back);
    target.titleQR = res.getString(R.string.sel_qr);
  }

  @Override
  @CallSuper
  public void unbind() {
    CudActivity target = this.target;
    // Nulling target below makes a second unbind throw, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mViewPager = null;
    target.ivArrowLeft = null;
    target.ivArrowRight = null;

    viewArrowLeft.setOnClickListener(null);
    viewArrowLeft = null;
    viewArrowRight.setOnClickListener(null);
    viewArrowRight = null;
  }
}
