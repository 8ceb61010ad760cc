package com.soltario.mobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltario.mobile.R;
import com.soltario.uikitmobile.item.ItemCardWithContent;

/**
 * Both rootView and secondItem are ItemCardWithContent; a caller may pass the same instance for both.
 */
public final class RvItemWithContentBinding implements ViewBinding {
  @NonNull
  public final ItemCardWithContent rootView;

  @NonNull
  public final ItemCardWithContent secondItem;

  @NonNull
  public final ImageView ivGoTo;

  public RvItemWithContentBinding(@NonNull ItemCardWithContent rootView,
      @NonNull ItemCardWithContent secondItem, @NonNull ImageView ivGoTo) {
    this.rootView = rootView;
    this.secondItem = secondItem;
    this.ivGoTo = ivGoTo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The root is also secondItem; ivGoTo is the arrow the card inflates into itself, and this throws
   * if it is absent.
   */
  @NonNull
  public static RvItemWithContentBinding bind(@NonNull View rootView) {
    int id = R.id.ivGoTo;
    ImageView ivGoTo = ViewBindings.findChildViewById(rootView, id);
    if (ivGoTo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ItemCardWithContent secondItem = (ItemCardWithContent) rootView;
    return new RvItemWithContentBinding(secondItem, secondItem, ivGoTo);
  }
}
