/*
 * Binds the views of the menu_card_profile layout to typed fields. Both inflate overloads build
 * the view tree and end in bind, which looks up six child ids under the root in a fixed order
 * before the private constructor stores them. The root must be a LinearLayout, because bind casts
 * it. The fields are final, so a binding keeps the same views for its whole life, and getRoot
 * returns the LinearLayout that callers place on a screen.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soltario.mobile.R;

/**
 * Views of menu_card_profile.xml that the code reads.
 */
public final class MenuCardProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgProfile;

  @NonNull
  public final AppCompatImageView imgValidatedProfile;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView cuil;

  @NonNull
  public final TextView profileStatus;

  @NonNull
  public final Button btValidateIdentity;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private MenuCardProfileBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgProfile, @NonNull AppCompatImageView imgValidatedProfile, @NonNull TextView name, @NonNull TextView cuil, @NonNull TextView profileStatus, @NonNull Button btValidateIdentity) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.imgValidatedProfile = imgValidatedProfile;
    this.name = name;
    this.cuil = cuil;
    this.profileStatus = profileStatus;
    this.btValidateIdentity = btValidateIdentity;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCardProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is attached nowhere until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCardProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets a given parent supply layout params while
    // attachment follows the caller's flag.
    View view = inflater.inflate(R.layout.menu_card_profile, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call fails.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Throws naming the first id that the view does not hold.
   */
  @NonNull
  public static MenuCardProfileBinding bind(@NonNull View rootView) {
    // The ids are looked up in order, and the first miss throws before later ids are tried; for
    // example, if name and cuil are both absent, only name is reported.
    AppCompatImageView imgProfile = ViewBindings.findChildViewById(rootView, R.id.imgProfile);
    if (imgProfile == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.imgProfile)));
    }
    AppCompatImageView imgValidatedProfile = ViewBindings.findChildViewById(rootView, R.id.imgValidatedProfile);
    if (imgValidatedProfile == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.imgValidatedProfile)));
    }
    TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
    if (name == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.name)));
    }
    TextView cuil = ViewBindings.findChildViewById(rootView, R.id.cuil);
    if (cuil == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cuil)));
    }
    TextView profileStatus = ViewBindings.findChildViewById(rootView, R.id.profileStatus);
    if (profileStatus == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.profileStatus)));
    }
    Button btValidateIdentity = ViewBindings.findChildViewById(rootView, R.id.btValidateIdentity);
    if (btValidateIdentity == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btValidateIdentity)));
    }
    // A root of any other type than LinearLayout fails here with a ClassCastException.
    return new MenuCardProfileBinding((LinearLayout) rootView, imgProfile, imgValidatedProfile, name, cuil, profileStatus, btValidateIdentity);
  }
}
