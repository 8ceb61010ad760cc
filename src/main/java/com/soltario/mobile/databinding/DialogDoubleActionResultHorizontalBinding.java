package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltario.mobile.R;

/**
 * Holds the result dialog layout: its state icon, texts and two buttons.
 */
public final class DialogDoubleActionResultHorizontalBinding implements ViewBinding {
   public final LinearLayout root;
   public final ImageView state;
   public final TextView title;
   public final TextView description;
   public final Button primary;
   public final Button secondary;

   public DialogDoubleActionResultHorizontalBinding(LinearLayout root, ImageView state, TextView title, TextView description, Button primary, Button secondary) {
      this.root = root;
      this.state = state;
      this.title = title;
      this.description = description;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * Inflates without a parent, so no layout params from a container are applied.
    */
   public static DialogDoubleActionResultHorizontalBinding inflate(LayoutInflater inflater) {
      View view = inflater.inflate(R.layout.dialog_double_action_result_horizontal, null, false);
      return bind(view);
   }

   /**
    * Looks up each view under rootView and throws at the first one absent.
    */
   public static DialogDoubleActionResultHorizontalBinding bind(View rootView) {
      // Tracks the id under lookup; after a break it is the missing one. The checks run state,
      // title, description, primary, secondary, in that order.
      int id;
      // A break here skips the constructor call and lands on the throw.
      missingId: {
         id = R.id.state;
         // state is an ImageView; a view with this id of another class makes the assignment throw
         // ClassCastException.
         ImageView state = ViewBindings.findChildViewById(rootView, id);
         if (state == null) {
            break missingId;
         }
         id = R.id.title;
         TextView title = ViewBindings.findChildViewById(rootView, id);
         if (title == null) {
            break missingId;
         }
         id = R.id.description;
         TextView description = ViewBindings.findChildViewById(rootView, id);
         if (description == null) {
            break missingId;
         }
         id = R.id.primary;
         Button primary = ViewBindings.findChildViewById(rootView, id);
         if (primary == null) {
            break missingId;
         }
         id = R.id.secondary;
         Button secondary = ViewBindings.findChildViewById(rootView, id);
         if (secondary == null) {
            break missingId;
         }
         // Reached only with all five views found; the root itself must be a LinearLayout.
         return new DialogDoubleActionResultHorizontalBinding((LinearLayout) rootView, state, title, description, primary, secondary);
      }
      // The resource name goes into the message, so the failure names the missing ID.
      String missingId = rootView.getResources().getResourceName(id);
      // Either a full binding comes back or this throws, so no field is ever null.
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
