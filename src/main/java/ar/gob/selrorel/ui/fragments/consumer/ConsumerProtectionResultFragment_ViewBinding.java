/*
 * Looks up the result fragment's six views in the inflated layout and assigns them to its fields;
 * unbind sets them back to null. No click listeners are bound here, because the result fragment
 * sets its action listener itself.
 */
package ar.gob.selrorel.ui.fragments.consumer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConsumerProtectionResultFragment_ViewBinding implements Unbinder {
    private ConsumerProtectionResultFragment target;

    @UiThread
    public ConsumerProtectionResultFragment_ViewBinding(ConsumerProtectionResultFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the layout lacks the id or the view has the wrong type,
        // and the message names the field.
        target.rlResult = Utils.findRequiredViewAsType(source, R.id.rlResult, "field 'rlResult'", RelativeLayout.class);
        target.ivResultIcon = Utils.findRequiredViewAsType(source, R.id.ivResultIcon, "field 'ivResultIcon'", ImageView.class);
        target.tvResultTitle = Utils.findRequiredViewAsType(source, R.id.tvResultTitle, "field 'tvResultTitle'", TextView.class);
        target.tvResultData = Utils.findRequiredViewAsType(source, R.id.tvResultData, "field 'tvResultData'", TextView.class);
        target.tvResultDesc = Utils.findRequiredViewAsType(source, R.id.tvResultDesc, "field 'tvResultDesc'", TextView.class);
        target.tvConsult = Utils.findRequiredViewAsType(source, R.id.tvConsult, "field 'tvConsult'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsumerProtectionResultFragment target = this.target;
        // The first unbind nulls target, so a second call throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlResult = null;
        target.ivResultIcon = null;
        target.tvResultTitle = null;
        target.tvResultData = null;
        target.tvResultDesc = null;
        target.tvConsult = null;
    }
}
