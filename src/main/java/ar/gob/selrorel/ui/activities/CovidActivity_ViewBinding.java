/*
 * Binds CovidActivity's toolbar, custom pager and both arrows from a root view, wires the left
 * arrow to onNext and the right to onPreview through debounced listeners, and fills the three
 * title strings from the root view's resources. unbind nulls the view fields and detaches both
 * listeners, leaving the strings in place; a second unbind throws.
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

public class CovidActivity_ViewBinding implements Unbinder {

    private CovidActivity target;
    /**
     * Held so unbind can detach the listeners once the activity's fields are cleared.
     */
    private View leftArrow;
    private View rightArrow;

    @UiThread
    public CovidActivity_ViewBinding(CovidActivity target, View source) {
        this.target = target;
        View view;
        // A missing id or wrong view type throws IllegalStateException naming the field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPagerCustum.class);
        view = Utils.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft' and method 'onNext'");
        target.ivArrowLeft = Utils.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'", ImageView.class);
        this.leftArrow = view;
        // Debounced so rapid repeated taps trigger the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_arrow_right, "field 'ivArrowRight' and method 'onPreview'");
        target.ivArrowRight = Utils.castView(view, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
        this.rightArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onPreview();
            }
        });
        // The strings come from the source view's context, so they follow its configuration, such
        // as locale.
        Resources resources = source.getContext().getResources();
        target.titleFront = resources.getString(R.string.label_front);
        target.titleBack = resources.getString(R.string.label_back);
        target.titleQR = resources.getString(R.string.label_qr);
    }

    @Override
    @CallSuper
    public void unbind() {
        CovidActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first so any later call hits the check above.
            this.target = null;
            target.toolbar = null;
            target.mViewPager = null;
            target.ivArrowLeft = null;
            target.ivArrowRight = null;
            this.leftArrow.setOnClickListener(null);
            this.leftArrow = null;
            this.rightArrow.setOnClickListener(null);
            this.rightArrow = null;
        }
    }
}
