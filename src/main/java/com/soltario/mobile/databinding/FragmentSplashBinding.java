package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltario.mobile.R;

/**
 * Holds the splash fragment layout and its image view.
 */
public final class FragmentSplashBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final AppCompatImageView ivSplash;

   public FragmentSplashBinding(ConstraintLayout root, AppCompatImageView ivSplash) {
      this.root = root;
      this.ivSplash = ivSplash;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static FragmentSplashBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.fragment_splash, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up ivSplash under rootView and throws if it is absent.
    */
   public static FragmentSplashBinding bind(View rootView) {
      int id = R.id.ivSplash;
      AppCompatImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
         // The resource name goes into the message, so the failure names the missing ID.
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      return new FragmentSplashBinding((ConstraintLayout) rootView, ivSplash);
   }

   /**
    * The root is the layout, not the image.
    */
   @Override
   public final View getRoot() {
      return this.root;
   }
}
