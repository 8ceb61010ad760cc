/*
 * Connects DashboardFragment to its layout with ButterKnife. The constructor looks up required
 * views by id, fills the fragment's fields, routes clicks on the elections header to goToElections
 * and reads the title string; unbind clears these again. Each lookup throws when its view is
 * missing, naming the field in the message.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DashboardFragment_ViewBinding implements Unbinder {
	private DashboardFragment target;

	@UiThread public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
		this.target = target;

		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_profiles, "field 'mRecyclerView'", RecyclerView.class);
		// The header view is found once and serves as both the field and the click source. It is
		// kept as clickableView so unbind can detach the listener.
		View view = Utils.findRequiredView(source, R.id.cv_elections_header, "field 'cvElectionsHeader' and method 'goToElections'");
		target.cvElectionsHeader = Utils.castView(view, R.id.cv_elections_header, "field 'cvElectionsHeader'", CardView.class);
		clickableView = view;
		// ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks, so one tap
		// does not open elections twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) { target.goToElections(); }
		});
		target.llPadronDefinitivo = Utils.findRequiredViewAsType(source, R.id.llPadronDefinitivo, "field 'llPadronDefinitivo'", LinearLayout.class);
		target.title = source.getContext().getResources().getString(R.string.section_soltario);
	}

	@Override @CallSuper public void unbind() {
		DashboardFragment target = this.target;
		// Unbinding twice throws, because the first call clears target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
		target.cvElectionsHeader = null;
		target.llPadronDefinitivo = null;

		clickableView.setOnClickListener(null);
		clickableView = null;
	}

	private View clickableView;
}
