package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltario.mobile.R;

/**
 * Holds the login screen and its two buttons; the sign-in and sign-up steps open over it.
 */
public final class FragmentLoginBinding implements ViewBinding {
   /**
    * Cast from the layout root in bind, so fragment_login must keep a FrameLayout as its top
    * element.
    */
   public final FrameLayout root;
   public final Button btIHaveAccount;
   public final Button btCreateAccount;

   public FragmentLoginBinding(FrameLayout root, Button btIHaveAccount, Button btCreateAccount) {
      this.root = root;
      this.btIHaveAccount = btIHaveAccount;
      this.btCreateAccount = btCreateAccount;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static FragmentLoginBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      // false defers attaching; parent only supplies layout params here.
      View view = inflater.inflate(R.layout.fragment_login, parent, false);
      if (attachToParent) {
         // Throws if parent is null while attachToParent is true.
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up btIHaveAccount, btCreateAccount under rootView and throws at the first one absent.
    */
   public static FragmentLoginBinding bind(View rootView) {
      // Set before each lookup, so after a break it names the button that was missing.
      int id;
      missingId: {
         id = R.id.btIHaveAccount;
         Button btIHaveAccount = ViewBindings.findChildViewById(rootView, id);
         if (btIHaveAccount == null) {
            break missingId;
         }
         // Reached only when btIHaveAccount was found, so a layout lacking both buttons reports
         // btIHaveAccount.
         id = R.id.btCreateAccount;
         Button btCreateAccount = ViewBindings.findChildViewById(rootView, id);
         if (btCreateAccount == null) {
            break missingId;
         }
         return new FragmentLoginBinding((FrameLayout) rootView, btIHaveAccount, btCreateAccount);
      }
      // The resource name goes into the message, so the failure names the missing ID.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * The root is the layout, not a button.
    */
   @Override
   public final View getRoot() {
      return this.root;
   }
}
