/*
 * Binds the item_title_value layout, whose root is itself the CustomTitleValueTextView, so the
 * binding keeps only that one view and getRoot returns it. inflate inflates against the parent,
 * attaches when asked and hands the view to bind, which rejects a null root and casts it; a root
 * of another type fails at the cast.
 */
package com.soltario.mobile.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltario.mobile.R;

import com.soltario.uikitmobile.text.CustomTitleValueTextView;

public final class ItemTitleValueBinding implements ViewBinding {
  @NonNull
  public final CustomTitleValueTextView titleValue;

  public ItemTitleValueBinding(@NonNull CustomTitleValueTextView titleValue) {
    this.titleValue = titleValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return titleValue;
  }

  @NonNull
  public static ItemTitleValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to addView below, so the view is added at most once.
    View view = inflater.inflate(R.layout.item_title_value, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * The root is the only view, so nothing is looked up; a null root fails here.
   */
  @NonNull
  public static ItemTitleValueBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemTitleValueBinding((CustomTitleValueTextView) rootView);
  }
}
