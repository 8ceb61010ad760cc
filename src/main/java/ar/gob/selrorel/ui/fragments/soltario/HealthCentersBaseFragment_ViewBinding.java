/*
 * Binds the six empty-state views of HealthCentersBaseFragment as optional lookups, so any of them
 * stays null when the layout lacks it; unbind nulls all six after checking the binding has not
 * already been cleared.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HealthCentersBaseFragment_ViewBinding implements Unbinder {
  private HealthCentersBaseFragment target;

  @UiThread
  public HealthCentersBaseFragment_ViewBinding(HealthCentersBaseFragment target, View source) {
    this.target = target;

    // An optional lookup returns null instead of throwing when the id is absent, but still fails
    // when the view exists with a different type.
    target.rlEmpty = Utils.findOptionalViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.ivEmptyIcon = Utils.findOptionalViewAsType(source, R.id.iv_empty_icon, "field 'ivEmptyIcon'", ImageView.class);
    target.tvEmptyTitle = Utils.findOptionalViewAsType(source, R.id.tv_empty_title, "field 'tvEmptyTitle'", TextView.class);
    target.tvEmptyContent = Utils.findOptionalViewAsType(source, R.id.tv_empty_content, "field 'tvEmptyContent'", TextView.class);
    target.btnRetry = Utils.findOptionalViewAsType(source, R.id.btn_retry, "field 'btnRetry'", Button.class);
    target.tvShowList = Utils.findOptionalViewAsType(source, R.id.tv_show_list, "field 'tvShowList'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthCentersBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call throws instead of silently succeeding.
    this.target = null;

    target.rlEmpty = null;
    target.ivEmptyIcon = null;
    target.tvEmptyTitle = null;
    target.tvEmptyContent = null;
    target.btnRetry = null;
    target.tvShowList = null;
  }
}
