/*
 * Binds an announcement row whose root is a card holding an icon and a text. inflate builds the
 * tree from item_announcement and then calls bind, which resolves both children in order and casts
 * the root to a card. The binding keeps these references for as long as it is held.
 */
package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.soltario.mobile.R;

/**
 * Views of item_announcement.xml that the announcement row reads; the root is the card.
 */
public final class ItemAnnouncementBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private ItemAnnouncementBinding(@NonNull MaterialCardView rootView, @NonNull ImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  /**
   * The return type is narrowed to MaterialCardView, so callers can style the card without a cast.
   * The field stays private and is reached only through this method.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; adding happens below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws naming the first id that the view does not hold.
   */
  @NonNull
  public static ItemAnnouncementBinding bind(@NonNull View rootView) {
    // icon is checked before text, so if both are absent the message names icon.
    ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
    if (icon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.icon)));
    }
    TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
    if (text == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text)));
    }
    return new ItemAnnouncementBinding((MaterialCardView) rootView, icon, text);
  }
}
