package com.soltario.mobile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root layout of the biometrics activity view.
 */
public final class ActivityVuBiometricsBinding implements ViewBinding {
   public final ConstraintLayout root;

   public ActivityVuBiometricsBinding(ConstraintLayout root) {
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
