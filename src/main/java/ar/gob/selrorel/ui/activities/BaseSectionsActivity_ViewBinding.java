package ar.gob.selrorel.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * BaseSectionsActivity binds no views of its own; its subclasses' bindings bind theirs.
 */
public class BaseSectionsActivity_ViewBinding implements Unbinder {

  @UiThread
  public BaseSectionsActivity_ViewBinding(BaseSectionsActivity target, View source) {
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
