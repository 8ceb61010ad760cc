/*
 * Holds the root LinearLayout and the three child views of card_custom_info_items, each found once
 * by id. Both inflate overloads end in bind. bind looks up tvTitle, tvSubtitle and ivIcon in that
 * order and stops with a NullPointerException at the first one absent. The two-argument inflate
 * always attaches to the given parent.
 */
package com.soltario.uikitmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soltario.uikitmobile.R;
import com.soltario.uikitmobile.text.CustomTextView;

/**
 * Views of card_custom_info_items.xml: a title over a subtitle with an optional icon.
 */
public final class CardCustomInfoItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvSubtitle;

  @NonNull
  public final ImageView ivIcon;

  private CardCustomInfoItemsBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView tvTitle, @NonNull CustomTextView tvSubtitle, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The custom view passes itself as parent, and the layout is added to it.
   */
  @NonNull
  public static CardCustomInfoItemsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static CardCustomInfoItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the root still gets layout
    // params suited to parent. Adding it happens only on the next line, and that needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_custom_info_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws naming the first id that the view does not hold.
   */
  @NonNull
  public static CardCustomInfoItemsBinding bind(@NonNull View rootView) {
    // findChildViewById searches below rootView, not rootView itself. The message carries the id's
    // full resource name, such as package:id/tvTitle.
    CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvTitle)));
    }
    CustomTextView tvSubtitle = ViewBindings.findChildViewById(rootView, R.id.tvSubtitle);
    if (tvSubtitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvSubtitle)));
    }
    ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
    if (ivIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivIcon)));
    }
    // rootView must be the layout's LinearLayout root, or this cast throws ClassCastException.
    return new CardCustomInfoItemsBinding((LinearLayout) rootView, tvTitle, tvSubtitle, ivIcon);
  }
}
