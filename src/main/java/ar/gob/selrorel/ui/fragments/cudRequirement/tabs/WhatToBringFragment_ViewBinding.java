/*
 * Binds WhatToBringFragment's views, click handlers and title string to a given view tree, and
 * releases them on unbind. The constructor looks up each id with ButterKnife's required-view
 * helpers, which throw if an id is missing or has the wrong type, naming the field in the message.
 * unbind may run once. It clears the fragment's view fields and click listeners so the views stop
 * referencing the fragment.
 */
package ar.gob.selrorel.ui.fragments.cudRequirement.tabs;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WhatToBringFragment_ViewBinding implements Unbinder {
  private WhatToBringFragment target;

  private View btnCounselingView;

  private View newQueryView;

  @UiThread
  public WhatToBringFragment_ViewBinding(final WhatToBringFragment target, View source) {
    this.target = target;

    View view;
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.html = Utils.findRequiredViewAsType(source, R.id.html, "field 'html'", TextView.class);
    target.llFormNote = Utils.findRequiredViewAsType(source, R.id.ll_form_note, "field 'llFormNote'", LinearLayout.class);
    // btn_counseling is both stored in a field and wired to goToCompleteReturn, so it is looked up
    // once and then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_counseling, "field 'btnCounseling' and method 'goToCompleteReturn'");
    target.btnCounseling = Utils.castView(view, R.id.btn_counseling, "field 'btnCounseling'", Button.class);
    btnCounselingView = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable
    // post has run, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToCompleteReturn();
      }
    });
    // btn_new_query has no field in this fragment; only its click is wired.
    view = Utils.findRequiredView(source, R.id.btn_new_query, "method 'goToNewQuery'");
    newQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToNewQuery();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.title = res.getString(R.string.title_certificate);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhatToBringFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescription = null;
    target.html = null;
    target.llFormNote = null;
    target.btnCounseling = null;

    // Removing the listeners drops the views' references to the fragment.
    btnCounselingView.setOnClickListener(null);
    btnCounselingView = null;
    newQueryView.setOnClickListener(null);
    newQueryView = null;
  }
}
