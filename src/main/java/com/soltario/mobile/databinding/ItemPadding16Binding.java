package com.soltario.mobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The spacer view is both the only field and the root.
 */
public final class ItemPadding16Binding implements ViewBinding {
   public final View spacer;

   public ItemPadding16Binding(View spacer) {
      this.spacer = spacer;
   }

   /**
    * Returns the spacer view itself.
    */
   @Override
   public final View getRoot() {
      return this.spacer;
   }
}
