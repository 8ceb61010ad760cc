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
 * Holds the single action dialog layout: its texts and its button.
 */
public final class DialogSingleActionBinding implements ViewBinding {
   public final LinearLayout root;
   public final TextView tvTitle;
   public final TextView tvDescription;
   public final Button btAction;

   /**
    * The constructor checks nothing; only bind guarantees that none of these fields is null.
    */
   public DialogSingleActionBinding(LinearLayout root, TextView tvTitle, TextView tvDescription, Button btAction) {
      this.root = root;
      this.tvTitle = tvTitle;
      this.tvDescription = tvDescription;
      this.btAction = btAction;
   }

   /**
    * Inflates without a parent, so no layout params from a container are applied.
    */
   public static DialogSingleActionBinding inflate(LayoutInflater inflater) {
      // Nothing is attached here, so the caller must place the returned root in a container or
      // dialog itself.
      View view = inflater.inflate(R.layout.dialog_single_action, null, false);
      return bind(view);
   }

   /**
    * Looks up tvTitle, tvDescription, btAction under rootView and throws at the first one absent.
    */
   public static DialogSingleActionBinding bind(View rootView) {
      // id is set before each lookup, so after a break it still holds the ID that came back null.
      int id;
      missingId: {
         id = R.id.tvTitle;
         TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvTitle == null) {
            break missingId;
         }
         id = R.id.tvDescription;
         TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
         if (tvDescription == null) {
            break missingId;
         }
         id = R.id.btAction;
         Button btAction = ViewBindings.findChildViewById(rootView, id);
         if (btAction == null) {
            break missingId;
         }
         // The cast runs only after every child was found; a root that is not a LinearLayout
         // throws ClassCastException here.
         return new DialogSingleActionBinding((LinearLayout) rootView, tvTitle, tvDescription, btAction);
      }
      // The resource name goes into the message, so the failure names the missing ID.
      String missingId = rootView.getResources().getResourceName(id);
      // For a missing tvTitle the message ends in ":id/tvTitle", since getResourceName returns
      // "package:type/entry".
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
