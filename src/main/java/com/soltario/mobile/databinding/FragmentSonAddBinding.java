package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.soltario.uikitmobile.databinding.ToolbarBinding;

import com.soltario.mobile.R;

/**
 * Holds the link a child screen: toolbar header, the child's DNI field and the save button.
 */
public final class FragmentSonAddBinding implements ViewBinding {
   public final LinearLayout root;
   public final ToolbarBinding header;
   public final TextInputEditText dni;
   public final Button btnSaveData;

   public FragmentSonAddBinding(LinearLayout root, ToolbarBinding header, TextInputEditText dni, Button btnSaveData) {
      this.root = root;
      this.header = header;
      this.dni = dni;
      this.btnSaveData = btnSaveData;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static FragmentSonAddBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // parent supplies LayoutParams only. addView does the attaching and needs a non-null parent
      // when attachToParent is true.
      View view = inflater.inflate(R.layout.fragment_son_add, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up each child under rootView in turn and throws naming the first one that is absent.
    */
   public static FragmentSonAddBinding bind(View rootView) {
      // id follows the lookup order header, dni, btnSaveData, so the message names the first
      // absent view.
      int id;
      missingId: {
         id = R.id.header;
         View headerView = ViewBindings.findChildViewById(rootView, id);
         if (headerView == null) {
            break missingId;
         }
         // Runs only for a non-null headerView and before dni is looked up. A later missing view
         // is reported after this call.
         ToolbarBinding header = ToolbarBinding.bind(headerView);
         id = R.id.dni;
         // The view with this ID must be a TextInputEditText. Another view type throws
         // ClassCastException at this assignment, not the missing-view message.
         TextInputEditText dni = ViewBindings.findChildViewById(rootView, id);
         if (dni == null) {
            break missingId;
         }
         id = R.id.btnSaveData;
         Button btnSaveData = ViewBindings.findChildViewById(rootView, id);
         if (btnSaveData == null) {
            break missingId;
         }
         // Requires a LinearLayout root, or ClassCastException is thrown here.
         return new FragmentSonAddBinding((LinearLayout) rootView, header, dni, btnSaveData);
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
