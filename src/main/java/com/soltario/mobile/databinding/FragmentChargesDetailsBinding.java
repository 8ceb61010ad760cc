package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.soltario.uikitmobile.databinding.ToolbarBinding;

import com.soltario.mobile.R;

/**
 * Holds the charge detail screen: toolbar header, the tabs and the pager of payment lists.
 */
public final class FragmentChargesDetailsBinding implements ViewBinding {
   /**
    * Assigned once; through bind none of these is null.
    */
   public final LinearLayout root;
   public final ToolbarBinding header;
   /**
    * The tabs and the pager are only found here; nothing in this class connects them.
    */
   public final TabLayout tabsDetail;
   public final ViewPager2 pagerDetailPayments;

   public FragmentChargesDetailsBinding(LinearLayout root, ToolbarBinding header, TabLayout tabsDetail, ViewPager2 pagerDetailPayments) {
      this.root = root;
      this.header = header;
      this.tabsDetail = tabsDetail;
      this.pagerDetailPayments = pagerDetailPayments;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static FragmentChargesDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // parent supplies layout params without attaching; the flag below attaches, and it needs a
      // non-null parent when true.
      View view = inflater.inflate(R.layout.fragment_charges_details, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up each child under rootView in turn and throws naming the first one that is absent.
    */
   public static FragmentChargesDetailsBinding bind(View rootView) {
      // Tracks the lookup in progress so a break leaves the failing ID here.
      int id;
      missingId: {
         id = R.id.header;
         View headerView = ViewBindings.findChildViewById(rootView, id);
         if (headerView == null) {
            break missingId;
         }
         // The header is bound before the tabs and the pager are checked.
         ToolbarBinding header = ToolbarBinding.bind(headerView);
         id = R.id.tabsDetail;
         TabLayout tabsDetail = ViewBindings.findChildViewById(rootView, id);
         if (tabsDetail == null) {
            break missingId;
         }
         id = R.id.pagerDetailPayments;
         ViewPager2 pagerDetailPayments = ViewBindings.findChildViewById(rootView, id);
         if (pagerDetailPayments == null) {
            break missingId;
         }
         // The root cast runs last and throws ClassCastException if the root is not a
         // LinearLayout.
         return new FragmentChargesDetailsBinding((LinearLayout) rootView, header, tabsDetail, pagerDetailPayments);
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
