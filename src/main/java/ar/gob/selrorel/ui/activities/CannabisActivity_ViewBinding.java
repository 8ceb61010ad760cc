/*
 * Wires CannabisActivity's toolbar, pager and both arrow views from a root view, and attaches
 * debounced click listeners that call onNext for the left arrow and onPreview for the right.
 * unbind reverses this, clearing the activity's fields and detaching the listeners, and can
 * succeed only once per binding.
 */
package ar.gob.selrorel.ui.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CannabisActivity_ViewBinding implements Unbinder {
    private CannabisActivity target;

    /**
     * Kept so unbind can remove the click listeners after the activity's fields are nulled.
     */
    private View leftArrowView;
    private View rightArrowView;

    @UiThread
    public CannabisActivity_ViewBinding(final CannabisActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw IllegalStateException, naming the field, when the id is
        // absent or the view has the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft' and method 'onNext'");
        target.ivArrowLeft = Utils.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'", ImageView.class);
        leftArrowView = view;
        // Butterknife's debouncing listener drops rapid repeated clicks, so one tap moves at most
        // one page.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_arrow_right, "field 'ivArrowRight' and method 'onPreview'");
        target.ivArrowRight = Utils.castView(view, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
        rightArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPreview();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CannabisActivity target = this.target;
        // A second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.toolbar = null;
        target.mViewPager = null;
        target.ivArrowLeft = null;
        target.ivArrowRight = null;

        // Removing the listeners stops the views from calling into the activity after unbinding.
        leftArrowView.setOnClickListener(null);
        leftArrowView = null;
        rightArrowView.setOnClickListener(null);
        rightArrowView = null;
    }
}
