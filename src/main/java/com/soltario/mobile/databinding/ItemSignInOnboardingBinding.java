package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltario.mobile.R;

/**
 * Holds one onboarding page: its image and its text.
 */
public final class ItemSignInOnboardingBinding implements ViewBinding {
   /**
    * These fields carry no null annotations; bind only ever passes views it has found.
    */
   public final LinearLayout root;
   public final ImageView image;
   public final TextView text;

   public ItemSignInOnboardingBinding(LinearLayout root, ImageView image, TextView text) {
      this.root = root;
      this.image = image;
      this.text = text;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static ItemSignInOnboardingBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      // false keeps the return value the page root; with true, inflate would return the parent.
      View view = inflater.inflate(R.layout.item_sign_in_onboarding, parent, false);
      // attachToParent true with a null parent fails in addView.
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up image, text under rootView and throws at the first one absent.
    */
   public static ItemSignInOnboardingBinding bind(View rootView) {
      int id;
      missingId: {
         // id is set before each lookup, so after a break it holds the id of the view that was not
         // found.
         id = R.id.image;
         ImageView image = ViewBindings.findChildViewById(rootView, id);
         if (image == null) {
            break missingId;
         }
         id = R.id.text;
         TextView text = ViewBindings.findChildViewById(rootView, id);
         if (text == null) {
            break missingId;
         }
         // Reached only when both lookups succeed. The cast throws if the root is not a
         // LinearLayout.
         return new ItemSignInOnboardingBinding((LinearLayout) rootView, image, text);
      }
      // The resource name goes into the message, so the failure names the missing ID.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * The root is the page layout.
    */
   @Override
   public final View getRoot() {
      return this.root;
   }
}
