/*
 * Wraps the views of the fragment_menu layout so callers reach them as typed fields instead of
 * repeated lookups. Either inflate overload inflates the layout and hands the result to bind,
 * which is the only path to the private constructor. bind searches the inflated tree for each
 * expected child in a fixed order and binds the two nested layouts, header and cardProfile,
 * through their own binding classes. Only then does it build the object, so a finished instance
 * holds every reference, and getRoot returns the LinearLayout that bind received.
 */
package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soltario.mobile.R;
import com.soltario.uikitmobile.databinding.ToolbarBinding;

/**
 * Views of fragment_menu.xml that the code reads.
 */
public final class FragmentMenuBinding implements ViewBinding {
  /**
   * Each field is set once in the constructor from a lookup that bind has already checked for
   * null, which is what backs the non-null annotations.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final MenuCardProfileBinding cardProfile;

  @NonNull
  public final TextView home;

  @NonNull
  public final TextView profile;

  @NonNull
  public final TextView sons;

  @NonNull
  public final TextView subscribeServices;

  @NonNull
  public final TextView securityAndPrivacy;

  /**
   * Typed as a plain View rather than a widget class, so bind accepts whatever kind of view
   * carries this id.
   */
  @NonNull
  public final View securityAndPrivacyDivider;

  @NonNull
  public final TextView about;

  @NonNull
  public final TextView termsAndConditions;

  @NonNull
  public final TextView logout;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private FragmentMenuBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding header, @NonNull MenuCardProfileBinding cardProfile, @NonNull TextView home, @NonNull TextView profile, @NonNull TextView sons, @NonNull TextView subscribeServices, @NonNull TextView securityAndPrivacy, @NonNull View securityAndPrivacyDivider, @NonNull TextView about, @NonNull TextView termsAndConditions, @NonNull TextView logout) {
    this.rootView = rootView;
    this.header = header;
    this.cardProfile = cardProfile;
    this.home = home;
    this.profile = profile;
    this.sons = sons;
    this.subscribeServices = subscribeServices;
    this.securityAndPrivacy = securityAndPrivacy;
    this.securityAndPrivacyDivider = securityAndPrivacyDivider;
    this.about = about;
    this.termsAndConditions = termsAndConditions;
    this.logout = logout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent with attachToRoot false builds layout params from parent without
    // adding the view. The add happens separately below, so bind receives the layout root itself
    // rather than the parent.
    View view = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Throws naming the first id that the view does not hold.
   */
  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    View headerView = ViewBindings.findChildViewById(rootView, R.id.header);
    if (headerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.header)));
    }
    // The included toolbar is bound through its own binding class, so its children are reached
    // through the header field rather than through fields of this class.
    ToolbarBinding header = ToolbarBinding.bind(headerView);
    View cardProfileView = ViewBindings.findChildViewById(rootView, R.id.cardProfile);
    if (cardProfileView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cardProfile)));
    }
    // The profile card is bound the same way, before the plain text rows are looked up.
    MenuCardProfileBinding cardProfile = MenuCardProfileBinding.bind(cardProfileView);
    TextView home = ViewBindings.findChildViewById(rootView, R.id.home);
    if (home == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.home)));
    }
    TextView profile = ViewBindings.findChildViewById(rootView, R.id.profile);
    if (profile == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.profile)));
    }
    TextView sons = ViewBindings.findChildViewById(rootView, R.id.sons);
    if (sons == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sons)));
    }
    TextView subscribeServices = ViewBindings.findChildViewById(rootView, R.id.subscribeServices);
    if (subscribeServices == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.subscribeServices)));
    }
    TextView securityAndPrivacy = ViewBindings.findChildViewById(rootView, R.id.securityAndPrivacy);
    if (securityAndPrivacy == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.securityAndPrivacy)));
    }
    View securityAndPrivacyDivider = ViewBindings.findChildViewById(rootView, R.id.securityAndPrivacyDivider);
    if (securityAndPrivacyDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.securityAndPrivacyDivider)));
    }
    TextView about = ViewBindings.findChildViewById(rootView, R.id.about);
    if (about == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.about)));
    }
    TextView termsAndConditions = ViewBindings.findChildViewById(rootView, R.id.termsAndConditions);
    if (termsAndConditions == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.termsAndConditions)));
    }
    TextView logout = ViewBindings.findChildViewById(rootView, R.id.logout);
    if (logout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.logout)));
    }
    // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
    // with a ClassCastException, even after every lookup has passed.
    return new FragmentMenuBinding((LinearLayout) rootView, header, cardProfile, home, profile, sons, subscribeServices, securityAndPrivacy, securityAndPrivacyDivider, about, termsAndConditions, logout);
  }
}
