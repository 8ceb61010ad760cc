/*
 * Binds custom_card_view_item to its CardView root and seven child views: a primary and a
 * secondary button, two dividers, an icon, a message and a title. inflate creates the layout,
 * optionally adds it to parent, and passes its root to bind. bind looks up each id in field order
 * from btnActionPrimary to verticalDivider and throws at the first one absent, so a binding exists
 * only with every view present. Callers read the public fields, and the root is reachable only
 * through getRoot.
 */
package com.soltario.uikitmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soltario.uikitmobile.R;

/**
 * Views of custom_card_view_item.xml: icon, title, message and a primary or secondary button.
 */
public final class CustomCardViewItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnActionPrimary;

  @NonNull
  public final Button btnActionSecondary;

  /**
   * horizontalDivider and verticalDivider are typed as plain View, so only View methods are
   * available on them.
   */
  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final ImageView ivIconCustomCardView;

  @NonNull
  public final TextView tvMessageCustomCardView;

  @NonNull
  public final TextView tvTitleCustomCardView;

  @NonNull
  public final View verticalDivider;

  private CustomCardViewItemBinding(@NonNull CardView rootView, @NonNull Button btnActionPrimary, @NonNull Button btnActionSecondary, @NonNull View horizontalDivider, @NonNull ImageView ivIconCustomCardView, @NonNull TextView tvMessageCustomCardView, @NonNull TextView tvTitleCustomCardView, @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.btnActionPrimary = btnActionPrimary;
    this.btnActionSecondary = btnActionSecondary;
    this.horizontalDivider = horizontalDivider;
    this.ivIconCustomCardView = ivIconCustomCardView;
    this.tvMessageCustomCardView = tvMessageCustomCardView;
    this.tvTitleCustomCardView = tvTitleCustomCardView;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCardViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, but the root still receives layout params built for parent. It
    // is added on the next line only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_card_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws naming the first id that the view does not hold.
   */
  @NonNull
  public static CustomCardViewItemBinding bind(@NonNull View rootView) {
    // Each lookup searches rootView's descendants. A miss throws a NullPointerException whose
    // message ends in the id's resource name, such as package:id/btnActionPrimary.
    Button btnActionPrimary = ViewBindings.findChildViewById(rootView, R.id.btnActionPrimary);
    if (btnActionPrimary == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnActionPrimary)));
    }
    Button btnActionSecondary = ViewBindings.findChildViewById(rootView, R.id.btnActionSecondary);
    if (btnActionSecondary == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnActionSecondary)));
    }
    View horizontalDivider = ViewBindings.findChildViewById(rootView, R.id.horizontalDivider);
    if (horizontalDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.horizontalDivider)));
    }
    ImageView ivIconCustomCardView = ViewBindings.findChildViewById(rootView, R.id.ivIconCustomCardView);
    if (ivIconCustomCardView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivIconCustomCardView)));
    }
    TextView tvMessageCustomCardView = ViewBindings.findChildViewById(rootView, R.id.tvMessageCustomCardView);
    if (tvMessageCustomCardView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvMessageCustomCardView)));
    }
    TextView tvTitleCustomCardView = ViewBindings.findChildViewById(rootView, R.id.tvTitleCustomCardView);
    if (tvTitleCustomCardView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvTitleCustomCardView)));
    }
    // verticalDivider is checked last, so it is named only when all earlier ids were found.
    View verticalDivider = ViewBindings.findChildViewById(rootView, R.id.verticalDivider);
    if (verticalDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.verticalDivider)));
    }
    // The arguments follow the constructor's order, and the root must be a CardView for the cast
    // to pass.
    return new CustomCardViewItemBinding((CardView) rootView, btnActionPrimary, btnActionSecondary, horizontalDivider, ivIconCustomCardView, tvMessageCustomCardView, tvTitleCustomCardView, verticalDivider);
  }
}
