/*
 * Binds the fourteen views of a TransplantDetailFragment2 layout to its fields after the parent
 * binding class has run, and clears them on unbind. Every id must exist and match its field's
 * type, or construction throws. unbind throws if called twice, and it hands off to the parent's
 * unbind only after nulling these fields.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.internal.Utils;

public class TransplantDetailFragment2_ViewBinding extends CredentialDetailFragment2_ViewBinding {
  /**
   * Typed as the subclass, so its fields can be set without casting.
   */
  private TransplantDetailFragment2 target;

  @UiThread
  public TransplantDetailFragment2_ViewBinding(TransplantDetailFragment2 target, View source) {
    // The parent gets only the context from source, so its part of the binding cannot look up
    // views in this layout.
    super(target, source.getContext());
    this.target = target;

    // A missing id or a view of another type throws here, with the field named in the message.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvExpirationDate = Utils.findRequiredViewAsType(source, R.id.tvExpirationDate, "field 'tvExpirationDate'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tvData, "field 'tvData'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSurname = Utils.findRequiredViewAsType(source, R.id.tvSurname, "field 'tvSurname'", TextView.class);
    target.tvDocType = Utils.findRequiredViewAsType(source, R.id.tvDocType, "field 'tvDocType'", TextView.class);
    target.tvDocNumber = Utils.findRequiredViewAsType(source, R.id.tvDocNumber, "field 'tvDocNumber'", TextView.class);
    target.tvBirthDate = Utils.findRequiredViewAsType(source, R.id.tvBirthDate, "field 'tvBirthDate'", TextView.class);
    target.tvEmissionDate = Utils.findRequiredViewAsType(source, R.id.tvEmissionDate, "field 'tvEmissionDate'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    TransplantDetailFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a second unbind fails fast with IllegalStateException.
    this.target = null;

    target.llContent = null;
    target.ivStatus = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvState = null;
    target.tvExpirationDate = null;
    target.tvData = null;
    target.tvName = null;
    target.tvSurname = null;
    target.tvDocType = null;
    target.tvDocNumber = null;
    target.tvBirthDate = null;
    target.tvEmissionDate = null;
    target.ivLogo = null;

    // The parent's unbind runs last, after this class has released its own view references.
    super.unbind();
  }
}
