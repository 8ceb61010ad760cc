package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltario.uikitmobile.databinding.ToolbarBinding;

import com.soltario.mobile.R;

/**
 * Holds the DNI change of device screen: toolbar header, family member selector and its two buttons.
 */
public final class FragmentDniChangeDeviceBinding implements ViewBinding {
   public final LinearLayout root;
   public final ToolbarBinding header;
   public final AutoCompleteTextView spFamilyMembers;
   public final Button btnDeleteDni;
   public final Button btnCancel;

   public FragmentDniChangeDeviceBinding(LinearLayout root, ToolbarBinding header, AutoCompleteTextView spFamilyMembers, Button btnDeleteDni, Button btnCancel) {
      this.root = root;
      this.header = header;
      this.spFamilyMembers = spFamilyMembers;
      this.btnDeleteDni = btnDeleteDni;
      this.btnCancel = btnCancel;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static FragmentDniChangeDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Attaching is left to addView below, which needs a non-null parent when attachToParent is
      // true.
      View view = inflater.inflate(R.layout.fragment_dni_change_device, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up each child under rootView in turn and throws naming the first one that is absent.
    */
   public static FragmentDniChangeDeviceBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.header;
         View headerView = ViewBindings.findChildViewById(rootView, id);
         if (headerView == null) {
            break missingId;
         }
         // The header's binding is built before the remaining lookups, so it runs even when a
         // later view turns out to be missing.
         ToolbarBinding header = ToolbarBinding.bind(headerView);
         id = R.id.spFamilyMembers;
         // The lookup's result is cast at this assignment; a view with this id but another type
         // throws ClassCastException, not the missing-view error.
         AutoCompleteTextView spFamilyMembers = ViewBindings.findChildViewById(rootView, id);
         if (spFamilyMembers == null) {
            break missingId;
         }
         id = R.id.btnDeleteDni;
         Button btnDeleteDni = ViewBindings.findChildViewById(rootView, id);
         if (btnDeleteDni == null) {
            break missingId;
         }
         id = R.id.btnCancel;
         Button btnCancel = ViewBindings.findChildViewById(rootView, id);
         if (btnCancel == null) {
            break missingId;
         }
         // The cast requires the layout root to be a LinearLayout.
         return new FragmentDniChangeDeviceBinding((LinearLayout) rootView, header, spFamilyMembers, btnDeleteDni, btnCancel);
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
