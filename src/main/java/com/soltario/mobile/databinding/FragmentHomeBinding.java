/*
 * Gives typed access to the home layout's views: inflate creates the tree from fragment_home and
 * passes it to bind. Bind looks up twelve required children under the root, wraps customToolbar in
 * a ToolbarProfileBinding, and only then calls the private constructor. Because the constructor is
 * private, every instance comes from bind with all fields non-null. The fields are final, so the
 * binding keeps referring to the views of the tree it was built from, and getRoot hands back that
 * same root.
 */
package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soltario.mobile.R;
import com.soltario.uikitmobile.headers.CollapsibleHeader;

/**
 * Views of fragment_home.xml that the code reads.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CollapsibleHeader header;

  /**
   * A nested binding over the included toolbar layout rather than a view; its inner views are
   * reached through this object.
   */
  @NonNull
  public final ToolbarProfileBinding customToolbar;

  @NonNull
  public final FrameLayout clParent;

  @NonNull
  public final LinearLayout validated;

  @NonNull
  public final LinearLayout noValidated;

  @NonNull
  public final Button btValidation;

  @NonNull
  public final RecyclerView banners;

  @NonNull
  public final ContentLoadingProgressBar progressSections;

  @NonNull
  public final LinearLayout sectionsContainer;

  @NonNull
  public final RecyclerView sections;

  @NonNull
  public final ContentLoadingProgressBar progressInformationMultiple;

  @NonNull
  public final RecyclerView informationMultiple;

  /**
   * Private, so the null checks in bind are the only way in; a new field must be added here, in
   * the field list and in the final constructor call of bind, keeping the same argument order
   * since the arguments are positional.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull CollapsibleHeader header, @NonNull ToolbarProfileBinding customToolbar, @NonNull FrameLayout clParent, @NonNull LinearLayout validated, @NonNull LinearLayout noValidated, @NonNull Button btValidation, @NonNull RecyclerView banners, @NonNull ContentLoadingProgressBar progressSections, @NonNull LinearLayout sectionsContainer, @NonNull RecyclerView sections, @NonNull ContentLoadingProgressBar progressInformationMultiple, @NonNull RecyclerView informationMultiple) {
    this.rootView = rootView;
    this.header = header;
    this.customToolbar = customToolbar;
    this.clParent = clParent;
    this.validated = validated;
    this.noValidated = noValidated;
    this.btValidation = btValidation;
    this.banners = banners;
    this.progressSections = progressSections;
    this.sectionsContainer = sectionsContainer;
    this.sections = sections;
    this.progressInformationMultiple = progressInformationMultiple;
    this.informationMultiple = informationMultiple;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same root view that bind received, not a new wrapper.
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent-derived layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; attaching is done by the explicit addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View view = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Throws naming the first id that the view does not hold.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Lookups run in field order and each failure throws at once, so only the first missing id is
    // reported; for example, if both validated and sections are absent, the message names
    // validated.
    CollapsibleHeader header = ViewBindings.findChildViewById(rootView, R.id.header);
    if (header == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.header)));
    }
    // Fetched as a plain View and handed to ToolbarProfileBinding.bind, which builds the nested
    // binding stored in customToolbar.
    View customToolbarView = ViewBindings.findChildViewById(rootView, R.id.customToolbar);
    if (customToolbarView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.customToolbar)));
    }
    ToolbarProfileBinding customToolbar = ToolbarProfileBinding.bind(customToolbarView);
    FrameLayout clParent = ViewBindings.findChildViewById(rootView, R.id.clParent);
    if (clParent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.clParent)));
    }
    LinearLayout validated = ViewBindings.findChildViewById(rootView, R.id.validated);
    if (validated == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.validated)));
    }
    LinearLayout noValidated = ViewBindings.findChildViewById(rootView, R.id.noValidated);
    if (noValidated == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.noValidated)));
    }
    Button btValidation = ViewBindings.findChildViewById(rootView, R.id.btValidation);
    if (btValidation == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btValidation)));
    }
    RecyclerView banners = ViewBindings.findChildViewById(rootView, R.id.banners);
    if (banners == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.banners)));
    }
    // The progress bars are required like any other view; a layout without them fails here even if
    // the lists they accompany are present.
    ContentLoadingProgressBar progressSections = ViewBindings.findChildViewById(rootView, R.id.progressSections);
    if (progressSections == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progressSections)));
    }
    LinearLayout sectionsContainer = ViewBindings.findChildViewById(rootView, R.id.sectionsContainer);
    if (sectionsContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sectionsContainer)));
    }
    RecyclerView sections = ViewBindings.findChildViewById(rootView, R.id.sections);
    if (sections == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sections)));
    }
    ContentLoadingProgressBar progressInformationMultiple = ViewBindings.findChildViewById(rootView, R.id.progressInformationMultiple);
    if (progressInformationMultiple == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progressInformationMultiple)));
    }
    RecyclerView informationMultiple = ViewBindings.findChildViewById(rootView, R.id.informationMultiple);
    if (informationMultiple == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.informationMultiple)));
    }
    // Reached only when all twelve lookups succeeded; the cast requires fragment_home's root to be
    // a LinearLayout, otherwise a ClassCastException is thrown here.
    return new FragmentHomeBinding((LinearLayout) rootView, header, customToolbar, clParent, validated, noValidated, btValidation, banners, progressSections, sectionsContainer, sections, progressInformationMultiple, informationMultiple);
  }
}
