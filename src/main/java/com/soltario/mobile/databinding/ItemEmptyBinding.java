package com.soltario.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.soltario.uikitmobile.cards.CustomDoubleCardView;

/**
 * Holds a linear layout root and the double card inside it.
 */
public final class ItemEmptyBinding implements ViewBinding {
   public final CustomDoubleCardView card;
   public final LinearLayout root;

   public ItemEmptyBinding(LinearLayout root, CustomDoubleCardView card) {
      this.root = root;
      this.card = card;
   }

   /**
    * The root is the linear layout, not the card.
    */
   @Override
   public final View getRoot() {
      return this.root;
   }
}
