/*
 * Binds the fields of a CovidCredentialActivity to views found under a source view: the toolbar,
 * the pager, both arrow images, and two title strings read from resources. Each arrow also gets a
 * debouncing click listener that calls the activity's onNext (left arrow) or onPreview (right
 * arrow). unbind clears those fields and listeners once; a second call throws
 * IllegalStateException.
 */
package ar.gob.selrorel.ui.activities;

import android.content.Context;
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

public class CovidCredentialActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private CovidCredentialActivity target;

    /**
     * The arrow views are kept so that unbind can remove their click listeners.
     */
    private View arrowLeftView;
    private View arrowRightView;

    @UiThread
    public CovidCredentialActivity_ViewBinding(final CovidCredentialActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, quoting the given field description, when the view is
        // missing or is not of the requested type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPagerCustum.class);
        // A single lookup supplies both the field and the click source, so the view is found once
        // and then cast to ImageView.
        view = Utils.findRequiredView(source, R.id.arrow_left, "field 'ivArrowLeft' and method 'onNext'");
        target.ivArrowLeft = Utils.castView(view, R.id.arrow_left, "field 'ivArrowLeft'", ImageView.class);
        arrowLeftView = view;
        // DebouncingOnClickListener ignores a click that follows another one too quickly, so a
        // fast double tap moves the pager only one page.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.arrow_right, "field 'ivArrowRight' and method 'onPreview'");
        target.ivArrowRight = Utils.castView(view, R.id.arrow_right, "field 'ivArrowRight'", ImageView.class);
        arrowRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPreview();
            }
        });
        // The title strings are read from the resources of the source view's context.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.titleFront = res.getString(R.string.sel_covid_front);
        target.titleQR = res.getString(R.string.sel_covid_qr);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets the field be cleared first, which marks this binding as
        // spent.
        CovidCredentialActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mViewPager = null;
        target.ivArrowLeft = null;
        target.ivArrowRight = null;

        // Removing the listeners stops the arrow views from calling back into the unbound
        // activity.
        arrowLeftView.setOnClickListener(null);
        arrowLeftView = null;
        arrowRightView.setOnClickListener(null);
        arrowRightView = null;
    }
}
