/*
 * Turns the inflated revoke layout into typed view references: inflate builds the view tree and
 * hands it to bind, and bind finds each required child under the root by id and wraps the header
 * child in a ToolbarBinding. Only when every child exists does bind build the instance, whose
 * getRoot returns the root LinearLayout. Any absent child aborts with a NullPointerException
 * instead of yielding a partly filled binding.
 */
package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltario.uikitmobile.databinding.ToolbarBinding;

import com.soltario.mobile.R;

/**
 * Holds the DNI revoke screen: toolbar header, the holder's photo, name and number, and its two buttons.
 */
public final class FragmentDniRevokeBinding implements ViewBinding {
   public final LinearLayout root;
   /**
    * Not a view but a nested binding for the included toolbar, built by ToolbarBinding.bind from
    * the header child, so its own fields reach the toolbar's views.
    */
   public final ToolbarBinding header;
   public final ImageView ivImageCard;
   public final TextView tvRevokeName;
   public final TextView tvRevokeDni;
   public final Button btnDeleteDni;
   public final Button btnSecondaryAction;

   public FragmentDniRevokeBinding(LinearLayout root, ToolbarBinding header, ImageView ivImageCard, TextView tvRevokeName, TextView tvRevokeDni, Button btnDeleteDni, Button btnSecondaryAction) {
      this.root = root;
      this.header = header;
      this.ivImageCard = ivImageCard;
      this.tvRevokeName = tvRevokeName;
      this.tvRevokeDni = tvRevokeDni;
      this.btnDeleteDni = btnDeleteDni;
      this.btnSecondaryAction = btnSecondaryAction;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static FragmentDniRevokeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent is passed only so the inflater can derive layout params; with attachToParent
      // true the parent must be non-null, since addView is called on it directly.
      View view = inflater.inflate(R.layout.fragment_dni_revoke, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up each child under rootView in turn and throws naming the first one that is absent.
    */
   public static FragmentDniRevokeBinding bind(View rootView) {
      // Declared outside the labeled block so that after a break it still holds the id tried last;
      // for example, when tvRevokeName is missing, the message is built from R.id.tvRevokeName.
      int id;
      missingId: {
         id = R.id.header;
         View headerView = ViewBindings.findChildViewById(rootView, id);
         if (headerView == null) {
            break missingId;
         }
         ToolbarBinding header = ToolbarBinding.bind(headerView);
         id = R.id.ivImageCard;
         ImageView ivImageCard = ViewBindings.findChildViewById(rootView, id);
         if (ivImageCard == null) {
            break missingId;
         }
         id = R.id.tvRevokeName;
         TextView tvRevokeName = ViewBindings.findChildViewById(rootView, id);
         if (tvRevokeName == null) {
            break missingId;
         }
         id = R.id.tvRevokeDni;
         TextView tvRevokeDni = ViewBindings.findChildViewById(rootView, id);
         if (tvRevokeDni == null) {
            break missingId;
         }
         id = R.id.btnDeleteDni;
         Button btnDeleteDni = ViewBindings.findChildViewById(rootView, id);
         if (btnDeleteDni == null) {
            break missingId;
         }
         id = R.id.btnSecondaryAction;
         Button btnSecondaryAction = ViewBindings.findChildViewById(rootView, id);
         if (btnSecondaryAction == null) {
            break missingId;
         }
         // The cast requires the layout's root to be a LinearLayout; any other root type fails
         // here with a ClassCastException.
         return new FragmentDniRevokeBinding((LinearLayout) rootView, header, ivImageCard, tvRevokeName, tvRevokeDni, btnDeleteDni, btnSecondaryAction);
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
