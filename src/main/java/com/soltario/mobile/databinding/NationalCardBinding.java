/*
 * Implements ViewBinding with no view fields; getRoot always returns null.
 */
package com.soltario.mobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class NationalCardBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
