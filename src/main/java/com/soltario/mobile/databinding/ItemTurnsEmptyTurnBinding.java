package com.soltario.mobile.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * The CardView root holds one Button, both passed in non-null at construction.
 */
public final class ItemTurnsEmptyTurnBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button button;

  public ItemTurnsEmptyTurnBinding(@NonNull CardView rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
