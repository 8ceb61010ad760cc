/*
 * Binds custom_double_card_view_item to its LinearLayout root and six child views: three action
 * buttons, the top image and two subtitles. The two-argument inflate is for a parent that hosts
 * the layout and always attaches; the three-argument one lets the caller decide. Both end in bind,
 * which looks up each id in field order and throws on the first one absent, so the returned
 * binding holds every view.
 */
package com.soltario.uikitmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soltario.uikitmobile.R;

/**
 * Views of custom_double_card_view_item.xml: an image on top, two texts and up to three buttons.
 */
public final class CustomDoubleCardViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnSecondaryAction;

  @NonNull
  public final Button btnTertiaryAction;

  @NonNull
  public final ImageView ivImageCard;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSubtitleBottom;

  private CustomDoubleCardViewItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnAction, @NonNull Button btnSecondaryAction, @NonNull Button btnTertiaryAction, @NonNull ImageView ivImageCard, @NonNull TextView tvSubtitle, @NonNull TextView tvSubtitleBottom) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnSecondaryAction = btnSecondaryAction;
    this.btnTertiaryAction = btnTertiaryAction;
    this.ivImageCard = ivImageCard;
    this.tvSubtitle = tvSubtitle;
    this.tvSubtitleBottom = tvSubtitleBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The custom view passes itself as parent, and the layout is added to it.
   */
  @NonNull
  public static CustomDoubleCardViewItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Passing true adds the inflated layout to parent, so parent must not be null even though the
    // three-argument overload marks it @Nullable.
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static CustomDoubleCardViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root without attaching; the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.custom_double_card_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws naming the first id that the view does not hold.
   */
  @NonNull
  public static CustomDoubleCardViewItemBinding bind(@NonNull View rootView) {
    // A miss throws a NullPointerException naming the id, such as package:id/btnAction. The
    // buttons are checked before the image and the texts.
    Button btnAction = ViewBindings.findChildViewById(rootView, R.id.btnAction);
    if (btnAction == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnAction)));
    }
    Button btnSecondaryAction = ViewBindings.findChildViewById(rootView, R.id.btnSecondaryAction);
    if (btnSecondaryAction == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnSecondaryAction)));
    }
    Button btnTertiaryAction = ViewBindings.findChildViewById(rootView, R.id.btnTertiaryAction);
    if (btnTertiaryAction == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnTertiaryAction)));
    }
    ImageView ivImageCard = ViewBindings.findChildViewById(rootView, R.id.ivImageCard);
    if (ivImageCard == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivImageCard)));
    }
    TextView tvSubtitle = ViewBindings.findChildViewById(rootView, R.id.tvSubtitle);
    if (tvSubtitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvSubtitle)));
    }
    // tvSubtitleBottom is checked last, so reaching the constructor means all six views were
    // found.
    TextView tvSubtitleBottom = ViewBindings.findChildViewById(rootView, R.id.tvSubtitleBottom);
    if (tvSubtitleBottom == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvSubtitleBottom)));
    }
    // rootView must be a LinearLayout for this cast.
    return new CustomDoubleCardViewItemBinding((LinearLayout) rootView, btnAction, btnSecondaryAction, btnTertiaryAction, ivImageCard, tvSubtitle, tvSubtitleBottom);
  }
}
