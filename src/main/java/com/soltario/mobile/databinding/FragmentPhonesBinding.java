package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.soltario.mobile.R;

/**
 * Holds the emergency phones screen: profile header, loading shimmer and the phones list.
 */
public final class FragmentPhonesBinding implements ViewBinding {
   public final LinearLayout root;
   /**
    * Named toolbar and bound from R.id.toolbar, where the other screens use header for their
    * toolbar.
    */
   public final ToolbarProfileBinding toolbar;
   public final ShimmerFrameLayout shimmerViewContainer;
   public final RecyclerView rvPhones;

   /**
    * Stores the views unchecked; only bind ensures they are non-null.
    */
   public FragmentPhonesBinding(LinearLayout root, ToolbarProfileBinding toolbar, ShimmerFrameLayout shimmerViewContainer, RecyclerView rvPhones) {
      this.root = root;
      this.toolbar = toolbar;
      this.shimmerViewContainer = shimmerViewContainer;
      this.rvPhones = rvPhones;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static FragmentPhonesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // With attach false the view is added at most once, by the branch below.
      View view = inflater.inflate(R.layout.fragment_phones, parent, false);
      if (attachToParent) {
         // A null parent throws here when attachToParent is true.
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up each child under rootView in turn and throws naming the first one that is absent.
    */
   public static FragmentPhonesBinding bind(View rootView) {
      // Updated before each lookup, so a break leaves it on the missing view's ID.
      int id;
      missingId: {
         id = R.id.toolbar;
         View toolbarView = ViewBindings.findChildViewById(rootView, id);
         if (toolbarView == null) {
            break missingId;
         }
         // Any failure raised while binding the toolbar comes before the shimmer and phones list
         // are checked.
         ToolbarProfileBinding toolbar = ToolbarProfileBinding.bind(toolbarView);
         id = R.id.shimmerViewContainer;
         ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
         if (shimmerViewContainer == null) {
            break missingId;
         }
         id = R.id.rvPhones;
         RecyclerView rvPhones = ViewBindings.findChildViewById(rootView, id);
         if (rvPhones == null) {
            break missingId;
         }
         // Fails with ClassCastException if the layout root is not a LinearLayout.
         return new FragmentPhonesBinding((LinearLayout) rootView, toolbar, shimmerViewContainer, rvPhones);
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
