package com.soltario.mobile.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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
    * The root is the layout, not the button.
    */
   @Override
   public final View getRoot() {
      return this.root;
   }
}
