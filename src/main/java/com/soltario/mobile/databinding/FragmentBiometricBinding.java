package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.soltario.mobile.R;

/**
 * Holds the root layout of the biometric unlock fragment.
 */
public final class FragmentBiometricBinding implements ViewBinding {
   /**
    * Set once; bind never leaves it null.
    */
   public final FrameLayout root;

   public FragmentBiometricBinding(FrameLayout root) {
      this.root = root;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static FragmentBiometricBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.fragment_biometric, parent, false);
      if (attachToParent) {
         // parent must be non-null when attachToParent is true.
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * The root is the only view, so nothing is looked up; a null root fails here.
    */
   public static FragmentBiometricBinding bind(View rootView) {
      // With no children to look up, this check is the only guard before the cast.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      // A root that is not a FrameLayout throws ClassCastException here.
      return new FragmentBiometricBinding((FrameLayout) rootView);
   }

   /**
    * Returns the same layout passed to the constructor.
    */
   @Override
   public final View getRoot() {
      return this.root;
   }
}
