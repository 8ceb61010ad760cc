package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltario.uikitmobile.databinding.ToolbarBinding;

import com.soltario.mobile.R;

/**
 * Holds the voting place screen: toolbar header, the last update date and the rows list.
 */
public final class FragmentWhereIVoteBinding implements ViewBinding {
   public final LinearLayout root;
   public final ToolbarBinding header;
   public final TextView tvUpdateDate;
   public final RecyclerView recyclerView;

   public FragmentWhereIVoteBinding(LinearLayout root, ToolbarBinding header, TextView tvUpdateDate, RecyclerView recyclerView) {
      this.root = root;
      this.header = header;
      this.tvUpdateDate = tvUpdateDate;
      this.recyclerView = recyclerView;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static FragmentWhereIVoteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent only lends its layout params. It must be non-null when attachToParent is true,
      // because addView is called on it.
      View view = inflater.inflate(R.layout.fragment_where_i_vote, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      // Binding follows addView, so a missing view throws with the view already in the parent.
      return bind(view);
   }

   /**
    * Looks up each child under rootView in turn and throws naming the first one that is absent.
    */
   public static FragmentWhereIVoteBinding bind(View rootView) {
      int id;
      missingId: {
         // The header is looked up as a plain View, since its fields come from the toolbar layout
         // it includes.
         id = R.id.header;
         View headerView = ViewBindings.findChildViewById(rootView, id);
         if (headerView == null) {
            break missingId;
         }
         // The header is wrapped before tvUpdateDate is looked up, so the toolbar's own views are
         // bound first.
         ToolbarBinding header = ToolbarBinding.bind(headerView);
         id = R.id.tvUpdateDate;
         TextView tvUpdateDate = ViewBindings.findChildViewById(rootView, id);
         if (tvUpdateDate == null) {
            break missingId;
         }
         id = R.id.recyclerView;
         RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
         if (recyclerView == null) {
            break missingId;
         }
         // Throws ClassCastException unless the layout's top element is a LinearLayout.
         return new FragmentWhereIVoteBinding((LinearLayout) rootView, header, tvUpdateDate, recyclerView);
      }
      // The resource name goes into the message, so the failure names the missing ID.
      String missingName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }

   /**
    * Returns the LinearLayout root typed as View.
    */
   @Override
   public final View getRoot() {
      return this.root;
   }
}
