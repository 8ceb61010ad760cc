/*
 * Binds the map fragment's detail-panel views and its two click targets from the inflated view,
 * after the base binding. The navigation button and the show-list text get debouncing listeners
 * that call goToNavigation and goToShowList. unbind nulls each bound field and detaches both
 * listeners, then lets the base class clear its own bindings.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HealthCentersMapFragment_ViewBinding extends HealthCentersBaseFragment_ViewBinding {
  private HealthCentersMapFragment fragment;

  /**
   * Click views are kept so unbind can detach their listeners; tv_show_list has no field on the
   * fragment.
   */
  private View btnNavigationView;

  private View showListButtonView;

  @UiThread
  public HealthCentersMapFragment_ViewBinding(final HealthCentersMapFragment fragment, View view) {
    super(fragment, view);
    this.fragment = fragment;

    fragment.rlDetail = Utils.findRequiredViewAsType(view, R.id.rl_detail, "field 'rlDetail'", RelativeLayout.class);
    // One required lookup serves both the field and the click binding, and castView then checks
    // the found view's type.
    View view2 = Utils.findRequiredView(view, R.id.btn_navigation, "field 'btnNavigation' and method 'goToNavigation'");
    fragment.btnNavigation = Utils.castView(view2, R.id.btn_navigation, "field 'btnNavigation'", Button.class);
    btnNavigationView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.goToNavigation();
      }
    });
    fragment.btnMoreInfo = Utils.findRequiredViewAsType(view, R.id.btn_more_info, "field 'btnMoreInfo'", Button.class);
    fragment.ivIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    fragment.tvFunding = Utils.findRequiredViewAsType(view, R.id.tv_funding, "field 'tvFunding'", TextView.class);
    fragment.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    fragment.tvProvince = Utils.findRequiredViewAsType(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    fragment.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    fragment.tvDistance = Utils.findRequiredViewAsType(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    view2 = Utils.findRequiredView(view, R.id.tv_show_list, "method 'goToShowList'");
    showListButtonView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.goToShowList();
      }
    });
  }

  @Override
  public void unbind() {
    HealthCentersMapFragment fragment = this.fragment;
    // Calling unbind twice fails here, because the first call nulled the fragment reference.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.rlDetail = null;
    fragment.btnNavigation = null;
    fragment.btnMoreInfo = null;
    fragment.ivIcon = null;
    fragment.tvFunding = null;
    fragment.tvTitle = null;
    fragment.tvProvince = null;
    fragment.tvAddress = null;
    fragment.tvDistance = null;

    btnNavigationView.setOnClickListener(null);
    btnNavigationView = null;

    showListButtonView.setOnClickListener(null);
    showListButtonView = null;
    // The base unbind runs last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
