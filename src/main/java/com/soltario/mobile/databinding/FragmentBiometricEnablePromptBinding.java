package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltario.mobile.R;

/**
 * Holds the offer to enable biometric sign-in and its two buttons.
 */
public final class FragmentBiometricEnablePromptBinding implements ViewBinding {
   /**
    * Set once by the constructor; bind leaves neither button null.
    */
   public final LinearLayout root;
   public final Button biometric;
   public final Button manually;

   public FragmentBiometricEnablePromptBinding(LinearLayout root, Button biometric, Button manually) {
      this.root = root;
      this.biometric = biometric;
      this.manually = manually;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static FragmentBiometricEnablePromptBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      // parent gives layout params only; the flag below alone decides attaching, and a true flag
      // needs a non-null parent.
      View view = inflater.inflate(R.layout.fragment_biometric_enable_prompt, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up biometric, manually under rootView and throws at the first one absent.
    */
   public static FragmentBiometricEnablePromptBinding bind(View rootView) {
      // id follows the lookups, so after a break it names the button that was missing.
      int id;
      missingId: {
         id = R.id.biometric;
         Button biometric = ViewBindings.findChildViewById(rootView, id);
         if (biometric == null) {
            break missingId;
         }
         id = R.id.manually;
         Button manually = ViewBindings.findChildViewById(rootView, id);
         if (manually == null) {
            break missingId;
         }
         // The cast runs after both buttons are found and throws ClassCastException for a root of
         // another type.
         return new FragmentBiometricEnablePromptBinding((LinearLayout) rootView, biometric, manually);
      }
      // The resource name goes into the message, so the failure names the missing ID.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * The root is the layout.
    */
   @Override
   public final View getRoot() {
      return this.root;
   }
}
