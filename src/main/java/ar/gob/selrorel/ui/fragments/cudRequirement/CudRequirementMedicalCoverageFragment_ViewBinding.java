/*
 * Wires the coverage fragment to its layout. The constructor stores the health list container, its
 * title text and the coverage radio group in the fragment's fields and resolves title from a
 * string resource. unbind drops the fragment reference and nulls the three views.
 */
package ar.gob.selrorel.ui.fragments.cudRequirement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CudRequirementMedicalCoverageFragment_ViewBinding implements Unbinder {
	
	private CudRequirementMedicalCoverageFragment fragment;
	
	@UiThread
	public CudRequirementMedicalCoverageFragment_ViewBinding(CudRequirementMedicalCoverageFragment fragment, View source) {
		
		this.fragment = fragment;
		
		// A missing id or a view of another class makes the lookup throw, naming the field in its
		// message.
		fragment.healthOriginItems = Utils.findRequiredViewAsType(source, R.id.healthOriginItems, "field 'healthOriginItems'", LinearLayout.class);
		fragment.tvHealthIssuesTitle = Utils.findRequiredViewAsType(source, R.id.tv_healthIssuesTitle, "field 'tvHealthIssuesTitle'", TextView.class);
		fragment.medical = Utils.findRequiredViewAsType(source, R.id.medical, "field 'medical'", RadioGroup.class);
		
		fragment.title = source.getContext().getResources().getString(R.string.cudMenuTitle);
		
	}
	
	@CallSuper
	@Override
	public void unbind() {
		
		CudRequirementMedicalCoverageFragment target = this.fragment;
		
		// A null reference means unbind already ran, so a second call throws instead of clearing
		// again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		
		this.fragment = null;
		
		target.healthOriginItems = null;
		target.tvHealthIssuesTitle = null;
		target.medical = null;
		
	}
	
}
