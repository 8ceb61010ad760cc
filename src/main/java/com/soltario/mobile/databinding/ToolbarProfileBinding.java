package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.soltario.mobile.R;

/**
 * Holds the section header with the menu button, the profile picture and its verified mark.
 */
public final class ToolbarProfileBinding implements ViewBinding {
   /**
    * bind casts the root to LinearLayout, so the layout's root must stay a LinearLayout.
    */
   public final LinearLayout root;
   public final AppCompatImageView toolbarMenu;
   public final AppCompatImageView profileImage;
   public final AppCompatImageView toolbarProfileVerified;

   /**
    * No null checks. bind is what ensures all three image views were found.
    */
   public ToolbarProfileBinding(LinearLayout root, AppCompatImageView toolbarMenu, AppCompatImageView profileImage, AppCompatImageView toolbarProfileVerified) {
      this.root = root;
      this.toolbarMenu = toolbarMenu;
      this.profileImage = profileImage;
      this.toolbarProfileVerified = toolbarProfileVerified;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static ToolbarProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent is used for layout params only. attachToParent true needs it non-null.
      View view = inflater.inflate(R.layout.toolbar_profile, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up each child under rootView in turn and throws naming the first one that is absent.
    */
   public static ToolbarProfileBinding bind(View rootView) {
      // Holds the id of the current lookup, so after a break it is the absent one. Ids are
      // reported in the order toolbarMenu, profileImage, toolbarProfileVerified.
      int id;
      missingId: {
         id = R.id.toolbarMenu;
         // Typed as AppCompatImageView, so a view with this id of another class throws
         // ClassCastException at this assignment.
         AppCompatImageView toolbarMenu = ViewBindings.findChildViewById(rootView, id);
         if (toolbarMenu == null) {
            break missingId;
         }
         id = R.id.profileImage;
         AppCompatImageView profileImage = ViewBindings.findChildViewById(rootView, id);
         if (profileImage == null) {
            break missingId;
         }
         id = R.id.toolbarProfileVerified;
         AppCompatImageView toolbarProfileVerified = ViewBindings.findChildViewById(rootView, id);
         if (toolbarProfileVerified == null) {
            break missingId;
         }
         return new ToolbarProfileBinding((LinearLayout) rootView, toolbarMenu, profileImage, toolbarProfileVerified);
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
