/*
 * Binds item_title_row, a ConstraintLayout root holding a required CustomTextView with ID title.
 * inflate inflates against the parent, attaches only when attachToParent is true and passes the
 * result to bind, which finds title under the root before casting the root, so a missing title is
 * reported ahead of a wrong root type.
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

public final class ItemTitleRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView title;

  public ItemTitleRowBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params here without attaching; with attachToParent true it must be
    // non-null for addView below.
    View view = inflater.inflate(R.layout.item_title_row, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Looks up title under rootView and throws if it is absent.
   */
  @NonNull
  public static ItemTitleRowBinding bind(@NonNull View rootView) {
    int id = R.id.title;
    CustomTextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      // The resource name goes into the message, so the failure names the missing ID.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemTitleRowBinding((ConstraintLayout) rootView, title);
  }
}
