package com.soltario.uikitmobile.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.soltario.uikitmobile.text.CustomTextView;

/**
 * secondText and textItem must be passed but are not kept; only rootView and button are reachable
 * afterwards.
 */
public final class CardViewDialogBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Button button;

  public CardViewDialogBinding(@NonNull View rootView, @NonNull Button button,
      @NonNull CustomTextView secondText, @NonNull CustomTextView textItem) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
