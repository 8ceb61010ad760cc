/*
 * Binds a header layout to five typed children under a LinearLayout root: a left icon, a vertical
 * divider, a title, a right icon and a horizontal divider. Either inflate method creates the view
 * and passes it to bind. bind resolves the children in that order and throws a
 * NullPointerException naming the first id it does not find. The two dividers are bound as plain
 * View, so without a cast only View methods such as visibility changes are available on them.
 */
package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soltario.mobile.R;

/**
 * Views of item_layout_header.xml.
 */
public final class ItemLayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Declared as plain View, so bind accepts any view type under this id.
   */
  @NonNull
  public final View verticalDivider;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView ivIconRight;

  @NonNull
  public final View horizontalDivider;

  private ItemLayoutHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull View verticalDivider, @NonNull TextView title, @NonNull ImageView ivIconRight, @NonNull View horizontalDivider) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.verticalDivider = verticalDivider;
    this.title = title;
    this.ivIconRight = ivIconRight;
    this.horizontalDivider = horizontalDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, giving an unattached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view below lets one path serve both attach cases.
    View root = inflater.inflate(R.layout.item_layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws naming the first id that the view does not hold.
   */
  @NonNull
  public static ItemLayoutHeaderBinding bind(@NonNull View rootView) {
    // The checks run in this order: ivIcon, verticalDivider, title, ivIconRight,
    // horizontalDivider. If title and ivIconRight are both missing, the message names title.
    ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
    if (ivIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivIcon)));
    }
    View verticalDivider = ViewBindings.findChildViewById(rootView, R.id.verticalDivider);
    if (verticalDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.verticalDivider)));
    }
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
    }
    ImageView ivIconRight = ViewBindings.findChildViewById(rootView, R.id.ivIconRight);
    if (ivIconRight == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivIconRight)));
    }
    View horizontalDivider = ViewBindings.findChildViewById(rootView, R.id.horizontalDivider);
    if (horizontalDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.horizontalDivider)));
    }
    // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
    return new ItemLayoutHeaderBinding((LinearLayout) rootView, ivIcon, verticalDivider, title, ivIconRight, horizontalDivider);
  }
}
