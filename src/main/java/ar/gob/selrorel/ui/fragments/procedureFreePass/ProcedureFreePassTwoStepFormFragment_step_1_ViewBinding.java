/*
 * Connects the first-step fragment to its layout. The constructor finds each required view in
 * source, casts it to the declared type and assigns it to the fragment's protected field. It also
 * routes clicks on btn_next to goNext through a debouncing listener. unbind reverses this by
 * clearing every assigned field and the click listener, and may be called only once per binding.
 */
package ar.gob.selrorel.ui.fragments.procedureFreePass;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Keeps the fragment in target until unbind, so a second unbind can be detected.
 */
public class ProcedureFreePassTwoStepFormFragment_step_1_ViewBinding implements Unbinder {
    private ProcedureFreePassTwoStepFormFragment_step_1 target;

    /**
     * Kept so unbind can remove the click listener from the button.
     */
    private View btnNextView;

    @UiThread
    public ProcedureFreePassTwoStepFormFragment_step_1_ViewBinding(
            final ProcedureFreePassTwoStepFormFragment_step_1 target, View source) {
        this.target = target;

        View view;
        // A missing view makes findRequiredView throw, and the given description names the field
        // and method in the message.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'goNext'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        // The debouncing listener drops a rapid repeat click, so a double tap does not run goNext
        // twice and build two forms.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNext();
            }
        });
        // The province and locality spinners are not bound here; bindViews looks them up by id.
        target.rgCudOwner = Utils.findRequiredViewAsType(source, R.id.rgCudOwner,
                "field 'rgCudOwner'", RadioGroup.class);
        target.rbCudOwnerYes = Utils.findRequiredViewAsType(source, R.id.rbCudOwnerYes,
                "field 'rbCudOwnerYes'", RadioButton.class);
        target.rbCudOwnerNo = Utils.findRequiredViewAsType(source, R.id.rbCudOwnerNo,
                "field 'rbCudOwnerNo'", RadioButton.class);
        target.cuil = Utils.findRequiredViewAsType(source, R.id.cuil, "field 'cuil'",
                TextView.class);
        target.dni = Utils.findRequiredViewAsType(source, R.id.dni, "field 'dni'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'",
                TextView.class);
        target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'",
                TextView.class);
        target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'",
                TextView.class);
        target.birthDate = Utils.findRequiredViewAsType(source, R.id.birth_date, "field 'birthDate'",
                TextView.class);
        target.prefix = Utils.findRequiredViewAsType(source, R.id.prefix, "field 'prefix'",
                TextInputEditText.class);
        target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'",
                TextInputEditText.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'",
                TextInputEditText.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'",
                TextInputEditText.class);
        target.piso = Utils.findRequiredViewAsType(source, R.id.piso, "field 'piso'",
                TextInputEditText.class);
        target.apartment = Utils.findRequiredViewAsType(source, R.id.apartment, "field 'apartment'",
                TextInputEditText.class);
        target.tvCp = Utils.findRequiredViewAsType(source, R.id.tvCp, "field 'tvCp'",
                TextInputEditText.class);
    }

    /**
     * Clears target first, so a second call finds null and throws IllegalStateException instead of
     * clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        ProcedureFreePassTwoStepFormFragment_step_1 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnNext = null;
        target.rgCudOwner = null;
        target.rbCudOwnerYes = null;
        target.rbCudOwnerNo = null;
        target.cuil = null;
        target.dni = null;
        target.name = null;
        target.lastName = null;
        target.gender = null;
        target.birthDate = null;
        target.prefix = null;
        target.telephone = null;
        target.email = null;
        target.address = null;
        target.piso = null;
        target.apartment = null;
        target.tvCp = null;

        // Detaching the listener stops the button from reaching the fragment through the anonymous
        // click handler.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
