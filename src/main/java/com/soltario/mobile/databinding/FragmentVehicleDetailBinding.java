package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.soltario.uikitmobile.cards.CardViewItems;
import com.soltario.uikitmobile.databinding.ToolbarBinding;

import com.soltario.mobile.R;

/**
 * Holds the vehicle detail screen: toolbar header, the vehicle's card, the tab strip and the pager
 * of the tabs.
 */
public final class FragmentVehicleDetailBinding implements ViewBinding {
   /**
    * Fields are assigned once in the constructor; bind fills each from the inflated tree.
    */
   public final LinearLayout root;
   public final ToolbarBinding header;
   public final CardViewItems cardSubtitle;
   public final TabLayout tabsDetailVehicles;
   public final ViewPager2 pagerDetailVehicles;

   /**
    * Unlike bind, this checks nothing, so passing a null view leaves that field null.
    */
   public FragmentVehicleDetailBinding(LinearLayout root, ToolbarBinding header, CardViewItems cardSubtitle, TabLayout tabsDetailVehicles, ViewPager2 pagerDetailVehicles) {
      this.root = root;
      this.header = header;
      this.cardSubtitle = cardSubtitle;
      this.tabsDetailVehicles = tabsDetailVehicles;
      this.pagerDetailVehicles = pagerDetailVehicles;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static FragmentVehicleDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // False keeps the inflater from attaching the view; the only attach is the addView below,
      // and it requires a non-null parent.
      View view = inflater.inflate(R.layout.fragment_vehicle_detail, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up each child under rootView in turn and throws naming the first one that is absent.
    */
   public static FragmentVehicleDetailBinding bind(View rootView) {
      int id;
      // The lookups run in field order, and a break leaves id on the first one missing, so only
      // that view is reported even if others are also absent.
      missingId: {
         id = R.id.header;
         View headerView = ViewBindings.findChildViewById(rootView, id);
         if (headerView == null) {
            break missingId;
         }
         ToolbarBinding header = ToolbarBinding.bind(headerView);
         id = R.id.cardSubtitle;
         CardViewItems cardSubtitle = ViewBindings.findChildViewById(rootView, id);
         if (cardSubtitle == null) {
            break missingId;
         }
         id = R.id.tabsDetailVehicles;
         TabLayout tabsDetailVehicles = ViewBindings.findChildViewById(rootView, id);
         if (tabsDetailVehicles == null) {
            break missingId;
         }
         id = R.id.pagerDetailVehicles;
         ViewPager2 pagerDetailVehicles = ViewBindings.findChildViewById(rootView, id);
         if (pagerDetailVehicles == null) {
            break missingId;
         }
         // The root is cast last; a root that is not a LinearLayout throws ClassCastException
         // here.
         return new FragmentVehicleDetailBinding((LinearLayout) rootView, header, cardSubtitle, tabsDetailVehicles, pagerDetailVehicles);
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
