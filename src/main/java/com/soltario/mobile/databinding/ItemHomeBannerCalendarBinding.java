/*
 * Binds a calendar banner: a FrameLayout root holding a card with a holiday date and a holiday
 * name. inflate builds the tree and calls bind, which resolves card, holidayDate and holidayName
 * in that order and throws at the first absent one with its resource name. The root and the three
 * children are public final fields, so callers can reach the FrameLayout directly as well as
 * through getRoot, which returns it as a plain View.
 */
package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soltario.mobile.R;

/**
 * Views of item_home_banner_calendar.xml that the code reads.
 */
public final class ItemHomeBannerCalendarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView holidayDate;

  @NonNull
  public final TextView holidayName;

  private ItemHomeBannerCalendarBinding(@NonNull FrameLayout rootView, @NonNull CardView card, @NonNull TextView holidayDate, @NonNull TextView holidayName) {
    this.rootView = rootView;
    this.card = card;
    this.holidayDate = holidayDate;
    this.holidayName = holidayName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. The view is added afterward when attachToParent is true, so
    // that case needs a non-null parent.
    View view = inflater.inflate(R.layout.item_home_banner_calendar, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Throws naming the first id that the view does not hold.
   */
  @NonNull
  public static ItemHomeBannerCalendarBinding bind(@NonNull View rootView) {
    // card is looked up like the text views rather than used as the root. holidayDate and
    // holidayName are searched from rootView, not from card.
    CardView card = ViewBindings.findChildViewById(rootView, R.id.card);
    if (card == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.card)));
    }
    TextView holidayDate = ViewBindings.findChildViewById(rootView, R.id.holidayDate);
    if (holidayDate == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.holidayDate)));
    }
    TextView holidayName = ViewBindings.findChildViewById(rootView, R.id.holidayName);
    if (holidayName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.holidayName)));
    }
    // Reached only after all three lookups succeed; the cast requires a FrameLayout at the top of
    // the layout.
    return new ItemHomeBannerCalendarBinding((FrameLayout) rootView, card, holidayDate, holidayName);
  }
}
