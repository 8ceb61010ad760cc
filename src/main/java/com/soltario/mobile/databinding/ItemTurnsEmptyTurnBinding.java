package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltario.mobile.R;

/**
 * The CardView root holds one Button, both passed in non-null at construction.
 */
public final class ItemTurnsEmptyTurnBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button btnAction;

  public ItemTurnsEmptyTurnBinding(@NonNull CardView rootView, @NonNull Button btnAction) {
    this.rootView = rootView;
    this.btnAction = btnAction;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with the parent's layout params; the view is added to the parent only when
   * attachToParent is true.
   */
  @NonNull
  public static ItemTurnsEmptyTurnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_turns_empty_turn, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Looks up btnAction under rootView and throws if it is absent.
   */
  @NonNull
  public static ItemTurnsEmptyTurnBinding bind(@NonNull View rootView) {
    int id = R.id.btnAction;
    Button btnAction = ViewBindings.findChildViewById(rootView, id);
    if (btnAction == null) {
      // The resource name goes into the message, so the failure names the missing ID.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemTurnsEmptyTurnBinding((CardView) rootView, btnAction);
  }
}
