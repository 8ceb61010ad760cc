/*
 * Binds a two-line row layout, an icon with a title and a subtitle under a LinearLayout root, to
 * typed fields. The view is created through inflate, which can add it to a parent and then calls
 * bind. bind resolves ivIcon, title and subtitle in that order and throws a NullPointerException
 * naming the first absent id.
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
 * Views of item_layout_row_double_height.xml.
 */
public final class ItemLayoutRowDoubleHeightBinding implements ViewBinding {
  /**
   * Private; read it through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private ItemLayoutRowDoubleHeightBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutRowDoubleHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutRowDoubleHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so attachment always goes through addView
    // below, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_row_double_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws naming the first id that the view does not hold.
   */
  @NonNull
  public static ItemLayoutRowDoubleHeightBinding bind(@NonNull View rootView) {
    ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
    if (ivIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivIcon)));
    }
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
    }
    // Checked after ivIcon and title; for example, when only subtitle is missing, the message
    // carries the resource name of subtitle.
    TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
    if (subtitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.subtitle)));
    }
    return new ItemLayoutRowDoubleHeightBinding((LinearLayout) rootView, ivIcon, title, subtitle);
  }
}
