package ar.gob.selrorel.ui.fragments.soltario;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.Unbinder;

/**
 * Fills the title of CredentialDetailFragment2 from the soltario_ga_category string resource;
 * there are no views to bind.
 */
public class CredentialDetailFragment2_ViewBinding implements Unbinder {
  @Deprecated
  @UiThread
  public CredentialDetailFragment2_ViewBinding(CredentialDetailFragment2 target, View source) {
    // This form only passes the view's context on to the other constructor.
    this(target, source.getContext());
  }

  @UiThread
  public CredentialDetailFragment2_ViewBinding(CredentialDetailFragment2 target, Context context) {
    Resources res = context.getResources();
    target.title = res.getString(R.string.soltario_ga_category);
  }

  /**
   * There is nothing to clear, because only a string field was set.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
