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
 * Holds the sign-up step and its button.
 */
public final class FragmentSignUpBinding implements ViewBinding {
   public final LinearLayout root;
   public final Button btRegister;

   public FragmentSignUpBinding(LinearLayout root, Button btRegister) {
      this.root = root;
      this.btRegister = btRegister;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static FragmentSignUpBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      // parent gives only LayoutParams. Attaching is left to addView, which needs a non-null
      // parent when attachToParent is true.
      View view = inflater.inflate(R.layout.fragment_sign_up, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up btRegister under rootView and throws at the first one absent.
    */
   public static FragmentSignUpBinding bind(View rootView) {
      // Keeps btRegister's ID so the message can name it when the button is absent.
      int id;
      missingId: {
         id = R.id.btRegister;
         Button btRegister = ViewBindings.findChildViewById(rootView, id);
         if (btRegister == null) {
            break missingId;
         }
         // The cast requires a LinearLayout root. Any other root throws ClassCastException even
         // when btRegister is found.
         return new FragmentSignUpBinding((LinearLayout) rootView, btRegister);
      }
      // The resource name goes into the message, so the failure names the missing ID.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * The root is the layout, not the button.
    */
   @Override
   public final View getRoot() {
      return this.root;
   }
}
