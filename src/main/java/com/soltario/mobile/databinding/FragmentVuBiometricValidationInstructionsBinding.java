package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;

import com.soltario.mobile.R;

/**
 * Holds the biometric validation instructions screen: its toolbar and its start button.
 */
public final class FragmentVuBiometricValidationInstructionsBinding implements ViewBinding {
   public final LinearLayout root;
   public final MaterialToolbar materialToolbar;
   public final Button validation;

   public FragmentVuBiometricValidationInstructionsBinding(LinearLayout root, MaterialToolbar materialToolbar, Button validation) {
      this.root = root;
      this.materialToolbar = materialToolbar;
      this.validation = validation;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static FragmentVuBiometricValidationInstructionsBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      // The parent only lends its layout params. It must be non-null when attachToParent is true,
      // since addView is called on it.
      View view = inflater.inflate(R.layout.fragment_vu_biometric_validation_instructions, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      // Binding happens after addView, so a missing view throws with the view already attached to
      // the parent.
      return bind(view);
   }

   /**
    * Looks up materialToolbar, validation under rootView and throws at the first one absent.
    */
   public static FragmentVuBiometricValidationInstructionsBinding bind(View rootView) {
      int id;
      // id tracks the lookup in progress, so after a break the message names materialToolbar or
      // validation, whichever was absent first.
      missingId: {
         id = R.id.materialToolbar;
         MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
         if (materialToolbar == null) {
            break missingId;
         }
         id = R.id.validation;
         Button validation = ViewBindings.findChildViewById(rootView, id);
         if (validation == null) {
            break missingId;
         }
         // Throws ClassCastException if the layout's top element is not a LinearLayout.
         return new FragmentVuBiometricValidationInstructionsBinding((LinearLayout) rootView, materialToolbar, validation);
      }
      // The resource name goes into the message, so the failure names the missing ID.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * The root is the layout, not its children.
    */
   @Override
   public final View getRoot() {
      return this.root;
   }
}
