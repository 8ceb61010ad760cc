package com.soltario.mobile.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a card and the recycler view inside it.
 */
public final class FragmentRecyclerviewInCardBinding implements ViewBinding {
   public final CardView card;
   public final RecyclerView recyclerView;

   public FragmentRecyclerviewInCardBinding(CardView card, RecyclerView recyclerView) {
      this.card = card;
      this.recyclerView = recyclerView;
   }

   /**
    * The root is the card itself, not a separate layout.
    */
   @Override
   public final View getRoot() {
      return this.card;
   }
}
