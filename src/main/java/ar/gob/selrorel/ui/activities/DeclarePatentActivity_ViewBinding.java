/*
 * Extends the base sections binding with DeclarePatentActivity's toolbar, which is looked up after
 * the base fields are bound.
 */
package ar.gob.selrorel.ui.activities;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import ar.gob.selrorel.R;
import butterknife.internal.Utils;

public class DeclarePatentActivity_ViewBinding extends BaseSectionsActivity_ViewBinding {
  private DeclarePatentActivity target;

  @UiThread
  public DeclarePatentActivity_ViewBinding(DeclarePatentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    DeclarePatentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // The own field is cleared before the base unbind runs, the reverse of the constructor order;
    // a second call throws.
    super.unbind();
  }
}
