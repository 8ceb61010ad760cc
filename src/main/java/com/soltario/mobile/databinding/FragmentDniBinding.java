package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.soltario.uikitmobile.databinding.ToolbarBinding;

import com.soltario.mobile.R;

/**
 * Holds the my DNI screen: toolbar header, loading shimmer and the card list.
 */
public final class FragmentDniBinding implements ViewBinding {
   public final LinearLayout root;
   public final ToolbarBinding header;
   public final ShimmerFrameLayout shimmerViewContainer;
   public final RecyclerView recyclerView;

   /**
    * Takes the views unchecked; only bind verifies that they exist.
    */
   public FragmentDniBinding(LinearLayout root, ToolbarBinding header, ShimmerFrameLayout shimmerViewContainer, RecyclerView recyclerView) {
      this.root = root;
      this.header = header;
      this.shimmerViewContainer = shimmerViewContainer;
      this.recyclerView = recyclerView;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static FragmentDniBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating detached and adding by hand below keeps one path for both cases; attachToParent
      // true with a null parent fails at addView.
      View view = inflater.inflate(R.layout.fragment_dni, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up each child under rootView in turn and throws naming the first one that is absent.
    */
   public static FragmentDniBinding bind(View rootView) {
      int id;
      // id is set before each lookup, so after a break it names the absent view; when several are
      // absent, the first in this order is reported.
      missingId: {
         id = R.id.header;
         View headerView = ViewBindings.findChildViewById(rootView, id);
         if (headerView == null) {
            break missingId;
         }
         ToolbarBinding header = ToolbarBinding.bind(headerView);
         id = R.id.shimmerViewContainer;
         ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
         if (shimmerViewContainer == null) {
            break missingId;
         }
         id = R.id.recyclerView;
         RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
         if (recyclerView == null) {
            break missingId;
         }
         // Throws ClassCastException if the layout root is not a LinearLayout.
         return new FragmentDniBinding((LinearLayout) rootView, header, shimmerViewContainer, recyclerView);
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
