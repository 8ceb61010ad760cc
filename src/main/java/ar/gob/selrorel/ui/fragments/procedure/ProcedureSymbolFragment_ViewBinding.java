/*
 * Connects three views of ProcedureSymbolFragment's layout to its fields and click handlers, and
 * undoes that on unbind. The constructor looks up each required view, casts it into the fragment
 * field and attaches a debouncing listener that calls selectSexFemale, selectSexMale or
 * showBirthDateDialog. The same views are kept here so unbind can detach the listeners and null
 * the fragment's fields.
 */
package ar.gob.selrorel.ui.fragments.procedure;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProcedureSymbolFragment_ViewBinding implements Unbinder {
    private ProcedureSymbolFragment target;

    /**
     * Kept only so unbind can remove the listeners set in the constructor.
     */
    private View viewBtnGenderFemale;

    private View viewBtnGenderMale;

    private View viewEtBirthDate;

    @UiThread
    public ProcedureSymbolFragment_ViewBinding(ProcedureSymbolFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is missing from the layout, and
        // castView throws if the view is not of the given class.
        view = Utils.findRequiredView(source, R.id.btn_gender_female, "field 'btnGenderFemale' and method 'selectSexFemale'");
        target.btnGenderFemale = Utils.castView(view, R.id.btn_gender_female, "field 'btnGenderFemale'", Button.class);
        viewBtnGenderFemale = view;
        // DebouncingOnClickListener ignores clicks that arrive in rapid succession, so a double
        // tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectSexFemale();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_gender_male, "field 'btnGenderMale' and method 'selectSexMale'");
        target.btnGenderMale = Utils.castView(view, R.id.btn_gender_male, "field 'btnGenderMale'", Button.class);
        viewBtnGenderMale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectSexMale();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_birth_date, "field 'etBirthDate' and method 'showBirthDateDialog'");
        target.etBirthDate = Utils.castView(view, R.id.et_birth_date, "field 'etBirthDate'", EditText.class);
        viewEtBirthDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showBirthDateDialog();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProcedureSymbolFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnGenderFemale = null;
        target.btnGenderMale = null;
        target.etBirthDate = null;

        // Removing the listeners drops their references to the fragment, so the views no longer
        // keep it reachable.
        viewBtnGenderFemale.setOnClickListener(null);
        viewBtnGenderFemale = null;
        viewBtnGenderMale.setOnClickListener(null);
        viewBtnGenderMale = null;
        viewEtBirthDate.setOnClickListener(null);
        viewEtBirthDate = null;
    }
}
