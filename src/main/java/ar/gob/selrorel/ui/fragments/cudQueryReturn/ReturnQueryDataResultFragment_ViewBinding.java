/*
 * Connects ReturnQueryDataResultFragment to its layout. The constructor finds each required view
 * by id and assigns it to the fragment's field. It wires the action button and the tv_modifyquery
 * link to the fragment's click methods and reads the title string. Unlike the step bindings, it
 * implements Unbinder directly, so there is no base binding to call. unbind clears the fields and
 * listeners once and throws on a second call.
 */
package ar.gob.selrorel.ui.fragments.cudQueryReturn;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReturnQueryDataResultFragment_ViewBinding implements Unbinder {
  private ReturnQueryDataResultFragment target;

  /**
   * actionView and returnToHealthSectionView keep the clickable views so unbind can remove their
   * listeners.
   */
  private View actionView;

  private View returnToHealthSectionView;

  @UiThread
  public ReturnQueryDataResultFragment_ViewBinding(final ReturnQueryDataResultFragment target,
      View source) {
    this.target = target;

    View view;
    target.layoutSuccess = Utils.findRequiredViewAsType(source, R.id.cl_query_success, "field 'layoutSuccess'", ConstraintLayout.class);
    target.tvSuccessTitle = Utils.findRequiredViewAsType(source, R.id.tv_success_title, "field 'tvSuccessTitle'", TextView.class);
    target.tvSuccessSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_success_s_title, "field 'tvSuccessSubTitle'", TextView.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.ll_query_error, "field 'layoutError'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'resultAction'");
    target.btnAction = Utils.castView(view, R.id.btn_action, "field 'btnAction'", Button.class);
    actionView = view;
    // Debounced, so a quick second tap does not run resultAction twice, for example navigating
    // home twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resultAction();
      }
    });
    target.tvErrorTitle = Utils.findRequiredViewAsType(source, R.id.tv_error_title, "field 'tvErrorTitle'", TextView.class);
    // tv_modifyquery is bound only for its click, with no field on the fragment, and the click
    // calls returnToHealthSection.
    view = Utils.findRequiredView(source, R.id.tv_modifyquery, "method 'returnToHealthSection'");
    returnToHealthSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.returnToHealthSection();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Loaded once from the source's resources, and unbind does not clear it.
    target.title = res.getString(R.string.tile_cudquery_return_result);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnQueryDataResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSuccess = null;
    target.tvSuccessTitle = null;
    target.tvSuccessSubTitle = null;
    target.layoutError = null;
    target.btnAction = null;
    target.tvErrorTitle = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // fragment.
    actionView.setOnClickListener(null);
    actionView = null;
    returnToHealthSectionView.setOnClickListener(null);
    returnToHealthSectionView = null;
  }
}
