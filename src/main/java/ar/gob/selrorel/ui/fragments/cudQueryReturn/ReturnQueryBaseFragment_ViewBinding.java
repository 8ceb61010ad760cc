package ar.gob.selrorel.ui.fragments.cudQueryReturn;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * ReturnQueryBaseFragment binds no fields of its own; its views are looked up in onViewCreated.
 */
public class ReturnQueryBaseFragment_ViewBinding implements Unbinder {

  @UiThread
  public ReturnQueryBaseFragment_ViewBinding(ReturnQueryBaseFragment target, Context context) {
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
