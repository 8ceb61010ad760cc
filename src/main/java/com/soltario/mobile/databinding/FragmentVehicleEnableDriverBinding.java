/*
 * Wraps the inflated authorised drivers screen as typed, final view fields. inflate builds the
 * tree from its layout resource and hands it to bind, which checks eleven required views in a
 * fixed order: header, the name, surname and CUIL pairs, the button, the shimmer, then the list.
 * The first absent view in that order is the one reported. For example, if both surname and
 * recyclerView are missing, the message names surname and the list is never looked up. Every field
 * is set once in the constructor and never changes.
 */
package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soltario.uikitmobile.databinding.ToolbarBinding;

import com.soltario.mobile.R;

/**
 * Holds the authorised drivers screen: toolbar header, the new driver's name, surname and CUIL
 * fields with the authorise button, and the list of authorised drivers with its loading shimmer.
 */
public final class FragmentVehicleEnableDriverBinding implements ViewBinding {
   /**
    * The view passed to bind, cast once; getRoot returns this same object.
    */
   public final LinearLayout root;
   public final ToolbarBinding header;
   /**
    * Each input comes as a pair, the wrapper layout and the editable field inside it, under
    * separate IDs; the wrapper is checked before its field.
    */
   public final TextInputLayout nameInput;
   public final TextInputEditText name;
   public final TextInputLayout surnameInput;
   public final TextInputEditText surname;
   public final TextInputLayout cuilInput;
   public final TextInputEditText cuil;
   public final Button btnEnableDriver;
   /**
    * The shimmer and the list are separate views found independently; nothing here decides which
    * one is shown.
    */
   public final ShimmerFrameLayout shimmerViewContainer;
   public final RecyclerView recyclerView;

   /**
    * Stores references only and checks nothing, so a caller that bypasses bind can pass nulls.
    */
   public FragmentVehicleEnableDriverBinding(LinearLayout root, ToolbarBinding header, TextInputLayout nameInput, TextInputEditText name, TextInputLayout surnameInput, TextInputEditText surname, TextInputLayout cuilInput, TextInputEditText cuil, Button btnEnableDriver, ShimmerFrameLayout shimmerViewContainer, RecyclerView recyclerView) {
      this.root = root;
      this.header = header;
      this.nameInput = nameInput;
      this.name = name;
      this.surnameInput = surnameInput;
      this.surname = surname;
      this.cuilInput = cuilInput;
      this.cuil = cuil;
      this.btnEnableDriver = btnEnableDriver;
      this.shimmerViewContainer = shimmerViewContainer;
      this.recyclerView = recyclerView;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static FragmentVehicleEnableDriverBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing parent even when not attaching lets the inflater build layout params from it; a
      // null parent with attachToParent true fails at addView.
      View view = inflater.inflate(R.layout.fragment_vehicle_enable_driver, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up each child under rootView in turn and throws naming the first one that is absent.
    */
   public static FragmentVehicleEnableDriverBinding bind(View rootView) {
      // Holds the last ID tried, so after a break it names the view that was not found.
      int id;
      missingId: {
         id = R.id.header;
         View headerView = ViewBindings.findChildViewById(rootView, id);
         if (headerView == null) {
            break missingId;
         }
         // Does its own lookups inside the toolbar view and may throw before any input field here
         // is checked.
         ToolbarBinding header = ToolbarBinding.bind(headerView);
         id = R.id.nameInput;
         TextInputLayout nameInput = ViewBindings.findChildViewById(rootView, id);
         if (nameInput == null) {
            break missingId;
         }
         id = R.id.name;
         TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
         if (name == null) {
            break missingId;
         }
         id = R.id.surnameInput;
         TextInputLayout surnameInput = ViewBindings.findChildViewById(rootView, id);
         if (surnameInput == null) {
            break missingId;
         }
         id = R.id.surname;
         TextInputEditText surname = ViewBindings.findChildViewById(rootView, id);
         if (surname == null) {
            break missingId;
         }
         id = R.id.cuilInput;
         TextInputLayout cuilInput = ViewBindings.findChildViewById(rootView, id);
         if (cuilInput == null) {
            break missingId;
         }
         // The CUIL field is bound like the name and surname fields; no format or length is
         // checked here.
         id = R.id.cuil;
         TextInputEditText cuil = ViewBindings.findChildViewById(rootView, id);
         if (cuil == null) {
            break missingId;
         }
         id = R.id.btnEnableDriver;
         Button btnEnableDriver = ViewBindings.findChildViewById(rootView, id);
         if (btnEnableDriver == null) {
            break missingId;
         }
         id = R.id.shimmerViewContainer;
         ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
         if (shimmerViewContainer == null) {
            break missingId;
         }
         id = R.id.recyclerView;
         RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
         if (recyclerView == null) {
            break missingId;
         }
         // Argument order must match the constructor; several neighbours share a type, so a swap
         // would compile unnoticed.
         return new FragmentVehicleEnableDriverBinding((LinearLayout) rootView, header, nameInput, name, surnameInput, surname, cuilInput, cuil, btnEnableDriver, shimmerViewContainer, recyclerView);
      }
      // The resource name goes into the message, so the failure names the missing ID.
      String missingName = rootView.getResources().getResourceName(id);
      // getResourceName gives the full package:type/entry form, such as one ending in
      // id/cuilInput.
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }

   @Override
   public final View getRoot() {
      // Returns the root stored at construction; the field is final and never replaced.
      return this.root;
   }
}
