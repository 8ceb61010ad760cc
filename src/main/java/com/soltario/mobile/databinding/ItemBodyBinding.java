/*
 * Binds the item_body layout, whose root is a CustomTextView; that view is both the only field and
 * the root.
 */
package com.soltario.mobile.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltario.mobile.R;

import com.soltario.uikitmobile.text.CustomTextView;

public final class ItemBodyBinding implements ViewBinding {
   public final CustomTextView body;

   public ItemBodyBinding(CustomTextView body) {
      this.body = body;
   }

  @NonNull
  public static ItemBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the view the parent's layout params without attaching it. The view is
    // attached below only when attachToParent is true, and parent must then be non-null.
    View view = inflater.inflate(R.layout.item_body, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

   /**
    * The root is the only view, so nothing is looked up; a null root fails here.
    */
   public static ItemBodyBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      // The cast throws a ClassCastException if the layout root is not a CustomTextView.
      return new ItemBodyBinding((CustomTextView) rootView);
   }

   @Override
   public final View getRoot() {
      return this.body;
   }
}
