/*
 * Wires a procedure-step fragment to its layout. The constructor looks up four radio groups and
 * three linear layouts by resource id, stores each in the matching fragment field and fills title
 * from a string resource. unbind nulls the seven view fields and drops the fragment reference, so
 * it can run only once per binding.
 */
package ar.gob.selrorel.ui.fragments.cudRequirement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CudRequirementKindOfProcedureFragment_ViewBinding implements Unbinder {
	
	/**
	 * Fragment that receives the views; set in the constructor and cleared by unbind, which treats
	 * null as a repeated call.
	 */
	private CudRequirementKindOfProcedureFragment fragment;
	
	@UiThread
	public CudRequirementKindOfProcedureFragment_ViewBinding(CudRequirementKindOfProcedureFragment fragment, View source) {
		
		this.fragment = fragment;
		
		// Each lookup throws, naming the field in its message, when source lacks the id or the
		// view is of another class.
		fragment.procedure = Utils.findRequiredViewAsType(source, R.id.kindOfProcedure, "field 'procedure'", RadioGroup.class);
		fragment.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", RadioGroup.class);
		fragment.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", RadioGroup.class);
		fragment.tutor = Utils.findRequiredViewAsType(source, R.id.tutor, "field 'tutor'", RadioGroup.class);
		fragment.llTutor = Utils.findRequiredViewAsType(source, R.id.ll_tutor, "field 'llTutor'", LinearLayout.class);
		fragment.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
		fragment.llAge = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'llAge'", LinearLayout.class);
		
		fragment.title = source.getContext().getResources().getString(R.string.cudMenuTitle);
		
	}
	
	@Override
	@CallSuper
	public void unbind() {
		
		CudRequirementKindOfProcedureFragment target = this.fragment;
		
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		
		this.fragment = null;
		
		target.procedure = null;
		target.age = null;
		target.sign = null;
		target.tutor = null;
		target.llTutor = null;
		target.llSign = null;
		target.llAge = null;
		
	}
	
}
