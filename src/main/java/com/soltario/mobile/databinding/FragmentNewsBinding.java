package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.soltario.mobile.R;

/**
 * Holds the news screen: profile header, loading shimmer, the news list inside pull-to-refresh and
 * the empty state with its home button.
 */
public final class FragmentNewsBinding implements ViewBinding {
   public final LinearLayout root;
   /**
    * This screen's header binds as a ToolbarProfileBinding, not the ToolbarBinding used by the
    * other screens here.
    */
   public final ToolbarProfileBinding header;
   public final ShimmerFrameLayout shimmerViewContainer;
   public final SwipeRefreshLayout pullToRefresh;
   public final RecyclerView recyclerView;
   public final LinearLayout llEmptyNews;
   public final Button goToHome;

   /**
    * Stores the views unchecked; bind is the path that ensures none is null.
    */
   public FragmentNewsBinding(LinearLayout root, ToolbarProfileBinding header, ShimmerFrameLayout shimmerViewContainer, SwipeRefreshLayout pullToRefresh, RecyclerView recyclerView, LinearLayout llEmptyNews, Button goToHome) {
      this.root = root;
      this.header = header;
      this.shimmerViewContainer = shimmerViewContainer;
      this.pullToRefresh = pullToRefresh;
      this.recyclerView = recyclerView;
      this.llEmptyNews = llEmptyNews;
      this.goToHome = goToHome;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static FragmentNewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Attach is false here so the view is added at most once, by the branch below.
      View view = inflater.inflate(R.layout.fragment_news, parent, false);
      if (attachToParent) {
         // attachToParent true requires a non-null parent, or this call throws.
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up each child under rootView in turn and throws naming the first one that is absent.
    */
   public static FragmentNewsBinding bind(View rootView) {
      // Always holds the ID of the current lookup, so the message after a break names the missing
      // view.
      int id;
      missingId: {
         id = R.id.header;
         View headerView = ViewBindings.findChildViewById(rootView, id);
         if (headerView == null) {
            break missingId;
         }
         // Any failure raised while binding the profile header happens before the shimmer and the
         // rest are checked.
         ToolbarProfileBinding header = ToolbarProfileBinding.bind(headerView);
         id = R.id.shimmerViewContainer;
         ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
         if (shimmerViewContainer == null) {
            break missingId;
         }
         id = R.id.pullToRefresh;
         SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
         if (pullToRefresh == null) {
            break missingId;
         }
         id = R.id.recyclerView;
         RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
         if (recyclerView == null) {
            break missingId;
         }
         // The empty-state container and its button are required too; a layout without them fails
         // bind even when the list has rows.
         id = R.id.llEmptyNews;
         LinearLayout llEmptyNews = ViewBindings.findChildViewById(rootView, id);
         if (llEmptyNews == null) {
            break missingId;
         }
         id = R.id.goToHome;
         Button goToHome = ViewBindings.findChildViewById(rootView, id);
         if (goToHome == null) {
            break missingId;
         }
         // The layout root must be a LinearLayout, or this cast throws ClassCastException.
         return new FragmentNewsBinding((LinearLayout) rootView, header, shimmerViewContainer, pullToRefresh, recyclerView, llEmptyNews, goToHome);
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
