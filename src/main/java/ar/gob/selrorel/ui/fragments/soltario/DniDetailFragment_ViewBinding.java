/*
 * Binds the twelve detail views of DniDetailFragment by id, after the parent binding has run, and
 * nulls them on unbind before handing over to the parent's unbind. Each lookup throws, naming the
 * field, if the id is missing or the view has a different type.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.internal.Utils;

public class DniDetailFragment_ViewBinding extends CredentialDetailFragment_ViewBinding {
	private DniDetailFragment target;

	@UiThread public DniDetailFragment_ViewBinding(DniDetailFragment target, View source) {
		// The parent binding receives only the context, not the view it would need to find views
		// in.
		super(target, source.getContext());
		this.target = target;

		target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
		target.tvData = Utils.findRequiredViewAsType(source, R.id.tvData, "field 'tvData'", TextView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
		target.tvSurname = Utils.findRequiredViewAsType(source, R.id.tvSurname, "field 'tvSurname'", TextView.class);
		target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
		target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
		target.tvNationality = Utils.findRequiredViewAsType(source, R.id.tvNationality, "field 'tvNationality'", TextView.class);
		target.tvBirthDate = Utils.findRequiredViewAsType(source, R.id.tvBirthDate, "field 'tvBirthDate'", TextView.class);
		target.tvNationalityTitle = Utils.findRequiredViewAsType(source, R.id.tvNationalityTitle, "field 'tvNationalityTitle'", TextView.class);
		target.tvExpirationDate = Utils.findRequiredViewAsType(source, R.id.tvExpirationDate, "field 'tvExpirationDate'", TextView.class);
	}

	@Override public void unbind() {
		DniDetailFragment target = this.target;
		// Unbinding twice throws, because the first call clears target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivStatus = null;
		target.tvTitle = null;
		target.tvSubTitle = null;
		target.tvData = null;
		target.tvName = null;
		target.tvSurname = null;
		target.tvGender = null;
		target.tvState = null;
		target.tvNationality = null;
		target.tvBirthDate = null;
		target.tvNationalityTitle = null;
		target.tvExpirationDate = null;

		// The parent's unbind runs last, after this class's fields are cleared.
		super.unbind();
	}
}
