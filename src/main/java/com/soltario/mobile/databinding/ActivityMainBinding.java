package com.soltario.mobile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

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
    * The root is the layout, not the bottom navigation view.
    */
   @Override
   public final View getRoot() {
      return this.root;
   }
}
