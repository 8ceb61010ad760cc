package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.soltario.mobile.R;

/**
 * Holds one phone card: its title and number.
 */
public final class PhoneCardViewItemBinding implements ViewBinding {
   /**
    * bind casts the root view to CardView, so another root type throws ClassCastException.
    */
   public final CardView root;
   public final TextView tvTitle;
   public final TextView tvPhoneNumber;

   /**
    * Takes the views as given. Only bind checks that they exist.
    */
   public PhoneCardViewItemBinding(CardView root, TextView tvTitle, TextView tvPhoneNumber) {
      this.root = root;
      this.tvTitle = tvTitle;
      this.tvPhoneNumber = tvPhoneNumber;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static PhoneCardViewItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent supplies layout params only. attachToParent true requires a non-null parent.
      View view = inflater.inflate(R.layout.phone_card_view_item, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up each child under rootView in turn and throws naming the first one that is absent.
    */
   public static PhoneCardViewItemBinding bind(View rootView) {
      // Set before each lookup, so after a break it is the missing id. tvTitle is checked before
      // tvPhoneNumber.
      int id;
      missingId: {
         id = R.id.tvTitle;
         TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvTitle == null) {
            break missingId;
         }
         id = R.id.tvPhoneNumber;
         TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
         if (tvPhoneNumber == null) {
            break missingId;
         }
         return new PhoneCardViewItemBinding((CardView) rootView, tvTitle, tvPhoneNumber);
      }
      // The resource name goes into the message, so the failure names the missing ID.
      String missingName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
