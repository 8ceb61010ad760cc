/*
 * Holds a title item's views as final fields; with no inflate or bind here, a caller constructs it
 * from views it has already found.
 */
package com.soltario.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltario.uikitmobile.text.CustomTextView;

/**
 * The ConstraintLayout root holds one CustomTextView, exposed as text for callers to set.
 */
public final class ItemTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView text;

  public ItemTitleBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
