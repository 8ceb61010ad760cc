/*
 * Binds only the toolbar field of a CovidTestResultActivity from a source view and clears it on
 * unbind; calling unbind a second time throws IllegalStateException.
 */
package ar.gob.selrorel.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CovidTestResultActivity_ViewBinding implements Unbinder {
    private CovidTestResultActivity target;

    @UiThread
    public CovidTestResultActivity_ViewBinding(CovidTestResultActivity target, View source) {
        this.target = target;

        // Throws if the source view has no Toolbar with the id toolbar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CovidTestResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the field makes any later unbind call fail at the check
        // above.
        this.target = null;

        target.toolbar = null;
    }
}
