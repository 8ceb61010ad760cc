package com.soltario.mobile.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltario.mobile.R;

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
    * Looks up recyclerView under rootView and throws if it is absent.
    */
   public static FragmentRecyclerviewInCardBinding bind(View rootView) {
      int id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
         // The resource name goes into the message, so the failure names the missing ID.
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      return new FragmentRecyclerviewInCardBinding((CardView) rootView, recyclerView);
   }

   /**
    * The root is the card itself, not a separate layout.
    */
   @Override
   public final View getRoot() {
      return this.card;
   }
}
