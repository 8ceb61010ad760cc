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
 * Holds the DNI request screen: toolbar header, family member selector and its two buttons.
 */
public final class FragmentDniRequestBinding implements ViewBinding {
   public final LinearLayout root;
   public final ToolbarBinding header;
   public final AutoCompleteTextView spFamilyMembers;
   public final Button requestDni;
   public final Button btnSecondaryAction;

   /**
    * Unlike bind, this checks nothing; each view is stored exactly as passed.
    */
   public FragmentDniRequestBinding(LinearLayout root, ToolbarBinding header, AutoCompleteTextView spFamilyMembers, Button requestDni, Button btnSecondaryAction) {
      this.root = root;
      this.header = header;
      this.spFamilyMembers = spFamilyMembers;
      this.requestDni = requestDni;
      this.btnSecondaryAction = btnSecondaryAction;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static FragmentDniRequestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // With attachToParent false the parent may be null; with true, addView needs it non-null.
      View view = inflater.inflate(R.layout.fragment_dni_request, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up each child under rootView in turn and throws naming the first one that is absent.
    */
   public static FragmentDniRequestBinding bind(View rootView) {
      int id;
      missingId: {
         // Lookups run in field order, so with both buttons absent the error names requestDni, the
         // first one tried.
         id = R.id.header;
         View headerView = ViewBindings.findChildViewById(rootView, id);
         if (headerView == null) {
            break missingId;
         }
         // The header's binding is built before spFamilyMembers is checked, so it runs even if a
         // later lookup fails.
         ToolbarBinding header = ToolbarBinding.bind(headerView);
         id = R.id.spFamilyMembers;
         AutoCompleteTextView spFamilyMembers = ViewBindings.findChildViewById(rootView, id);
         if (spFamilyMembers == null) {
            break missingId;
         }
         id = R.id.requestDni;
         Button requestDni = ViewBindings.findChildViewById(rootView, id);
         if (requestDni == null) {
            break missingId;
         }
         id = R.id.btnSecondaryAction;
         Button btnSecondaryAction = ViewBindings.findChildViewById(rootView, id);
         if (btnSecondaryAction == null) {
            break missingId;
         }
         // Reached only when all four lookups found a view; the LinearLayout cast is the last way
         // this can fail.
         return new FragmentDniRequestBinding((LinearLayout) rootView, header, spFamilyMembers, requestDni, btnSecondaryAction);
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
