/*
 * Binds a home section item layout, a LinearLayout root with an image and a description text, to
 * typed fields. Both inflate methods create the view and end in bind, while bind alone can wrap a
 * view that already exists. Each child is looked up once and stored in a final field, so the
 * binding keeps the same references for its whole life.
 */
package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soltario.mobile.R;

/**
 * Views of item_home_section.xml that the code reads.
 */
public final class ItemHomeSectionBinding implements ViewBinding {
  /**
   * Public, so callers can reach the LinearLayout type directly; getRoot returns the same object
   * typed as View.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView itemImageView;

  @NonNull
  public final TextView itemDescription;

  private ItemHomeSectionBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView itemImageView, @NonNull TextView itemDescription) {
    this.rootView = rootView;
    this.itemImageView = itemImageView;
    this.itemDescription = itemDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params for the root; when attachToParent is true the parent must be non-null, or
    // addView throws NullPointerException.
    View view = inflater.inflate(R.layout.item_home_section, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Throws naming the first id that the view does not hold.
   */
  @NonNull
  public static ItemHomeSectionBinding bind(@NonNull View rootView) {
    // Ids are checked in field order, so when both are absent the message names itemImageView.
    AppCompatImageView itemImageView = ViewBindings.findChildViewById(rootView, R.id.itemImageView);
    if (itemImageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.itemImageView)));
    }
    TextView itemDescription = ViewBindings.findChildViewById(rootView, R.id.itemDescription);
    if (itemDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.itemDescription)));
    }
    return new ItemHomeSectionBinding((LinearLayout) rootView, itemImageView, itemDescription);
  }
}
