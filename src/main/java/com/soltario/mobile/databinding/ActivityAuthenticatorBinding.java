package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltario.mobile.R;

/**
 * Holds the root layout of the authenticator activity view.
 */
public final class ActivityAuthenticatorBinding implements ViewBinding {
   public final ConstraintLayout root;

   public ActivityAuthenticatorBinding(ConstraintLayout root) {
      this.root = root;
   }

   /**
    * Inflates without a parent, so no layout params from a container are applied.
    */
   public static ActivityAuthenticatorBinding inflate(LayoutInflater inflater) {
      View view = inflater.inflate(R.layout.activity_authenticator, null, false);
      return bind(view);
   }

   /**
    * The root is the only view, so nothing is looked up; a null root fails here.
    */
   public static ActivityAuthenticatorBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      return new ActivityAuthenticatorBinding((ConstraintLayout) rootView);
   }

   /**
    * Returns the same layout passed to the constructor.
    */
   @Override
   public final View getRoot() {
      return this.root;
   }
}
