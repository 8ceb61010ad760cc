package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.soltario.mobile.R;

/**
 * The spacer view is both the only field and the root.
 */
public final class ItemPadding16Binding implements ViewBinding {
   public final View spacer;

   public ItemPadding16Binding(View spacer) {
      this.spacer = spacer;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static ItemPadding16Binding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.item_padding_16, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * The root is the only view, so nothing is looked up; a null root fails here.
    */
   public static ItemPadding16Binding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      return new ItemPadding16Binding(rootView);
   }

   /**
    * Returns the spacer view itself.
    */
   @Override
   public final View getRoot() {
      return this.spacer;
   }
}
