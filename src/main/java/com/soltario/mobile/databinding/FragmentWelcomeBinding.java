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
 * Holds the welcome screen and its two buttons.
 */
public final class FragmentWelcomeBinding implements ViewBinding {
   public final LinearLayout root;
   public final Button btSkip;
   public final Button btSelectServices;

   public FragmentWelcomeBinding(LinearLayout root, Button btSkip, Button btSelectServices) {
      this.root = root;
      this.btSkip = btSkip;
      this.btSelectServices = btSelectServices;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static FragmentWelcomeBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      // The parent only lends its layout params. It must be non-null when attachToParent is true,
      // because addView is called on it.
      View view = inflater.inflate(R.layout.fragment_welcome, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      // bind runs after addView, so a missing button throws with the view already in the parent.
      return bind(view);
   }

   /**
    * Looks up btSkip, btSelectServices under rootView and throws at the first one absent.
    */
   public static FragmentWelcomeBinding bind(View rootView) {
      int id;
      // id is set before each lookup, so the message names btSkip when both are absent.
      missingId: {
         id = R.id.btSkip;
         Button btSkip = ViewBindings.findChildViewById(rootView, id);
         if (btSkip == null) {
            break missingId;
         }
         id = R.id.btSelectServices;
         Button btSelectServices = ViewBindings.findChildViewById(rootView, id);
         if (btSelectServices == null) {
            break missingId;
         }
         // Throws ClassCastException unless the layout's top element is a LinearLayout.
         return new FragmentWelcomeBinding((LinearLayout) rootView, btSkip, btSelectServices);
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
