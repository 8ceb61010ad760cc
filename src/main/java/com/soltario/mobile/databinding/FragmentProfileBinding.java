/*
 * Inflates the fragment_profile layout without a parent and binds four required children to a
 * ConstraintLayout root: a header wrapped as a ToolbarBinding, an error banner, a loading
 * indicator and a web view. The lookups run in a fixed order and stop at the first child that is
 * missing. When that happens, the code throws a NullPointerException whose message names that
 * child's resource. No separate bind method exists, so this inflate is the only way to build the
 * binding.
 */
package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.soltario.mobile.R;
import com.soltario.uikitmobile.databinding.ToolbarBinding;
import com.soltario.webkit.ui.WLWebView;
import com.soltario.webkit.ui.errorbanner.ConnectionErrorBannerView;

public final class FragmentProfileBinding implements ViewBinding {
   public final ConnectionErrorBannerView connectionErrorBanner;
   public final LinearProgressIndicator loadingIndicator;
   public final ConstraintLayout root;
   public final ToolbarBinding toolbar;
   public final WLWebView webView;

   public FragmentProfileBinding(ConstraintLayout root, ToolbarBinding toolbar, ConnectionErrorBannerView connectionErrorBanner, LinearProgressIndicator loadingIndicator, WLWebView webView) {
      this.root = root;
      this.toolbar = toolbar;
      this.connectionErrorBanner = connectionErrorBanner;
      this.loadingIndicator = loadingIndicator;
      this.webView = webView;
   }

   public static FragmentProfileBinding inflate(LayoutInflater inflater) {
      View view = inflater.inflate(R.layout.fragment_profile, null, false);
      // Id of the child view being looked up, reported if it is missing
      int missingId = R.id.header;
      // The header is stored as a ToolbarBinding built from the found view, not as a plain View.
      View headerView = ViewBindings.findChildViewById(view, R.id.header);
      if (headerView != null) {
         ToolbarBinding toolbar = ToolbarBinding.bind(headerView);
         // Each id is set before its own lookup, so when a lookup fails, missingId still holds
         // that id. For example, with the header and banner found but wlLoadingView absent, the
         // throw names wlLoadingView, and wlWebView is never looked up.
         missingId = R.id.wlConnectionErrorBanner;
         ConnectionErrorBannerView errorBanner = (ConnectionErrorBannerView) ViewBindings.findChildViewById(view,
               R.id.wlConnectionErrorBanner);
         if (errorBanner != null) {
            missingId = R.id.wlLoadingView;
            LinearProgressIndicator indicator = (LinearProgressIndicator) ViewBindings.findChildViewById(view,
                  R.id.wlLoadingView);
            if (indicator != null) {
               missingId = R.id.wlWebView;
               WLWebView webView = (WLWebView) ViewBindings.findChildViewById(view, R.id.wlWebView);
               if (webView != null) {
                  // The root is cast to ConstraintLayout only after all four children are found.
                  return new FragmentProfileBinding((ConstraintLayout) view, toolbar, errorBanner, indicator, webView);
               }
            }
         }
      }
      // This is reached only when one of the four lookups returns null, and the message then names
      // that lookup's id.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
