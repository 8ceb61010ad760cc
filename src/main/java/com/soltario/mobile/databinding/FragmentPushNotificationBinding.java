/*
 * Wraps the inflated push notification layout, exposing its news block, link block, exit button
 * and included toolbar as typed final fields. inflate creates the tree and delegates to bind,
 * which checks ten children in a fixed order and builds the binding only when all are present,
 * otherwise throwing with the first missing ID. The host shows getRoot and reads or configures the
 * other fields directly.
 */
package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltario.mobile.R;
import com.soltario.uikitmobile.databinding.ToolbarBinding;

/**
 * Holds the push notification screen: its header, the news and link parts and the exit button.
 */
public final class FragmentPushNotificationBinding implements ViewBinding {
   /**
    * All eleven fields are assigned exactly once in the constructor; header comes last here,
    * matching its place as the final lookup in bind.
    */
   public final LinearLayout root;
   public final LinearLayout notificationNews;
   public final FrameLayout contentImage;
   public final ImageView image;
   public final TextView notificationTitle;
   public final TextView notificationDescription;
   public final Button moreInformation;
   public final LinearLayout notificationUrl;
   public final TextView redirect;
   public final Button goToMyArgentina;
   public final ToolbarBinding header;

   public FragmentPushNotificationBinding(LinearLayout root, LinearLayout notificationNews, FrameLayout contentImage, ImageView image, TextView notificationTitle, TextView notificationDescription, Button moreInformation, LinearLayout notificationUrl, TextView redirect, Button goToMyArgentina, ToolbarBinding header) {
      this.root = root;
      this.notificationNews = notificationNews;
      this.contentImage = contentImage;
      this.image = image;
      this.notificationTitle = notificationTitle;
      this.notificationDescription = notificationDescription;
      this.moreInformation = moreInformation;
      this.notificationUrl = notificationUrl;
      this.redirect = redirect;
      this.goToMyArgentina = goToMyArgentina;
      this.header = header;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static FragmentPushNotificationBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout params to the inflater; when attachToParent is true,
      // parent must be non-null because addView is called on it after inflation.
      View view = inflater.inflate(R.layout.fragment_push_notification, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up each view under rootView and throws at the first one absent.
    */
   public static FragmentPushNotificationBinding bind(View rootView) {
      int id;
      // Lookups run in the listed order and the first null breaks out of this block, so when
      // several views are missing only the earliest one, starting with notificationNews, is
      // reported.
      missingId: {
         id = R.id.notificationNews;
         // The typed lookup casts whatever view carries this ID, so a view of another class under
         // it throws ClassCastException at this assignment rather than taking the missing-ID path.
         LinearLayout notificationNews = ViewBindings.findChildViewById(rootView, id);
         if (notificationNews == null) {
            break missingId;
         }
         id = R.id.contentImage;
         FrameLayout contentImage = ViewBindings.findChildViewById(rootView, id);
         if (contentImage == null) {
            break missingId;
         }
         id = R.id.image;
         ImageView image = ViewBindings.findChildViewById(rootView, id);
         if (image == null) {
            break missingId;
         }
         id = R.id.notificationTitle;
         TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
         if (notificationTitle == null) {
            break missingId;
         }
         id = R.id.notificationDescription;
         TextView notificationDescription = ViewBindings.findChildViewById(rootView, id);
         if (notificationDescription == null) {
            break missingId;
         }
         id = R.id.moreInformation;
         Button moreInformation = ViewBindings.findChildViewById(rootView, id);
         if (moreInformation == null) {
            break missingId;
         }
         id = R.id.notificationUrl;
         LinearLayout notificationUrl = ViewBindings.findChildViewById(rootView, id);
         if (notificationUrl == null) {
            break missingId;
         }
         id = R.id.redirect;
         TextView redirect = ViewBindings.findChildViewById(rootView, id);
         if (redirect == null) {
            break missingId;
         }
         id = R.id.goToMyArgentina;
         Button goToMyArgentina = ViewBindings.findChildViewById(rootView, id);
         if (goToMyArgentina == null) {
            break missingId;
         }
         // The header is checked last here, so a layout missing both the header and, for example,
         // redirect reports redirect.
         id = R.id.header;
         View headerView = ViewBindings.findChildViewById(rootView, id);
         if (headerView == null) {
            break missingId;
         }
         ToolbarBinding header = ToolbarBinding.bind(headerView);
         // rootView itself is cast to LinearLayout, so the layout's top element must be one.
         return new FragmentPushNotificationBinding((LinearLayout) rootView, notificationNews, contentImage, image, notificationTitle, notificationDescription, moreInformation, notificationUrl, redirect, goToMyArgentina, header);
      }
      // The resource name goes into the message, so the failure names the missing ID.
      String missingId = rootView.getResources().getResourceName(id);
      // getResourceName yields the package:id/name form, so the message ends in id/moreInformation
      // when that button is the first one absent.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * The root is the layout, not its children.
    */
   @Override
   public final View getRoot() {
      return this.root;
   }
}
