package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltario.mobile.R;

/**
 * Holds the double action dialog layout: its texts and its two buttons side by side.
 */
public final class DialogDoubleActionHorizontalBinding implements ViewBinding {
   public final LinearLayout root;
   public final TextView title;
   public final TextView description;
   public final Button primaryAction;
   public final Button secondaryAction;

   public DialogDoubleActionHorizontalBinding(LinearLayout root, TextView title, TextView description, Button primaryAction, Button secondaryAction) {
      this.root = root;
      this.title = title;
      this.description = description;
      this.primaryAction = primaryAction;
      this.secondaryAction = secondaryAction;
   }

   /**
    * Inflates without a parent, so no layout params from a container are applied.
    */
   public static DialogDoubleActionHorizontalBinding inflate(LayoutInflater inflater) {
      View view = inflater.inflate(R.layout.dialog_double_action_horizontal, null, false);
      return bind(view);
   }

   /**
    * Looks up each view under rootView and throws at the first one absent.
    */
   public static DialogDoubleActionHorizontalBinding bind(View rootView) {
      // Set before each lookup, so the throw below names whichever view was missing. The checks
      // run title, description, primaryAction, secondaryAction, in that order.
      int id;
      // Every break jumps past the return to the throw.
      missingId: {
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
         id = R.id.primaryAction;
         Button primaryAction = ViewBindings.findChildViewById(rootView, id);
         if (primaryAction == null) {
            break missingId;
         }
         id = R.id.secondaryAction;
         Button secondaryAction = ViewBindings.findChildViewById(rootView, id);
         if (secondaryAction == null) {
            break missingId;
         }
         // Runs only when all four views exist; the root must be a LinearLayout or the cast throws
         // ClassCastException.
         return new DialogDoubleActionHorizontalBinding((LinearLayout) rootView, title, description, primaryAction, secondaryAction);
      }
      // The resource name goes into the message, so the failure names the missing ID.
      String missingId = rootView.getResources().getResourceName(id);
      // A missing view throws NullPointerException rather than returning null, so callers get a
      // complete binding or an exception.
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
