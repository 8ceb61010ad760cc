/*
 * Binds the procedure fragment's seven view fields by id, one click handler and two strings from
 * resources; unbind nulls the views and removes the click listener.
 */
package ar.gob.selrorel.ui.fragments.procedure;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProcedureFragment_ViewBinding implements Unbinder {
  private ProcedureFragment target;

  private View goToValidationIdentityView;

  @UiThread
  public ProcedureFragment_ViewBinding(final ProcedureFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.llValidationContent = Utils.findRequiredViewAsType(source, R.id.llValidationContent, "field 'llValidationContent'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.btnAskSymbol = Utils.findRequiredViewAsType(source, R.id.btnAskSymbol, "field 'btnAskSymbol'", Button.class);
    target.btnGoToSubsidy = Utils.findRequiredViewAsType(source, R.id.btnGoToSubsidy, "field 'btnGoToSubsidy'", Button.class);
    target.btnAskFreePass = Utils.findRequiredViewAsType(source, R.id.btnAskFreePass, "field 'btnAskFreePass'", Button.class);
    target.cvSymbol = Utils.findRequiredViewAsType(source, R.id.cvSymbol, "field 'cvSymbol'", CardView.class);
    target.cvFreePass = Utils.findRequiredViewAsType(source, R.id.cvFreePass, "field 'cvFreePass'", CardView.class);
    View view;
    // This button is bound only for its click, so its view is kept here, not on the fragment, for
    // unbind to reach.
    view = Utils.findRequiredView(source, R.id.btnShowDniWithPhoto, "method 'goToValidationIdentity'");
    goToValidationIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToValidationIdentity();
      }
    });
    // The two strings are read from the source view's context; unbind leaves them set because they
    // are not views.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.title = res.getString(R.string.app_full_name);
    target.titleSection = res.getString(R.string.fra_tramites_news_section);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcedureFragment target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llValidationContent = null;
    target.mRecyclerView = null;
    target.btnAskSymbol = null;
    target.btnGoToSubsidy = null;
    target.btnAskFreePass = null;
    target.cvSymbol = null;
    target.cvFreePass = null;

    goToValidationIdentityView.setOnClickListener(null);
    goToValidationIdentityView = null;
  }
}
