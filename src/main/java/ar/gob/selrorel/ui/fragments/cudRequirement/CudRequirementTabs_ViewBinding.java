/*
 * Wires the tabs fragment to its layout. The constructor stores the TabLayout and ViewPager found
 * by id and resolves title from a string resource. unbind clears the fragment reference and both
 * views, and throws if called a second time.
 */
package ar.gob.selrorel.ui.fragments.cudRequirement;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class CudRequirementTabs_ViewBinding implements Unbinder {
	
	private CudRequirementTabs fragment;
	
	@UiThread
	public CudRequirementTabs_ViewBinding(CudRequirementTabs fragment, View source) {
		
		this.fragment = fragment;
		
		// Each lookup throws, naming the field, if source lacks the id or the view has another
		// class.
		fragment.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
		fragment.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
		
		fragment.title = source.getContext().getResources().getString(R.string.cudMenuTitle);
		
	}
	
	@Override
	@CallSuper
	public void unbind() {
		
		CudRequirementTabs target = this.fragment;
		
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		
		this.fragment = null;
		
		target.tabs = null;
		target.viewPager = null;
		
	}
	
}
