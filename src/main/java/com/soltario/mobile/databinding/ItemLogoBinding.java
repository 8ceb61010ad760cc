package com.soltario.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a constraint layout root and the logo image inside it.
 */
public final class ItemLogoBinding implements ViewBinding {
   public final AppCompatImageView logo;
   public final ConstraintLayout root;

   public ItemLogoBinding(ConstraintLayout root, AppCompatImageView logo) {
      this.root = root;
      this.logo = logo;
   }

   /**
    * The root is the layout, not the logo.
    */
   @Override
   public final View getRoot() {
      return this.root;
   }
}
