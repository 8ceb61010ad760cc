/*
 * Adds the toolbar binding on top of the bindings made by the base section binding. The
 * constructor lets the parent bind first, and unbind clears the toolbar before handing off to the
 * parent's unbind.
 */
package ar.gob.selrorel.ui.activities;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import ar.gob.selrorel.R;

import butterknife.internal.Utils;

public class CannabisSectionActivity_ViewBinding extends BaseSectionsActivity_ViewBinding {
    private CannabisSectionActivity target;

    @UiThread
    public CannabisSectionActivity_ViewBinding(CannabisSectionActivity target, View source) {
        super(target, source);

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        CannabisSectionActivity target = this.target;
        // Guards against a second unbind before the parent's own check runs.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.toolbar = null;

        super.unbind();
    }
}
