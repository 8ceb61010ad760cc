package com.soltario.mobile.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * The card is both the only field and the root.
 */
public final class ItemHomeBannerCompleteProfileBinding implements ViewBinding {
   public final CardView card;

   public ItemHomeBannerCompleteProfileBinding(CardView card) {
      this.card = card;
   }

   /**
    * Returns the card view itself.
    */
   @Override
   public final View getRoot() {
      return this.card;
   }
}
