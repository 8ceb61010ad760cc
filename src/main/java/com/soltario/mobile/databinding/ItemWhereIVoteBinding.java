/*
 * Binds a card layout with a title and a subtitle under a CardView root to typed fields. inflate
 * builds the card and calls bind. bind can also wrap a card inflated elsewhere, and it throws a
 * NullPointerException naming the first missing child id.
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
 * Views of item_where_i_vote.xml that the code reads.
 */
public final class ItemWhereIVoteBinding implements ViewBinding {
  /**
   * Public and typed as CardView; getRoot returns the same object widened to View.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subTitle;

  private ItemWhereIVoteBinding(@NonNull CardView rootView, @NonNull TextView title, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.title = title;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhereIVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the card is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhereIVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the parent, if any, sets only layout params; attachToParent
    // true with a null parent throws at addView.
    View view = inflater.inflate(R.layout.item_where_i_vote, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Throws naming the first id that the view does not hold.
   */
  @NonNull
  public static ItemWhereIVoteBinding bind(@NonNull View rootView) {
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
    }
    TextView subTitle = ViewBindings.findChildViewById(rootView, R.id.subTitle);
    if (subTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.subTitle)));
    }
    // The cast throws ClassCastException unless the root is a CardView.
    return new ItemWhereIVoteBinding((CardView) rootView, title, subTitle);
  }
}
