/*
 * Binds the views of the services layout to typed fields. Both inflate methods inflate the layout
 * without attaching it, optionally add it to the parent, and then pass it to bind. bind looks up
 * the header, the connection error banner, the progress indicator and the web view in that order.
 * It wraps the header in its own toolbar binding and throws on the first id it cannot find.
 */
package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.soltario.mobile.R;
import com.soltario.uikitmobile.databinding.ToolbarBinding;
import com.soltario.webkit.ui.WLWebView;
import com.soltario.webkit.ui.errorbanner.ConnectionErrorBannerView;

/**
 * Views of fragment_services.xml that the code reads.
 */
public final class FragmentServicesBinding implements ViewBinding {
  /**
   * The bound root view cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final ConnectionErrorBannerView wlConnectionErrorBanner;

  @NonNull
  public final LinearProgressIndicator wlLoadingView;

  @NonNull
  public final WLWebView wlWebView;

  /**
   * Private, so instances come only from bind, after every field has been found.
   */
  private FragmentServicesBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding header, @NonNull ConnectionErrorBannerView wlConnectionErrorBanner, @NonNull LinearProgressIndicator wlLoadingView, @NonNull WLWebView wlWebView) {
    this.rootView = rootView;
    this.header = header;
    this.wlConnectionErrorBanner = wlConnectionErrorBanner;
    this.wlLoadingView = wlLoadingView;
    this.wlWebView = wlWebView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while attaching stays under this method's
    // control; attachToParent true needs a non-null parent, since addView is called on it.
    View view = inflater.inflate(R.layout.fragment_services, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Throws naming the first id that the view does not hold.
   */
  @NonNull
  public static FragmentServicesBinding bind(@NonNull View rootView) {
    // The check order decides which id the exception names when several views are missing; the
    // header comes first.
    View headerView = ViewBindings.findChildViewById(rootView, R.id.header);
    if (headerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.header)));
    }
    // The toolbar's own bind runs here and may throw for the views it needs.
    ToolbarBinding header = ToolbarBinding.bind(headerView);
    ConnectionErrorBannerView wlConnectionErrorBanner = ViewBindings.findChildViewById(rootView, R.id.wlConnectionErrorBanner);
    if (wlConnectionErrorBanner == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.wlConnectionErrorBanner)));
    }
    LinearProgressIndicator wlLoadingView = ViewBindings.findChildViewById(rootView, R.id.wlLoadingView);
    if (wlLoadingView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.wlLoadingView)));
    }
    WLWebView wlWebView = ViewBindings.findChildViewById(rootView, R.id.wlWebView);
    if (wlWebView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.wlWebView)));
    }
    // The cast requires the layout's root to be a ConstraintLayout, or a ClassCastException is
    // thrown.
    return new FragmentServicesBinding((ConstraintLayout) rootView, header, wlConnectionErrorBanner, wlLoadingView, wlWebView);
  }
}
