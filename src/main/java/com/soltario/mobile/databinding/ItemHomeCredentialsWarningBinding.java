package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltario.mobile.R;
import com.soltario.uikitmobile.text.CustomTextView;

/**
 * Holds a card root and the text view inside it.
 */
public final class ItemHomeCredentialsWarningBinding implements ViewBinding {
   public final CardView card;
   public final CustomTextView text;

   public ItemHomeCredentialsWarningBinding(CardView card, CustomTextView text) {
      this.card = card;
      this.text = text;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static ItemHomeCredentialsWarningBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.item_home_credentials_warning, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up text under rootView and throws if it is absent.
    */
   public static ItemHomeCredentialsWarningBinding bind(View rootView) {
      int id = R.id.text;
      CustomTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
         // The resource name goes into the message, so the failure names the missing ID.
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      return new ItemHomeCredentialsWarningBinding((CardView) rootView, text);
   }

   /**
    * The root is the card, not the text view.
    */
   @Override
   public final View getRoot() {
      return this.card;
   }
}
