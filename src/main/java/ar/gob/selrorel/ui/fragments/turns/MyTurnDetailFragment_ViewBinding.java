package ar.gob.selrorel.ui.fragments.turns;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires MyTurnDetailFragment to its layout. It looks up nine view fields by id and attaches click
 * listeners: tv_how_get calls howIget and cancel_action calls cancelTurn. The views that carry
 * listeners are kept so unbind can detach them. unbind nulls every field and can run only once,
 * because a second call finds no target and throws IllegalStateException.
 */
public class MyTurnDetailFragment_ViewBinding implements Unbinder {
  private MyTurnDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewHowIGet;

  private View viewCancelTurn;

  @UiThread
  public MyTurnDetailFragment_ViewBinding(final MyTurnDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvProcedure = Utils.findRequiredViewAsType(source, R.id.tv_procedure, "field 'tvProcedure'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvTurnFor = Utils.findRequiredViewAsType(source, R.id.tv_turn_for, "field 'tvTurnFor'", TextView.class);
    target.tvRequirements = Utils.findRequiredViewAsType(source, R.id.tv_requirements, "field 'tvRequirements'", TextView.class);
    // tv_how_get is looked up once and serves as both a field and a click target. castView then
    // checks its type.
    view = Utils.findRequiredView(source, R.id.tv_how_get, "field 'tvHowIGet' and method 'howIget'");
    target.tvHowIGet = Utils.castView(view, R.id.tv_how_get, "field 'tvHowIGet'", TextView.class);
    viewHowIGet = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling into the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.howIget();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.requirements = Utils.findRequiredViewAsType(source, R.id.requirements, "field 'requirements'", CardView.class);
    // cancel_action has no field in the fragment; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.cancel_action, "method 'cancelTurn'");
    viewCancelTurn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelTurn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTurnDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;
    target.tvProcedure = null;
    target.tvDate = null;
    target.tvPoint = null;
    target.tvTurnFor = null;
    target.tvRequirements = null;
    target.tvHowIGet = null;
    target.progressBar = null;
    target.requirements = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the fragment.
    viewHowIGet.setOnClickListener(null);
    viewHowIGet = null;
    viewCancelTurn.setOnClickListener(null);
    viewCancelTurn = null;
  }
}
