package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltario.mobile.R;

/**
 * Holds the associate services fragment layout and its button.
 */
public final class FragmentAssociateServicesBinding implements ViewBinding {
   public final Button button;
   public final ConstraintLayout root;

   public FragmentAssociateServicesBinding(ConstraintLayout root, Button button) {
      this.root = root;
      this.button = button;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static FragmentAssociateServicesBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.fragment_associate_services, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up button under rootView and throws if it is absent.
    */
   public static FragmentAssociateServicesBinding bind(View rootView) {
      int id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
         // The resource name goes into the message, so the failure names the missing ID.
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      return new FragmentAssociateServicesBinding((ConstraintLayout) rootView, button);
   }

   /**
    * The root is the layout, not the button.
    */
   @Override
   public final View getRoot() {
      return this.root;
   }
}
