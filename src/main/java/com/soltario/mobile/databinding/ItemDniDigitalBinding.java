/*
 * Binds one digital DNI entry: a name, a card pager with a page indicator, a last update text, a
 * QR container with its image, and two action buttons. inflate builds the tree and calls bind,
 * which looks up the eight children in a fixed order inside a labeled block and constructs the
 * binding only when all are found. A missing child breaks out of the block to the shared throw,
 * with id still set to the one not found. The fields are public and final, so the binding holds
 * the same views for its lifetime.
 */
package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rd.PageIndicatorView;

import com.soltario.mobile.R;

/**
 * Holds a DNI row: holder name, card pager with its indicator, last update, QR container and the two actions.
 */
public final class ItemDniDigitalBinding implements ViewBinding {
   /**
    * This is the layout's top element, cast from rootView in bind; it is not looked up by ID.
    */
   public final LinearLayout root;
   public final TextView name;
   public final ViewPager cardViewPager;
   public final PageIndicatorView pageIndicatorView;
   public final TextView lastUpdate;
   public final LinearLayout containerQr;
   public final ImageView qr;
   public final Button details;
   public final Button revoke;

   public ItemDniDigitalBinding(LinearLayout root, TextView name, ViewPager cardViewPager, PageIndicatorView pageIndicatorView, TextView lastUpdate, LinearLayout containerQr, ImageView qr, Button details, Button revoke) {
      this.root = root;
      this.name = name;
      this.cardViewPager = cardViewPager;
      this.pageIndicatorView = pageIndicatorView;
      this.lastUpdate = lastUpdate;
      this.containerQr = containerQr;
      this.qr = qr;
      this.details = details;
      this.revoke = revoke;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static ItemDniDigitalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // parent supplies layout params only. The view is attached below when attachToParent is
      // true, which then needs a non-null parent.
      View view = inflater.inflate(R.layout.item_dni_digital, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up each child under rootView in turn and throws naming the first one that is absent.
    */
   public static ItemDniDigitalBinding bind(View rootView) {
      int id;
      missingId: {
         // The order of lookups decides what is reported. If name and cardViewPager are found but
         // pageIndicatorView is not, id equals R.id.pageIndicatorView at the break and the message
         // names it.
         id = R.id.name;
         TextView name = ViewBindings.findChildViewById(rootView, id);
         if (name == null) {
            break missingId;
         }
         id = R.id.cardViewPager;
         ViewPager cardViewPager = ViewBindings.findChildViewById(rootView, id);
         if (cardViewPager == null) {
            break missingId;
         }
         id = R.id.pageIndicatorView;
         PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
         if (pageIndicatorView == null) {
            break missingId;
         }
         id = R.id.lastUpdate;
         TextView lastUpdate = ViewBindings.findChildViewById(rootView, id);
         if (lastUpdate == null) {
            break missingId;
         }
         // containerQr and qr are each looked up from the root, so each must carry its own ID in
         // the layout.
         id = R.id.containerQr;
         LinearLayout containerQr = ViewBindings.findChildViewById(rootView, id);
         if (containerQr == null) {
            break missingId;
         }
         id = R.id.qr;
         ImageView qr = ViewBindings.findChildViewById(rootView, id);
         if (qr == null) {
            break missingId;
         }
         id = R.id.details;
         Button details = ViewBindings.findChildViewById(rootView, id);
         if (details == null) {
            break missingId;
         }
         id = R.id.revoke;
         Button revoke = ViewBindings.findChildViewById(rootView, id);
         if (revoke == null) {
            break missingId;
         }
         // Reached only after all eight lookups succeed; the cast requires a LinearLayout as the
         // layout's top element.
         return new ItemDniDigitalBinding((LinearLayout) rootView, name, cardViewPager, pageIndicatorView, lastUpdate, containerQr, qr, details, revoke);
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
