package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltario.mobile.R;

/**
 * Holds the image double action dialog layout and its two stacked buttons.
 */
public final class DialogImageDoubleActionVerticalBinding implements ViewBinding {
   public final LinearLayout root;
   public final Button primary;
   public final Button secondary;

   public DialogImageDoubleActionVerticalBinding(LinearLayout root, Button primary, Button secondary) {
      this.root = root;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * Inflates without a parent, so no layout params from a container are applied.
    */
   public static DialogImageDoubleActionVerticalBinding inflate(LayoutInflater inflater) {
      View view = inflater.inflate(R.layout.dialog_image_double_action_vertical, null, false);
      return bind(view);
   }

   /**
    * Looks up primary, secondary under rootView and throws at the first one absent.
    */
   public static DialogImageDoubleActionVerticalBinding bind(View rootView) {
      // Holds the id being checked, so the message names primary when both are absent, else
      // whichever one is missing.
      int id;
      // A break skips the return and reaches the throw.
      missingId: {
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
         // Both buttons exist here; a root other than a LinearLayout throws ClassCastException.
         return new DialogImageDoubleActionVerticalBinding((LinearLayout) rootView, primary, secondary);
      }
      // The resource name goes into the message, so the failure names the missing ID.
      String missingId = rootView.getResources().getResourceName(id);
      // Only a missing view reaches this, so a returned binding never has null fields.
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
