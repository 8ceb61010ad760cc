/*
 * Binds a header layout holding two images, a photo and a bar code, under a LinearLayout root.
 * inflate creates the view and passes it to bind. bind requires both children and throws before
 * building the binding if either is absent.
 */
package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soltario.mobile.R;

/**
 * Views of item_layout_header_dni.xml: the photo and the bar code.
 */
public final class ItemLayoutHeaderDniBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView barCode;

  private ItemLayoutHeaderDniBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull ImageView barCode) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.barCode = barCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutHeaderDniBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so there are no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutHeaderDniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_header_dni, parent, false);
    // If attachToParent is true and the parent is null, this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws naming the first id that the view does not hold.
   */
  @NonNull
  public static ItemLayoutHeaderDniBinding bind(@NonNull View rootView) {
    // avatar is checked first, so with both ids missing the message names avatar, never barCode.
    ImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
    if (avatar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.avatar)));
    }
    ImageView barCode = ViewBindings.findChildViewById(rootView, R.id.barCode);
    if (barCode == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.barCode)));
    }
    // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
    return new ItemLayoutHeaderDniBinding((LinearLayout) rootView, avatar, barCode);
  }
}
