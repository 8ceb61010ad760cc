package com.soltario.uikitmobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.soltario.uikitmobile.text.CustomTextView;

/**
 * iconItem, secondText and textItem must be passed but are not kept; only rootView is reachable
 * afterwards.
 */
public final class CustomCardViewLinksItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public CustomCardViewLinksItemBinding(@NonNull CardView rootView,
      @NonNull ImageView iconItem, @NonNull CustomTextView secondText,
      @NonNull CustomTextView textItem) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
