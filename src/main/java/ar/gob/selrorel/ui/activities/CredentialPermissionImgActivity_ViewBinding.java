/*
 * Binds a CredentialPermissionImgActivity's toolbar, pager, both arrow images and its three title
 * strings from a source view and its resources. The arrows get no click listeners, so unbind only
 * clears the fields, and it throws IllegalStateException if it is called twice.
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
import butterknife.internal.Utils;

public class CredentialPermissionImgActivity_ViewBinding implements Unbinder {
    private CredentialPermissionImgActivity target;

    @UiThread
    public CredentialPermissionImgActivity_ViewBinding(CredentialPermissionImgActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPagerCustum.class);
        // The arrows are looked up as plain required ImageViews, with no click wiring.
        target.ivArrowLeft = Utils.findRequiredViewAsType(source, R.id.arrow_left, "field 'ivArrowLeft'", ImageView.class);
        target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.arrow_right, "field 'ivArrowRight'", ImageView.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        // All three titles read the same sel_permission_title resource.
        target.titleFront = res.getString(R.string.sel_permission_title);
        target.titleBack = res.getString(R.string.sel_permission_title);
        target.titleQR = res.getString(R.string.sel_permission_title);
    }

    @Override
    @CallSuper
    public void unbind() {
        CredentialPermissionImgActivity target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views.
        target.toolbar = null;
        target.mViewPager = null;
        target.ivArrowLeft = null;
        target.ivArrowRight = null;
    }
}
