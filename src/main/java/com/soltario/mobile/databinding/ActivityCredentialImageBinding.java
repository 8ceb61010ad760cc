/*
 * Binds the views of the credential image layout into typed fields: inflate turns the layout into
 * a view tree and passes its root to bind, which looks up each required child by id and builds the
 * binding through the private constructor. The header is a nested ToolbarBinding bound from its
 * own included view, so its views are reached through header. A binding is built once and its
 * fields never change.
 */
package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.soltario.mobile.R;
import com.soltario.uikitmobile.databinding.ToolbarBinding;

/**
 * Views of activity_credential_image.xml: toolbar header, the image pager and its next/previous buttons.
 */
public final class ActivityCredentialImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so a binding exists only through bind, after every view was found.
   */
  private ActivityCredentialImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnNext, @NonNull ImageView btnPrevious, @NonNull ToolbarBinding header, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.header = header;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCredentialImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCredentialImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given, so the parent only supplies layout
    // params and attaching is left to addView below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_credential_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws naming the first id that the view does not hold.
   */
  @NonNull
  public static ActivityCredentialImageBinding bind(@NonNull View rootView) {
    // findChildViewById searches the root's descendants, not the root itself.
    ImageView btnNext = ViewBindings.findChildViewById(rootView, R.id.btnNext);
    if (btnNext == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnNext)));
    }
    ImageView btnPrevious = ViewBindings.findChildViewById(rootView, R.id.btnPrevious);
    if (btnPrevious == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnPrevious)));
    }
    View headerView = ViewBindings.findChildViewById(rootView, R.id.header);
    if (headerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.header)));
    }
    ToolbarBinding header = ToolbarBinding.bind(headerView);
    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
    if (viewPager == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.viewPager)));
    }
    // A root that is not a LinearLayout fails here with ClassCastException.
    return new ActivityCredentialImageBinding((LinearLayout) rootView, btnNext, btnPrevious, header, viewPager);
  }
}
