/*
 * Binds item_card_with_content to its LinearLayout root and six child views: two dividers, the
 * bottom bar container, the go-to and main icons, and the title. The two-argument inflate always
 * attaches to its parent, and the three-argument one attaches only when asked. bind looks up each
 * id below the root in field order and throws a NullPointerException at the first one missing, so
 * a returned binding never holds a null field.
 */
package com.soltario.uikitmobile.databinding;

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
import com.soltario.uikitmobile.R;

/**
 * Views of item_card_with_content.xml: the top section (icon, title, go-to indicator) and the content bar below it.
 */
public final class ItemCardWithContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View horizontalDivider;

  /**
   * itemBottomBar is typed as a LinearLayout, so callers can add child views to it.
   */
  @NonNull
  public final LinearLayout itemBottomBar;

  @NonNull
  public final ImageView ivGoTo;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View verticalDivider;

  private ItemCardWithContentBinding(@NonNull LinearLayout rootView, @NonNull View horizontalDivider, @NonNull LinearLayout itemBottomBar, @NonNull ImageView ivGoTo, @NonNull ImageView ivIcon, @NonNull TextView tvTitle, @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.horizontalDivider = horizontalDivider;
    this.itemBottomBar = itemBottomBar;
    this.ivGoTo = ivGoTo;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.verticalDivider = verticalDivider;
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
  public static ItemCardWithContentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent must be non-null, since the three-argument overload calls addView on it when
    // attaching.
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static ItemCardWithContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; the root is added by the addView below.
    View root = inflater.inflate(R.layout.item_card_with_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws naming the first id that the view does not hold.
   */
  @NonNull
  public static ItemCardWithContentBinding bind(@NonNull View rootView) {
    // The message ends in the id's resource name, such as package:id/horizontalDivider, and later
    // ids are not looked up after a miss.
    View horizontalDivider = ViewBindings.findChildViewById(rootView, R.id.horizontalDivider);
    if (horizontalDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.horizontalDivider)));
    }
    // A view with this id that is not a LinearLayout throws ClassCastException at this assignment.
    LinearLayout itemBottomBar = ViewBindings.findChildViewById(rootView, R.id.itemBottomBar);
    if (itemBottomBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.itemBottomBar)));
    }
    ImageView ivGoTo = ViewBindings.findChildViewById(rootView, R.id.ivGoTo);
    if (ivGoTo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivGoTo)));
    }
    ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
    if (ivIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivIcon)));
    }
    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvTitle)));
    }
    View verticalDivider = ViewBindings.findChildViewById(rootView, R.id.verticalDivider);
    if (verticalDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.verticalDivider)));
    }
    // The arguments follow the constructor order, and the root must be a LinearLayout.
    return new ItemCardWithContentBinding((LinearLayout) rootView, horizontalDivider, itemBottomBar, ivGoTo, ivIcon, tvTitle, verticalDivider);
  }
}
