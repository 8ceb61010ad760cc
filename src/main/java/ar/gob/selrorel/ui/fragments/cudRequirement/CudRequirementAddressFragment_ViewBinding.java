/*
 * Connects CudRequirementAddressFragment to its layout. The constructor looks up each view by id,
 * stores it in the matching fragment field, wires the two clickable views to the fragment's
 * handlers and reads the title string. unbind undoes this once, nulling the fields and removing
 * the click listeners; a second call throws.
 */
package ar.gob.selrorel.ui.fragments.cudRequirement;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import ar.gob.selrorel.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CudRequirementAddressFragment_ViewBinding implements Unbinder {
    private CudRequirementAddressFragment fragment;

    /**
     * Held only so unbind can remove the click listeners from the modify and consult views.
     */
    private View fragment2;
    private View fragment3;

    @UiThread
    public CudRequirementAddressFragment_ViewBinding(final CudRequirementAddressFragment fragment,
                                                     View source) {
        this.fragment = fragment;

        // findRequiredViewAsType throws an exception naming the field when the layout lacks the id
        // or the view has another type, so a layout mismatch shows up at bind time.
        fragment.provinceSpinner = Utils.findRequiredViewAsType(source, R.id.provinceSpinner,
                "field 'provinceSpinner'", AppCompatSpinner.class);
        fragment.localitySpinner = Utils.findRequiredViewAsType(source, R.id.localitySpinner, "field 'localitySpinner'",
                AppCompatSpinner.class);

        View view;

        view = Utils.findRequiredView(source, R.id.modifyCudRequirementForm, "field 'modifyCudRequirementForm' and method 'modifyCudRequirements'");
        fragment.modifyCudRequirementForm = Utils.castView(view, R.id.modifyCudRequirementForm, "field 'modifyCudRequirementForm'", TextView.class);
        fragment2 = view;
        // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a double
        // tap does not navigate or submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.modifyCudRequirements();
            }
        });

        view = Utils.findRequiredView(source, R.id.consultCudRequirements, "field 'consultCudRequirements' and method 'consultCudRequirements'");
        fragment.consultCudRequirements = Utils.castView(view, R.id.consultCudRequirements, "field 'consultCudRequirements'", Button.class);
        fragment3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.consultCudRequirements();
            }
        });

        // The title comes from the resources of the source view's context, so it is set as soon as
        // binding finishes.
        Context context = source.getContext();
        Resources resources = context.getResources();
        fragment.title = resources.getString(R.string.sel_cud);
    }

    @CallSuper
    @Override
    public void unbind() {
        CudRequirementAddressFragment f1 = fragment;
        // The fragment reference doubles as the bound flag. It is cleared first, so a second
        // unbind throws here instead of reaching the listener views.
        if (f1 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        fragment = null;

        // unbind views
        f1.provinceSpinner = null;
        f1.localitySpinner = null;
        f1.modifyCudRequirementForm = null;
        f1.consultCudRequirements = null;


        // unbind listeners
        fragment2.setOnClickListener(null);
        fragment2 = null;
        fragment3.setOnClickListener(null);
        fragment3 = null;

    }
}
