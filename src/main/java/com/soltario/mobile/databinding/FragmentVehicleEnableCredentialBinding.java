/*
 * Wraps the inflated activate card screen as typed, final view fields. Callers get an instance
 * from inflate, which builds the view tree from its layout resource and hands it to bind, or they
 * call bind directly on a tree they already have. bind checks each required ID in a fixed order
 * and casts each found view to its field type. It builds the nested toolbar binding before any
 * later lookup, so a toolbar fault surfaces first.
 */
package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soltario.uikitmobile.cards.CardViewItems;
import com.soltario.uikitmobile.databinding.ToolbarBinding;

import com.soltario.mobile.R;

/**
 * Holds the activate vehicle card screen: toolbar header, the vehicle's and the card's headers, the
 * card number field and the activate button.
 */
public final class FragmentVehicleEnableCredentialBinding implements ViewBinding {
   /**
    * The view passed to bind, cast once; getRoot returns this same object.
    */
   public final LinearLayout root;
   public final ToolbarBinding header;
   /**
    * Both this and headerCard are CardViewItems found under different IDs, so swapping them
    * compiles but fills the wrong header.
    */
   public final CardViewItems cardSubtitle;
   public final CardViewItems headerCard;
   public final TextView titlePlaceholder;
   /**
    * The wrapper and the editable field inside it are bound under separate IDs, and bind fails if
    * either is absent.
    */
   public final TextInputLayout cardNumberInputLayout;
   public final TextInputEditText etEnterNumberCard;
   public final Button btnActivateCard;

   /**
    * Stores references only and checks nothing, so a caller that bypasses bind can pass nulls.
    */
   public FragmentVehicleEnableCredentialBinding(LinearLayout root, ToolbarBinding header, CardViewItems cardSubtitle, CardViewItems headerCard, TextView titlePlaceholder, TextInputLayout cardNumberInputLayout, TextInputEditText etEnterNumberCard, Button btnActivateCard) {
      this.root = root;
      this.header = header;
      this.cardSubtitle = cardSubtitle;
      this.headerCard = headerCard;
      this.titlePlaceholder = titlePlaceholder;
      this.cardNumberInputLayout = cardNumberInputLayout;
      this.etEnterNumberCard = etEnterNumberCard;
      this.btnActivateCard = btnActivateCard;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static FragmentVehicleEnableCredentialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing parent even when not attaching lets the inflater build layout params from it; a
      // null parent with attachToParent true fails at addView.
      View view = inflater.inflate(R.layout.fragment_vehicle_enable_credential, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up each child under rootView in turn and throws naming the first one that is absent.
    */
   public static FragmentVehicleEnableCredentialBinding bind(View rootView) {
      // Holds the last ID tried, so after a break it names the view that was not found.
      int id;
      // A break leaves this labelled block and skips the return, falling through to the throw
      // below.
      missingId: {
         id = R.id.header;
         View headerView = ViewBindings.findChildViewById(rootView, id);
         if (headerView == null) {
            break missingId;
         }
         // Does its own lookups inside the toolbar view and may throw before the remaining IDs
         // here are checked.
         ToolbarBinding header = ToolbarBinding.bind(headerView);
         id = R.id.cardSubtitle;
         CardViewItems cardSubtitle = ViewBindings.findChildViewById(rootView, id);
         if (cardSubtitle == null) {
            break missingId;
         }
         id = R.id.headerCard;
         CardViewItems headerCard = ViewBindings.findChildViewById(rootView, id);
         if (headerCard == null) {
            break missingId;
         }
         id = R.id.titlePlaceholder;
         TextView titlePlaceholder = ViewBindings.findChildViewById(rootView, id);
         if (titlePlaceholder == null) {
            break missingId;
         }
         id = R.id.cardNumberInputLayout;
         TextInputLayout cardNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
         if (cardNumberInputLayout == null) {
            break missingId;
         }
         id = R.id.etEnterNumberCard;
         TextInputEditText etEnterNumberCard = ViewBindings.findChildViewById(rootView, id);
         if (etEnterNumberCard == null) {
            break missingId;
         }
         id = R.id.btnActivateCard;
         Button btnActivateCard = ViewBindings.findChildViewById(rootView, id);
         if (btnActivateCard == null) {
            break missingId;
         }
         // Assumes the layout root is a LinearLayout; any other root type throws
         // ClassCastException here instead of the missing-view exception.
         return new FragmentVehicleEnableCredentialBinding((LinearLayout) rootView, header, cardSubtitle, headerCard, titlePlaceholder, cardNumberInputLayout, etEnterNumberCard, btnActivateCard);
      }
      // The resource name goes into the message, so the failure names the missing ID.
      String missingName = rootView.getResources().getResourceName(id);
      // getResourceName gives the full package:type/entry form, so the message ends in something
      // like id/btnActivateCard.
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }

   @Override
   public final View getRoot() {
      // Returns the root stored at construction; the field is final and never replaced.
      return this.root;
   }
}
