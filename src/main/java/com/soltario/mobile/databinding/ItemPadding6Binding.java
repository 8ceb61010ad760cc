package com.soltario.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root view; the layout exposes no child views through this binding.
 */
public final class ItemPadding6Binding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ItemPadding6Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
