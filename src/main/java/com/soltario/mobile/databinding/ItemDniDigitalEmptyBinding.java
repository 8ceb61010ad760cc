package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltario.mobile.R;
import com.soltario.uikitmobile.cards.CustomDoubleCardView;

/**
 * Holds a linear layout root and the double card inside it.
 */
public final class ItemDniDigitalEmptyBinding implements ViewBinding {
   public final CustomDoubleCardView card;
   public final LinearLayout root;

   public ItemDniDigitalEmptyBinding(LinearLayout root, CustomDoubleCardView card) {
      this.root = root;
      this.card = card;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static ItemDniDigitalEmptyBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.item_dni_digital_empty, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up card under rootView and throws if it is absent.
    */
   public static ItemDniDigitalEmptyBinding bind(View rootView) {
      int id = R.id.card;
      CustomDoubleCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
         // The resource name goes into the message, so the failure names the missing ID.
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      return new ItemDniDigitalEmptyBinding((LinearLayout) rootView, card);
   }

   /**
    * The root is the linear layout, not the card.
    */
   @Override
   public final View getRoot() {
      return this.root;
   }
}
