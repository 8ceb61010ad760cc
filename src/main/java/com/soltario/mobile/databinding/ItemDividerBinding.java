package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.soltario.mobile.R;

/**
 * The divider view is both the only field and the root.
 */
public final class ItemDividerBinding implements ViewBinding {
   public final View divider;

   public ItemDividerBinding(View divider) {
      this.divider = divider;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static ItemDividerBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.item_divider, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * The root is the only view, so nothing is looked up; a null root fails here.
    */
   public static ItemDividerBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      return new ItemDividerBinding(rootView);
   }

   /**
    * Returns the divider view itself.
    */
   @Override
   public final View getRoot() {
      return this.divider;
   }
}
