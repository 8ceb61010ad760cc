package com.soltario.mobile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root layout of the deep link dispatcher activity view.
 */
public final class ActivityDeepLinkDispatcherBinding implements ViewBinding {
   public final ConstraintLayout root;

   public ActivityDeepLinkDispatcherBinding(ConstraintLayout root) {
      this.root = root;
   }

   /**
    * The root is the only view, so nothing is looked up; a null root fails here.
    */
   public static ActivityDeepLinkDispatcherBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      return new ActivityDeepLinkDispatcherBinding((ConstraintLayout) rootView);
   }

   /**
    * Returns the same layout passed to the constructor.
    */
   @Override
   public final View getRoot() {
      return this.root;
   }
}
