package com.soltario.mobile.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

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
    * The root is the card, not the text view.
    */
   @Override
   public final View getRoot() {
      return this.card;
   }
}
