/*
 * Binds the item_secondary_button layout: inflate inflates it, optionally adds it to the parent,
 * then hands the view to bind, which finds the required button child and pairs it with the root
 * cast to FrameLayout. A missing button ends in a NullPointerException naming the resource ID, and
 * a root that is not a FrameLayout fails at the cast.
 */
package com.soltario.mobile.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltario.mobile.R;

public final class ItemSecondaryButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button button;

  public ItemSecondaryButtonBinding(@NonNull FrameLayout rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching, so addView below
    // attaches exactly once when asked and needs a non-null parent then.
    View view = inflater.inflate(R.layout.item_secondary_button, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Looks up button under rootView and throws if it is absent.
   */
  @NonNull
  public static ItemSecondaryButtonBinding bind(@NonNull View rootView) {
    int id = R.id.button;
    Button button = ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      // The resource name goes into the message, so the failure names the missing ID.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemSecondaryButtonBinding((FrameLayout) rootView, button);
  }
}
