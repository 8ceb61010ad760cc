/*
 * Binds a row of two CardCustomInfoItems views, left and right, inside a LinearLayout. inflate
 * builds the tree and calls bind, which finds left then right and throws naming the first absent
 * ID. The private constructor is reached only from bind, so every binding has both cells set.
 */
package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soltario.mobile.R;
import com.soltario.uikitmobile.cards.CardCustomInfoItems;

/**
 * Views of item_double_column.xml: two info cells side by side.
 */
public final class ItemDoubleColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardCustomInfoItems left;

  @NonNull
  public final CardCustomInfoItems right;

  private ItemDoubleColumnBinding(@NonNull LinearLayout rootView, @NonNull CardCustomInfoItems left, @NonNull CardCustomInfoItems right) {
    this.rootView = rootView;
    this.left = left;
    this.right = right;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoubleColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add the view to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoubleColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_double_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws naming the first id that the view does not hold.
   */
  @NonNull
  public static ItemDoubleColumnBinding bind(@NonNull View rootView) {
    // The lookup is typed by the assignment target, so a view with ID left of another class fails
    // with a ClassCastException rather than the missing-view message.
    CardCustomInfoItems left = ViewBindings.findChildViewById(rootView, R.id.left);
    if (left == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.left)));
    }
    CardCustomInfoItems right = ViewBindings.findChildViewById(rootView, R.id.right);
    if (right == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.right)));
    }
    return new ItemDoubleColumnBinding((LinearLayout) rootView, left, right);
  }
}
