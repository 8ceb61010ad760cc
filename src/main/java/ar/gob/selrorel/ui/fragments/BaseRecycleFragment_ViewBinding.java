/*
 * An Unbinder for BaseRecycleFragment that binds no views, so its constructor and unbind do
 * nothing.
 */
package ar.gob.selrorel.ui.fragments;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * BaseRecycleFragment binds nothing of its own.
 */
public class BaseRecycleFragment_ViewBinding implements Unbinder {

  /**
   * Takes a context, not a view, and keeps neither.
   */
  @UiThread
  public BaseRecycleFragment_ViewBinding(BaseRecycleFragment target, Context context) {
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
