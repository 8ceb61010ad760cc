package com.soltario.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltario.uikitmobile.cards.CardCustomInfoItems;

/**
 * The ConstraintLayout root holds one CardCustomInfoItems, exposed as cardInfo for callers to
 * fill.
 */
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
}
