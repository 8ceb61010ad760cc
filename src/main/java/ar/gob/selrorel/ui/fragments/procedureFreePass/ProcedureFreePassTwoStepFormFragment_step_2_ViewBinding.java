/*
 * Connects the second step of the free pass form to its layout with ButterKnife. The constructor
 * looks up each required view, stores it in the fragment's fields and attaches debounced click
 * listeners that call sendForm, showCenterLink and showTermsCondition. unbind undoes all of this
 * and may run only once, after the constructor has finished.
 */
package ar.gob.selrorel.ui.fragments.procedureFreePass;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds the second step's fields and routes the send, centres and terms clicks to its handlers.
 */
public class ProcedureFreePassTwoStepFormFragment_step_2_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the fragment's fields; unbind sets it to null and uses that null to
     * detect a second call.
     */
    private ProcedureFreePassTwoStepFormFragment_step_2 target;

    /**
     * The three clickable views are kept here, apart from the fragment's fields, so unbind can
     * still remove their listeners after it has nulled those fields.
     */
    private View viewSendForm;

    private View viewCenter;

    private View viewTerms;

    @UiThread
    public ProcedureFreePassTwoStepFormFragment_step_2_ViewBinding(final ProcedureFreePassTwoStepFormFragment_step_2 target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the quoted field when the layout lacks
        // the id or the view has another type, so a renamed or retyped view in the layout fails at
        // bind time, not on first use.
        target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", TextInputEditText.class);
        target.cbTerms = Utils.findRequiredViewAsType(source, R.id.cbTerms, "field 'cbTerms'", CheckBox.class);
        // A view that is both a field and a click target is found once as a plain View, cast for
        // the field and kept for its listener.
        view = Utils.findRequiredView(source, R.id.tvTerms, "field 'tvTerms' and method 'showTermsCondition'");
        target.tvTerms = Utils.castView(view, R.id.tvTerms, "field 'tvTerms'", TextView.class);
        viewTerms = view;
        // Debounced, so a second tap that arrives before the first click has been handled is
        // dropped and showTermsCondition runs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showTermsCondition();
            }
        });
        target.color = Utils.findRequiredViewAsType(source, R.id.color, "field 'color'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_send_form, "field 'btnSendForm' and method 'sendForm'");
        target.btnSendForm = Utils.castView(view, R.id.btn_send_form, "field 'btnSendForm'", Button.class);
        viewSendForm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendForm();
            }
        });
        // The layout id is tvCenter while the field is tvAtCenter; the description names the
        // field, so a failure message points at the Java side.
        view = Utils.findRequiredView(source, R.id.tvCenter, "field 'tvAtCenter' and method 'showCenterLink'");
        target.tvAtCenter = Utils.castView(view, R.id.tvCenter, "field 'tvAtCenter'", TextView.class);
        viewCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showCenterLink();
            }
        });
        target.tvCudNumber = Utils.findRequiredViewAsType(source, R.id.cud_number, "field 'tvCudNumber'", TextView.class);
        target.tvSymbolNumber = Utils.findRequiredViewAsType(source, R.id.symbol_id, "field 'tvSymbolNumber'", TextView.class);
        target.tvPatente = Utils.findRequiredViewAsType(source, R.id.tvPatente, "field 'tvPatente'", TextView.class);
        target.modelo = Utils.findRequiredViewAsType(source, R.id.tvModelo, "field 'modelo'", TextInputEditText.class);
        target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.tvDueDate, "field 'tvDueDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProcedureFreePassTwoStepFormFragment_step_2 target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the view hierarchy it was bound
        // to.
        target.brand = null;
        target.cbTerms = null;
        target.tvTerms = null;
        target.color = null;
        target.btnSendForm = null;
        target.tvAtCenter = null;
        target.tvCudNumber = null;
        target.tvSymbolNumber = null;
        target.tvPatente = null;
        target.modelo = null;
        target.tvDueDate = null;

        // Each anonymous listener holds the fragment, so removing them breaks the views'
        // references back to it.
        viewSendForm.setOnClickListener(null);
        viewSendForm = null;
        viewCenter.setOnClickListener(null);
        viewCenter = null;
        viewTerms.setOnClickListener(null);
        viewTerms = null;
    }
}
