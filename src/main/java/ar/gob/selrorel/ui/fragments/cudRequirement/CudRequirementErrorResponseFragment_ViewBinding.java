package ar.gob.selrorel.ui.fragments.cudRequirement;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the error screen's views, its retry and back-to-health handlers, and the title string.
 * Views that are required but missing make the constructor throw.
 */
public class CudRequirementErrorResponseFragment_ViewBinding implements Unbinder {
    private CudRequirementErrorResponseFragment fragment;
    /**
     * The views with click listeners are kept so unbind can remove those listeners.
     */
    private View fragment2;
    private View fragment3;

    @UiThread
    public CudRequirementErrorResponseFragment_ViewBinding(final CudRequirementErrorResponseFragment fragment,
                                                           View source) {
        this.fragment = fragment;

        fragment.layoutError = Utils.findRequiredViewAsType(source, 2131362524, "field 'layoutError'",
                LinearLayout.class);

        View view;

        view = Utils.findRequiredView(source, 2131362035, "field 'btnRetryQuery' and method 'retryQuery'");
        fragment.btnRetryQuery = Utils.castView(view, 2131362035, "field 'btnRetryQuery'", Button.class);
        fragment2 = view;
        // The debouncing listener keeps a double tap from starting two retries.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.retryQuery();
            }
        });

        fragment.tvErrorTitle = Utils.findRequiredViewAsType(source, 2131363244, "field 'tvErrorTitle'",
                TextView.class);


        view = Utils.findRequiredView(source, 2131363131, "field 'tvBackHealth' and method 'returnToHealthSection'");
        fragment.tvBackHealth = Utils.castView(view, 2131363131, "field 'tvBackHealth'", TextView.class);
        fragment3 = view;
        // Debounced like the retry button, so only one navigation happens per quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.returnToHealthSection();
            }
        });

        Context context = source.getContext();
        Resources resources = context.getResources();
        // Bound on every construction, so the formatting in showErrorState starts from the plain
        // string each time.
        fragment.title = resources.getString(2131822110);
    }

    @CallSuper
    @Override
    public void unbind() {
        CudRequirementErrorResponseFragment f1 = fragment;
        // Unbinding twice throws, because the fragment reference is cleared on the first call.
        if (f1 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        fragment = null;

        // unbind views
        f1.layoutError = null;
        // These view fields are nulled so the fragment keeps no reference to destroyed views.
        f1.btnRetryQuery = null;
        f1.tvErrorTitle = null;
        f1.tvBackHealth = null;

        // unbind listeners
        fragment2.setOnClickListener(null);
        fragment2 = null;
        fragment3.setOnClickListener(null);
        fragment3 = null;

    }
}
