/*
 * Connects CudRequirementErrorResponseFragment to its layout. It looks up the four views by id,
 * attaches debounced click listeners that call retryQuery and returnToHealthSection, and reads the
 * title string. unbind reverses this exactly once and throws if called again.
 */
package ar.gob.selrorel.ui.fragments.cudRequirement;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CudRequirementErrorResponseFragment_ViewBinding implements Unbinder {
    private CudRequirementErrorResponseFragment fragment;
    /**
     * These keep the retry and back views so unbind can detach their listeners; the error layout
     * and title view have no listener and are not kept.
     */
    private View fragment2;
    private View fragment3;

    @UiThread
    public CudRequirementErrorResponseFragment_ViewBinding(final CudRequirementErrorResponseFragment fragment,
                                                           View source) {
        this.fragment = fragment;

        fragment.layoutError = Utils.findRequiredViewAsType(source, R.id.layoutError, "field 'layoutError'",
                LinearLayout.class);

        View view;

        // findRequiredView throws an exception naming both the field and the method when the
        // layout lacks the id.
        view = Utils.findRequiredView(source, R.id.btnRetryQuery, "field 'btnRetryQuery' and method 'retryQuery'");
        fragment.btnRetryQuery = Utils.castView(view, R.id.btnRetryQuery, "field 'btnRetryQuery'", Button.class);
        fragment2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.retryQuery();
            }
        });

        fragment.tvErrorTitle = Utils.findRequiredViewAsType(source, R.id.tvErrorTitle, "field 'tvErrorTitle'",
                TextView.class);


        view = Utils.findRequiredView(source, R.id.tvBackHealth, "field 'tvBackHealth' and method 'returnToHealthSection'");
        fragment.tvBackHealth = Utils.castView(view, R.id.tvBackHealth, "field 'tvBackHealth'", TextView.class);
        fragment3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.returnToHealthSection();
            }
        });

        // Read from the resources of the bound view's context; showErrorState later rewrites it.
        Context context = source.getContext();
        Resources resources = context.getResources();
        fragment.title = resources.getString(R.string.sel_cud);
    }

    @CallSuper
    @Override
    public void unbind() {
        CudRequirementErrorResponseFragment f1 = fragment;
        if (f1 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first marks the binding as released, so a repeated unbind hits
        // the check above and throws.
        fragment = null;

        // unbind views
        f1.layoutError = null;
        f1.btnRetryQuery = null;
        f1.tvErrorTitle = null;
        f1.tvBackHealth = null;

        // unbind listeners
        fragment2.setOnClickListener(null);
        fragment2 = null;
        // After their listeners are removed, both views are released, so the binding holds no view
        // after unbind.
        fragment3.setOnClickListener(null);
        fragment3 = null;

    }
}
