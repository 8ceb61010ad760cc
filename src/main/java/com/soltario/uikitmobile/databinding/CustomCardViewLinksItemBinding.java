/*
 * Builds a binding for custom_card_view_links_item by inflating it and looking up the icon,
 * subtitle and title under the root. inflate attaches to the parent only when asked and hands the
 * view to bind, which checks ivIconCard, then tvSubtitle, then tvTitle, and casts the root to
 * CardView last.
 */
package com.soltario.uikitmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltario.uikitmobile.R;
import com.soltario.uikitmobile.text.CustomTextView;

/**
 * Views of custom_card_view_links_item.xml: an icon beside a title over a subtitle.
 */
public final class CustomCardViewLinksItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivIconCard;

  @NonNull
  public final CustomTextView tvSubtitle;

  @NonNull
  public final CustomTextView tvTitle;

  public CustomCardViewLinksItemBinding(@NonNull CardView rootView,
      @NonNull ImageView ivIconCard, @NonNull CustomTextView tvSubtitle,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.ivIconCard = ivIconCard;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * The narrower CardView return type lets callers of this class get the card without a cast,
   * while ViewBinding callers still see a View.
   */
  @Override
  @NonNull
  public final CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCardViewLinksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag lets parent supply layout params without attaching; addView attaches once
    // when requested.
    View root = inflater.inflate(R.layout.custom_card_view_links_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws naming the first id that the view does not hold.
   */
  @NonNull
  public static CustomCardViewLinksItemBinding bind(@NonNull View rootView) {
    ImageView ivIconCard = ViewBindings.findChildViewById(rootView, R.id.ivIconCard);
    if (ivIconCard == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivIconCard)));
    }
    CustomTextView tvSubtitle = ViewBindings.findChildViewById(rootView, R.id.tvSubtitle);
    if (tvSubtitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvSubtitle)));
    }
    CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvTitle)));
    }
    // A missing child is reported before a root of the wrong type, because the CardView cast runs
    // only after every lookup succeeds.
    return new CustomCardViewLinksItemBinding((CardView) rootView, ivIconCard, tvSubtitle, tvTitle);
  }
}
