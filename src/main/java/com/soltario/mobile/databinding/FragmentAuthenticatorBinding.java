package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.soltario.webkit.ui.WLWebView;

import com.soltario.mobile.R;

/**
 * Holds the sign-in web page under its toolbar.
 */
public final class FragmentAuthenticatorBinding implements ViewBinding {
   /**
    * Set once; bind fills all three from the inflated layout.
    */
   public final LinearLayout root;
   public final MaterialToolbar toolbar;
   public final WLWebView wlWebView;

   public FragmentAuthenticatorBinding(LinearLayout root, MaterialToolbar toolbar, WLWebView wlWebView) {
      this.root = root;
      this.toolbar = toolbar;
      this.wlWebView = wlWebView;
   }

   public static FragmentAuthenticatorBinding inflate(LayoutInflater inflater) {
      // With no parent there are no layout params, and because the flag is false, addView is never
      // reached.
      return inflate(inflater, null, false);
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static FragmentAuthenticatorBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      // false keeps the inflater from attaching; the flag below decides it, and a true flag needs
      // a non-null parent.
      View view = inflater.inflate(R.layout.fragment_authenticator, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up toolbar, wlWebView under rootView and throws at the first one absent.
    */
   public static FragmentAuthenticatorBinding bind(View rootView) {
      // id is updated before each lookup, so a break leaves it on the ID that failed.
      int id;
      missingId: {
         id = R.id.toolbar;
         MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
         if (toolbar == null) {
            break missingId;
         }
         id = R.id.wlWebView;
         WLWebView wlWebView = ViewBindings.findChildViewById(rootView, id);
         if (wlWebView == null) {
            break missingId;
         }
         // The root is cast last; a non-LinearLayout root throws ClassCastException only after
         // both children were found.
         return new FragmentAuthenticatorBinding((LinearLayout) rootView, toolbar, wlWebView);
      }
      // The resource name goes into the message, so the failure names the missing ID.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * The root is the layout.
    */
   @Override
   public final View getRoot() {
      return this.root;
   }
}
