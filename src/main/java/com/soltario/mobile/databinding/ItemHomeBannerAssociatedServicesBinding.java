package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.soltario.mobile.R;

/**
 * The card is both the only field and the root.
 */
public final class ItemHomeBannerAssociatedServicesBinding implements ViewBinding {
   public final CardView card;

   public ItemHomeBannerAssociatedServicesBinding(CardView card) {
      this.card = card;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static ItemHomeBannerAssociatedServicesBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.item_home_banner_associated_services, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * The root is the only view, so nothing is looked up; a null root fails here.
    */
   public static ItemHomeBannerAssociatedServicesBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      return new ItemHomeBannerAssociatedServicesBinding((CardView) rootView);
   }

   /**
    * Returns the card view itself.
    */
   @Override
   public final View getRoot() {
      return this.card;
   }
}
