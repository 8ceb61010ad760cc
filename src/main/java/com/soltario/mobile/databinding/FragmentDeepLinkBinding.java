package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltario.mobile.R;

/**
 * Holds the root layout of the deep link fragment.
 */
public final class FragmentDeepLinkBinding implements ViewBinding {
   public final ConstraintLayout root;

   public FragmentDeepLinkBinding(ConstraintLayout root) {
      this.root = root;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static FragmentDeepLinkBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.fragment_deep_link, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * The root is the only view, so nothing is looked up; a null root fails here.
    */
   public static FragmentDeepLinkBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      return new FragmentDeepLinkBinding((ConstraintLayout) rootView);
   }

   /**
    * Returns the same layout passed to the constructor.
    */
   @Override
   public final View getRoot() {
      return this.root;
   }
}
