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
 * Holds a constraint layout root and the logo image inside it.
 */
public final class ItemLogoBinding implements ViewBinding {
   public final AppCompatImageView logo;
   public final ConstraintLayout root;

   public ItemLogoBinding(ConstraintLayout root, AppCompatImageView logo) {
      this.root = root;
      this.logo = logo;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static ItemLogoBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.item_logo, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up logo under rootView and throws if it is absent.
    */
   public static ItemLogoBinding bind(View rootView) {
      int id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
         // The resource name goes into the message, so the failure names the missing ID.
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      return new ItemLogoBinding((ConstraintLayout) rootView, logo);
   }

   /**
    * The root is the layout, not the logo.
    */
   @Override
   public final View getRoot() {
      return this.root;
   }
}
