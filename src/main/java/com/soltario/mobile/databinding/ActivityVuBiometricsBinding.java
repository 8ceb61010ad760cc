package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltario.mobile.R;

/**
 * Holds the root layout of the biometrics activity view.
 */
public final class ActivityVuBiometricsBinding implements ViewBinding {
   public final ConstraintLayout root;

   public ActivityVuBiometricsBinding(ConstraintLayout root) {
      this.root = root;
   }

   /**
    * Inflates without a parent, so no layout params from a container are applied.
    */
   public static ActivityVuBiometricsBinding inflate(LayoutInflater inflater) {
      View view = inflater.inflate(R.layout.activity_vu_biometrics, null, false);
      return bind(view);
   }

   /**
    * The root is the only view, so nothing is looked up; a null root fails here.
    */
   public static ActivityVuBiometricsBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      return new ActivityVuBiometricsBinding((ConstraintLayout) rootView);
   }

   /**
    * Returns the same layout passed to the constructor.
    */
   @Override
   public final View getRoot() {
      return this.root;
   }
}
