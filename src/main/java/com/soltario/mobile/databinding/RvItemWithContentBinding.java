package com.soltario.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.soltario.uikitmobile.item.ItemCardWithContent;

/**
 * Both rootView and item are ItemCardWithContent; a caller may pass the same instance for both.
 */
public final class RvItemWithContentBinding implements ViewBinding {
  @NonNull
  public final ItemCardWithContent rootView;

  @NonNull
  public final ItemCardWithContent item;

  public RvItemWithContentBinding(@NonNull ItemCardWithContent rootView,
      @NonNull ItemCardWithContent item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
