package com.soltario.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is itself the RecyclerView, so getRoot and the list are the same object.
 */
public final class ItemRecyclerviewEmptyBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  public ItemRecyclerviewEmptyBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
