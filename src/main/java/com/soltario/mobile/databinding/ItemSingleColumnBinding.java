/*
 * Binds the item_single_column layout, whose ConstraintLayout root holds a required
 * CardCustomInfoItems child with ID cardInfo. inflate inflates the layout against the parent,
 * attaches it only when attachToParent is true, and passes the view to bind, which finds cardInfo
 * below the root and then casts the root to ConstraintLayout.
 */
package com.soltario.mobile.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltario.mobile.R;
import com.soltario.uikitmobile.cards.CardCustomInfoItems;

public final class ItemSingleColumnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardCustomInfoItems cardInfo;

  public ItemSingleColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardCustomInfoItems cardInfo) {
    this.rootView = rootView;
    this.cardInfo = cardInfo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag lets the parent supply layout params without adding the view; addView then
    // attaches it once and needs a non-null parent.
    View view = inflater.inflate(R.layout.item_single_column, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Looks up cardInfo under rootView and throws if it is absent.
   */
  @NonNull
  public static ItemSingleColumnBinding bind(@NonNull View rootView) {
    int id = R.id.cardInfo;
    CardCustomInfoItems cardInfo = ViewBindings.findChildViewById(rootView, id);
    if (cardInfo == null) {
      // The resource name goes into the message, so the failure names the missing ID.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast runs after the lookup, so a missing cardInfo is reported before a wrong root type.
    return new ItemSingleColumnBinding((ConstraintLayout) rootView, cardInfo);
  }
}
