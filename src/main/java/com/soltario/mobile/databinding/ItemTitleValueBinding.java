package com.soltario.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.soltario.uikitmobile.text.CustomTitleValueTextView;

/**
 * The root is itself the CustomTitleValueTextView, so no separate child field is kept.
 */
public final class ItemTitleValueBinding implements ViewBinding {
  @NonNull
  public final CustomTitleValueTextView rootView;

  public ItemTitleValueBinding(@NonNull CustomTitleValueTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
