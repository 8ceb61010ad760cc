package com.soltario.mobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.soltario.uikitmobile.text.CustomTextView;

/**
 * The body text view is both the only field and the root.
 */
public final class ItemBodyBinding implements ViewBinding {
   public final CustomTextView body;

   public ItemBodyBinding(CustomTextView body) {
      this.body = body;
   }

   /**
    * Returns the text view itself.
    */
   @Override
   public final View getRoot() {
      return this.body;
   }
}
