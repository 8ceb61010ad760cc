package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltario.mobile.R;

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

  /**
   * Inflates with the parent's layout params; the view is added to the parent only when
   * attachToParent is true.
   */
  @NonNull
  public static ItemPadding6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_padding_6, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * The root is the only view, so nothing is looked up; a null root fails here.
   */
  @NonNull
  public static ItemPadding6Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemPadding6Binding(rootView);
  }
}
