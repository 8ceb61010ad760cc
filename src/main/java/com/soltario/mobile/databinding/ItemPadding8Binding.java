/*
 * Wraps the root of the item_padding_8 layout, which has no child views to look up; inflate builds
 * the binding straight from the inflated view, with no separate bind step.
 */
package com.soltario.mobile.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltario.mobile.R;

public final class ItemPadding8Binding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ItemPadding8Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPadding8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params without attaching; when attachToParent is
    // true, a null parent throws at addView.
    View view = inflater.inflate(R.layout.item_padding_8, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return new ItemPadding8Binding(view);
  }
}
