package ar.gob.selrorel.ui.fragments.soltario;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.ui.fragments.BaseRecycleFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AeronauticsFragment_ViewBinding extends BaseRecycleFragment_ViewBinding {
  private AeronauticsFragment target;

  private View viewHideKeyboard;

  private View viewCMACredential;

  @UiThread
  public AeronauticsFragment_ViewBinding(final AeronauticsFragment target, View source) {
    // The superclass binds its own part from the context before the fields below are set.
    super(target, source.getContext());

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131362797, "field 'recyclerView'", RecyclerView.class);
    target.cardViewCMA = Utils.findRequiredViewAsType(source, 2131362077, "field 'cardViewCMA'", CardView.class);
    target.cardTitle = Utils.findRequiredViewAsType(source, 2131362829, "field 'cardTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, 2131362826, "field 'tvStatus'", TextView.class);
    target.ivQrCMAAeronautics = Utils.findRequiredViewAsType(source, 2131362448, "field 'ivQrCMAAeronautics'", ImageView.class);
    target.ivIconHeader = Utils.findRequiredViewAsType(source, 2131362425, "field 'ivIconHeader'", ImageView.class);
    target.tvAeronauticsCMAExpiration = Utils.findRequiredViewAsType(source, 2131363115, "field 'tvAeronauticsCMAExpiration'", TextView.class);
    target.tvAeronauticsCmaClass = Utils.findRequiredViewAsType(source, 2131363114, "field 'tvAeronauticsCmaClass'", TextView.class);
    target.tvLastUpdate = Utils.findRequiredViewAsType(source, 2131362467, "field 'tvLastUpdate'", TextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, 2131362312, "field 'flContent'", FrameLayout.class);
    target.ivArrowCma = Utils.findRequiredViewAsType(source, 2131362407, "field 'ivArrowCma'", ImageView.class);
    target.llAeronauticsLicenses = Utils.findRequiredViewAsType(source, 2131362527, "field 'llAeronauticsLicenses'", LinearLayout.class);
    // Kept in a field so unbind can detach the listener. Otherwise the view would keep a reference
    // to the fragment after unbind.
    view = Utils.findRequiredView(source, 2131362076, "method 'onHideKeyboard'");
    viewHideKeyboard = view;
    // A debouncing listener drops repeated taps that arrive close together, so a double tap runs
    // onHideKeyboard once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHideKeyboard();
      }
    });
    view = Utils.findRequiredView(source, 2131361944, "method 'goToCMACredential'");
    viewCMACredential = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToCMACredential();
      }
    });

    Resources res = source.getContext().getResources();
    // The title is read from resources once, at bind time, and is not cleared on unbind because it
    // holds no view.
    target.titleSection = res.getString(2131821860);
  }

  /**
   * Tears down in the reverse order of binding: the fragment's fields first, then the click
   * listeners, then the base class. A second call throws because target is already null.
   */
  @Override
  public void unbind() {
    AeronauticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cardViewCMA = null;
    target.cardTitle = null;
    target.tvStatus = null;
    target.ivQrCMAAeronautics = null;
    target.ivIconHeader = null;
    target.tvAeronauticsCMAExpiration = null;
    target.tvAeronauticsCmaClass = null;
    target.tvLastUpdate = null;
    target.flContent = null;
    target.ivArrowCma = null;
    target.llAeronauticsLicenses = null;

    // Clearing the listeners drops the anonymous classes, which hold the fragment as target.
    viewHideKeyboard.setOnClickListener(null);
    viewHideKeyboard = null;
    viewCMACredential.setOnClickListener(null);
    viewCMACredential = null;

    super.unbind();
  }
}
