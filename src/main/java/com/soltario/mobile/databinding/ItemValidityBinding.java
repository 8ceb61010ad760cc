package com.soltario.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltario.uikitmobile.text.CustomTextView;

/**
 * The ConstraintLayout root holds one CustomTextView, exposed as validity for callers to set.
 */
public final class ItemValidityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView validity;

  public ItemValidityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView validity) {
    this.rootView = rootView;
    this.validity = validity;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
