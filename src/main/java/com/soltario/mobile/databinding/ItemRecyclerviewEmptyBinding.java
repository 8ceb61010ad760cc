package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltario.mobile.R;

/**
 * The root is itself the RecyclerView, so getRoot and the list are the same object.
 */
public final class ItemRecyclerviewEmptyBinding implements ViewBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public ItemRecyclerviewEmptyBinding(@NonNull RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return recyclerView;
  }

  /**
   * Inflates with the parent's layout params; the view is added to the parent only when
   * attachToParent is true.
   */
  @NonNull
  public static ItemRecyclerviewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_recyclerview_empty, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * The root is the only view, so nothing is looked up; a null root fails here.
   */
  @NonNull
  public static ItemRecyclerviewEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemRecyclerviewEmptyBinding((RecyclerView) rootView);
  }
}
