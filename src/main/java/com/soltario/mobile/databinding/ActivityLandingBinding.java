package com.soltario.mobile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root layout of the landing activity view.
 */
public final class ActivityLandingBinding implements ViewBinding {
   public final ConstraintLayout root;

   public ActivityLandingBinding(ConstraintLayout root) {
      this.root = root;
   }

   /**
    * Returns the same layout passed to the constructor.
    */
   @Override
   public final View getRoot() {
      return this.root;
   }
}
