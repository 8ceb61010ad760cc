package com.soltario.mobile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root layout of the check services fragment.
 */
public final class FragmentCheckServicesBinding implements ViewBinding {
   public final ConstraintLayout root;

   public FragmentCheckServicesBinding(ConstraintLayout root) {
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
