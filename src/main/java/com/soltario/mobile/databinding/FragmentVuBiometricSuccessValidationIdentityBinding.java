package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltario.mobile.R;

/**
 * Holds the identity validation success fragment layout and its button.
 */
public final class FragmentVuBiometricSuccessValidationIdentityBinding implements ViewBinding {
   public final Button goToHome;
   public final ConstraintLayout root;

   public FragmentVuBiometricSuccessValidationIdentityBinding(ConstraintLayout root, Button goToHome) {
      this.root = root;
      this.goToHome = goToHome;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static FragmentVuBiometricSuccessValidationIdentityBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.fragment_vu_biometric_success_validation_identity, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up goToHome under rootView and throws if it is absent.
    */
   public static FragmentVuBiometricSuccessValidationIdentityBinding bind(View rootView) {
      int id = R.id.goToHome;
      Button goToHome = ViewBindings.findChildViewById(rootView, id);
      if (goToHome == null) {
         // The resource name goes into the message, so the failure names the missing ID.
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      return new FragmentVuBiometricSuccessValidationIdentityBinding((ConstraintLayout) rootView, goToHome);
   }

   /**
    * The root is the layout, not the button.
    */
   @Override
   public final View getRoot() {
      return this.root;
   }
}
