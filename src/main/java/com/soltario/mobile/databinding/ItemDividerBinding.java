package com.soltario.mobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The divider view is both the only field and the root.
 */
public final class ItemDividerBinding implements ViewBinding {
   public final View divider;

   public ItemDividerBinding(View divider) {
      this.divider = divider;
   }

   /**
    * Returns the divider view itself.
    */
   @Override
   public final View getRoot() {
      return this.divider;
   }
}
