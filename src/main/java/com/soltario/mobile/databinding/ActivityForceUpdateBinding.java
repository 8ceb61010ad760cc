/*
 * Binds the force update layout: inflate builds the view tree and passes its root to bind, which
 * finds title, btnUpdate and btnOptional in that order and hands them to the private constructor.
 * rootView is public as well as returned by getRoot, which is typed as View, so callers that need
 * the LinearLayout read the field.
 */
package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soltario.mobile.R;

/**
 * Views of activity_force_update.xml that the code reads.
 */
public final class ActivityForceUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final Button btnOptional;

  /**
   * Reached only from bind, so every field is non-null once built.
   */
  private ActivityForceUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull Button btnUpdate, @NonNull Button btnOptional) {
    this.rootView = rootView;
    this.title = title;
    this.btnUpdate = btnUpdate;
    this.btnOptional = btnOptional;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; the view is attached by addView only
    // when attachToParent is true, which then needs a non-null parent.
    View view = inflater.inflate(R.layout.activity_force_update, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Throws naming the first id that the view does not hold.
   */
  @NonNull
  public static ActivityForceUpdateBinding bind(@NonNull View rootView) {
    // The order of these lookups decides which id the exception names when several are missing.
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
    }
    Button btnUpdate = ViewBindings.findChildViewById(rootView, R.id.btnUpdate);
    if (btnUpdate == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnUpdate)));
    }
    Button btnOptional = ViewBindings.findChildViewById(rootView, R.id.btnOptional);
    if (btnOptional == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnOptional)));
    }
    // A root that is not a LinearLayout fails here with ClassCastException.
    return new ActivityForceUpdateBinding((LinearLayout) rootView, title, btnUpdate, btnOptional);
  }
}
