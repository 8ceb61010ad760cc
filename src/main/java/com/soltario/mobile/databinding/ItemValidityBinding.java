/*
 * Binds item_validity, a ConstraintLayout root with a required CustomTextView whose ID is
 * validity. The view flows from inflate, which inflates against the parent and attaches only when
 * asked, into bind, which looks the child up with ViewBindings.findChildViewById, throws naming
 * the ID if it is absent and otherwise casts the root to ConstraintLayout.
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
import com.soltario.uikitmobile.text.CustomTextView;

public final class ItemValidityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView validity;

  public ItemValidityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView validity) {
    this.rootView = rootView;
    this.validity = validity;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemValidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the parent's layout params without attaching; addView then attaches once.
    View view = inflater.inflate(R.layout.item_validity, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Looks up validity under rootView and throws if it is absent.
   */
  @NonNull
  public static ItemValidityBinding bind(@NonNull View rootView) {
    int id = R.id.validity;
    CustomTextView validity = ViewBindings.findChildViewById(rootView, id);
    if (validity == null) {
      // The resource name goes into the message, so the failure names the missing ID.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemValidityBinding((ConstraintLayout) rootView, validity);
  }
}
