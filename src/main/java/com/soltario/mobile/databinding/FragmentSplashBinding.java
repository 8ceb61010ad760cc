package com.soltario.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the splash fragment layout and its image view.
 */
public final class FragmentSplashBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final AppCompatImageView splashImage;

   public FragmentSplashBinding(ConstraintLayout root, AppCompatImageView splashImage) {
      this.root = root;
      this.splashImage = splashImage;
   }

   /**
    * The root is the layout, not the image.
    */
   @Override
   public final View getRoot() {
      return this.root;
   }
}
