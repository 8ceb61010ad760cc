package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.soltario.mobile.R;

/**
 * Holds the main activity root layout and its bottom navigation view.
 */
public final class ActivityMainBinding implements ViewBinding {
   public final BottomNavigationView bottomNavigation;
   public final ConstraintLayout root;

   public ActivityMainBinding(ConstraintLayout root, BottomNavigationView bottomNavigation) {
      this.root = root;
      this.bottomNavigation = bottomNavigation;
   }

   /**
    * Inflates without a parent, so no layout params from a container are applied.
    */
   public static ActivityMainBinding inflate(LayoutInflater inflater) {
      View view = inflater.inflate(R.layout.activity_main, null, false);
      return bind(view);
   }

   /**
    * Looks up bottomNavigation under rootView and throws if it is absent.
    */
   public static ActivityMainBinding bind(View rootView) {
      int id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
         // The resource name goes into the message, so the failure names the missing ID.
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation);
   }

   /**
    * The root is the layout, not the bottom navigation view.
    */
   @Override
   public final View getRoot() {
      return this.root;
   }
}
