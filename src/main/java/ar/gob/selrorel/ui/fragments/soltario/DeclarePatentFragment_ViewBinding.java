/*
 * Binds DeclarePatentFragment's validity spinner by id and clears it on unbind. The lookup throws
 * if the view is missing or is not an AppCompatSpinner.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DeclarePatentFragment_ViewBinding implements Unbinder {
	private DeclarePatentFragment target;

	@UiThread public DeclarePatentFragment_ViewBinding(DeclarePatentFragment target, View source) {
		this.target = target;

		target.spSymbolPatentValidity = Utils.findRequiredViewAsType(source, R.id.spSymbolPatentValidity, "field 'spSymbolPatentValidity'", AppCompatSpinner.class);
	}

	@Override @CallSuper public void unbind() {
		DeclarePatentFragment target = this.target;
		// Unbinding twice throws, because the first call clears target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.spSymbolPatentValidity = null;
	}
}
