/*
 * Hooks the validation fragment's facial-validation button to onFacialValidation through a
 * debouncing listener and fills its three resource strings; unbind removes the listener and throws
 * if the binding was already cleared.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ValidationFragment_ViewBinding implements Unbinder {
  private ValidationFragment target;

  private View viewFacialValidation;

  @UiThread
  public ValidationFragment_ViewBinding(final ValidationFragment target, View source) {
    this.target = target;

    View view;
    // The button has no field in the fragment, so the view is needed only for its click listener;
    // the description appears in the error raised when the layout lacks it.
    view = Utils.findRequiredView(source, R.id.b_facial_validation, "method 'onFacialValidation'");
    viewFacialValidation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFacialValidation();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.title = res.getString(R.string.validation_title);
    target.validationTitle = res.getString(R.string.title_ga_validation);
    target.validationFacial = res.getString(R.string.content_ga_validation_facial);
  }

  @Override
  @CallSuper
  public void unbind() {
    ValidationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment has no bound view fields, so releasing the listener is all unbind has to undo.
    viewFacialValidation.setOnClickListener(null);
    viewFacialValidation = null;
  }
}
