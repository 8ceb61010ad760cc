/*
 * Gives typed access to the four text views of a turn card, with the card itself as root. The
 * one-argument inflate delegates to the three-argument one with no parent, and that one inflates,
 * optionally attaches and then calls bind. bind can also be used on a view inflated elsewhere.
 * rootView here is a public field as well as the getRoot result.
 */
package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soltario.mobile.R;

/**
 * Views of home_turn_item_holder.xml that the code reads.
 */
public final class HomeTurnItemHolderBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView tvTurnFor;

  @NonNull
  public final TextView tvTurnMonth;

  @NonNull
  public final TextView tvTurnMonthNumber;

  @NonNull
  public final TextView titleBottom;

  private HomeTurnItemHolderBinding(@NonNull CardView rootView, @NonNull TextView tvTurnFor, @NonNull TextView tvTurnMonth, @NonNull TextView tvTurnMonthNumber, @NonNull TextView titleBottom) {
    this.rootView = rootView;
    this.tvTurnFor = tvTurnFor;
    this.tvTurnMonth = tvTurnMonth;
    this.tvTurnMonthNumber = tvTurnMonthNumber;
    this.titleBottom = titleBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTurnItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are built from a container, so the root's layout_
    // attributes take effect only once a parent supplies them. attachToParent must stay false
    // here, because addView would otherwise be called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTurnItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.home_turn_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Throws naming the first id that the view does not hold.
   */
  @NonNull
  public static HomeTurnItemHolderBinding bind(@NonNull View rootView) {
    // Each lookup throws on its own before the next runs, so the exception names only the first
    // missing ID in the order tvTurnFor, tvTurnMonth, tvTurnMonthNumber, titleBottom.
    TextView tvTurnFor = ViewBindings.findChildViewById(rootView, R.id.tvTurnFor);
    if (tvTurnFor == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvTurnFor)));
    }
    TextView tvTurnMonth = ViewBindings.findChildViewById(rootView, R.id.tvTurnMonth);
    if (tvTurnMonth == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvTurnMonth)));
    }
    TextView tvTurnMonthNumber = ViewBindings.findChildViewById(rootView, R.id.tvTurnMonthNumber);
    if (tvTurnMonthNumber == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvTurnMonthNumber)));
    }
    TextView titleBottom = ViewBindings.findChildViewById(rootView, R.id.titleBottom);
    if (titleBottom == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.titleBottom)));
    }
    // The cast assumes the layout's top element is a CardView; any other type fails here with a
    // ClassCastException after all four children were found.
    return new HomeTurnItemHolderBinding((CardView) rootView, tvTurnFor, tvTurnMonth, tvTurnMonthNumber, titleBottom);
  }
}
