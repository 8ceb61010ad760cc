/*
 * Binds the failed identity validation layout to typed fields. inflate builds the view tree and
 * hands it to bind, which finds the five children by ID and passes them, with the root, to the
 * constructor. bind checks the children in a fixed order and stops at the first absent one, so one
 * failure message names one ID even when several are missing. Every field is final and set once,
 * so a binding describes the tree it was built from and does not follow later changes to that
 * tree.
 */
package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;

import com.soltario.mobile.R;

/**
 * Holds the failed identity validation screen: its toolbar, links and buttons.
 */
public final class FragmentVuBiometricFailedValidationIdentityBinding implements ViewBinding {
   /**
    * This is the cast target in bind, so the layout's top element must be a LinearLayout or bind
    * fails with a ClassCastException.
    */
   public final LinearLayout root;
   public final MaterialToolbar materialToolbar;
   public final Button retry;
   public final TextView vuValidationProblems2;
   public final TextView vuValidationProblemsComunicate;
   public final Button goToHome;

   public FragmentVuBiometricFailedValidationIdentityBinding(LinearLayout root, MaterialToolbar materialToolbar, Button retry, TextView vuValidationProblems2, TextView vuValidationProblemsComunicate, Button goToHome) {
      this.root = root;
      this.materialToolbar = materialToolbar;
      this.retry = retry;
      this.vuValidationProblems2 = vuValidationProblems2;
      this.vuValidationProblemsComunicate = vuValidationProblemsComunicate;
      this.goToHome = goToHome;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static FragmentVuBiometricFailedValidationIdentityBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      // Passing parent with false lets the inflater read layout params from parent without
      // attaching the view. Attaching happens below, so the view is added only once. With
      // attachToParent true, parent must be non-null, since addView is called on it.
      View view = inflater.inflate(R.layout.fragment_vu_biometric_failed_validation_identity, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up each view under rootView and throws at the first one absent.
    */
   public static FragmentVuBiometricFailedValidationIdentityBinding bind(View rootView) {
      int id;
      missingId: {
         // id is set before each lookup so that, on break, it still holds the ID that was not
         // found. For example, if materialToolbar and retry are found but vuValidationProblems2 is
         // not, the message names vuValidationProblems2.
         id = R.id.materialToolbar;
         MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
         if (materialToolbar == null) {
            break missingId;
         }
         id = R.id.retry;
         Button retry = ViewBindings.findChildViewById(rootView, id);
         if (retry == null) {
            break missingId;
         }
         id = R.id.vuValidationProblems2;
         TextView vuValidationProblems2 = ViewBindings.findChildViewById(rootView, id);
         if (vuValidationProblems2 == null) {
            break missingId;
         }
         id = R.id.vuValidationProblemsComunicate;
         TextView vuValidationProblemsComunicate = ViewBindings.findChildViewById(rootView, id);
         if (vuValidationProblemsComunicate == null) {
            break missingId;
         }
         id = R.id.goToHome;
         Button goToHome = ViewBindings.findChildViewById(rootView, id);
         if (goToHome == null) {
            break missingId;
         }
         return new FragmentVuBiometricFailedValidationIdentityBinding((LinearLayout) rootView, materialToolbar, retry, vuValidationProblems2, vuValidationProblemsComunicate, goToHome);
      }
      // The resource name goes into the message, so the failure names the missing ID.
      String missingId = rootView.getResources().getResourceName(id);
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
