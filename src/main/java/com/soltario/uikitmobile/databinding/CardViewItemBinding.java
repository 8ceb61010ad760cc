/*
 * Holds the CardView root and six child views of card_view_item, each looked up once so callers
 * read fields instead of searching the tree. inflate builds the layout and hands its root to bind.
 * bind checks the ids in field order, iconBackgroundColor first and view last, and fails on the
 * first absent one. Only the three-argument inflate exists here, so the caller always chooses
 * whether to attach.
 */
package com.soltario.uikitmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soltario.uikitmobile.R;

/**
 * Views of card_view_item.xml: an icon on its background, a title with a second body line, a separator and a go-to arrow.
 */
public final class CardViewItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout iconBackgroundColor;

  @NonNull
  public final ImageView ivGoTo;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTextBody2;

  @NonNull
  public final TextView tvTitle;

  /**
   * The field name view matches the layout id R.id.view. It is typed as plain View, so callers get
   * only View methods on it.
   */
  @NonNull
  public final View view;

  private CardViewItemBinding(@NonNull CardView rootView, @NonNull FrameLayout iconBackgroundColor, @NonNull ImageView ivGoTo, @NonNull ImageView ivIcon, @NonNull TextView tvTextBody2, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.iconBackgroundColor = iconBackgroundColor;
    this.ivGoTo = ivGoTo;
    this.ivIcon = ivIcon;
    this.tvTextBody2 = tvTextBody2;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the root gets layout params for parent but is
    // added by the addView below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.card_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws naming the first id that the view does not hold.
   */
  @NonNull
  public static CardViewItemBinding bind(@NonNull View rootView) {
    // A missing id throws a NullPointerException with its resource name, such as
    // package:id/iconBackgroundColor, and the later lookups are not run.
    FrameLayout iconBackgroundColor = ViewBindings.findChildViewById(rootView, R.id.iconBackgroundColor);
    if (iconBackgroundColor == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iconBackgroundColor)));
    }
    ImageView ivGoTo = ViewBindings.findChildViewById(rootView, R.id.ivGoTo);
    if (ivGoTo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivGoTo)));
    }
    ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
    if (ivIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivIcon)));
    }
    TextView tvTextBody2 = ViewBindings.findChildViewById(rootView, R.id.tvTextBody2);
    if (tvTextBody2 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvTextBody2)));
    }
    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvTitle)));
    }
    // R.id.view is looked up like the others, among rootView's descendants.
    View view = ViewBindings.findChildViewById(rootView, R.id.view);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view)));
    }
    // The cast requires the inflated root to be a CardView.
    return new CardViewItemBinding((CardView) rootView, iconBackgroundColor, ivGoTo, ivIcon, tvTextBody2, tvTitle, view);
  }
}
