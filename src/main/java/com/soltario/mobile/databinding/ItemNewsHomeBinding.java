/*
 * Binds a news card layout with a title, a subtitle and a close button image under a CardView
 * root. inflate creates the card and passes it to bind. bind looks up the three children in order
 * and throws a NullPointerException naming the first one missing. bind also accepts a card
 * inflated elsewhere.
 */
package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soltario.mobile.R;

/**
 * Views of item_news_home.xml that the code reads.
 */
public final class ItemNewsHomeBinding implements ViewBinding {
  /**
   * Public and typed as CardView, so callers can use card methods on it directly; getRoot returns
   * the same object typed as View.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final AppCompatImageView btnViewClose;

  private ItemNewsHomeBinding(@NonNull CardView rootView, @NonNull TextView title, @NonNull TextView subTitle, @NonNull AppCompatImageView btnViewClose) {
    this.rootView = rootView;
    this.title = title;
    this.subTitle = subTitle;
    this.btnViewClose = btnViewClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the card has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding below keeps one path for both attach cases; a null
    // parent with attachToParent true throws NullPointerException.
    View view = inflater.inflate(R.layout.item_news_home, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Throws naming the first id that the view does not hold.
   */
  @NonNull
  public static ItemNewsHomeBinding bind(@NonNull View rootView) {
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
    }
    TextView subTitle = ViewBindings.findChildViewById(rootView, R.id.subTitle);
    if (subTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.subTitle)));
    }
    AppCompatImageView btnViewClose = ViewBindings.findChildViewById(rootView, R.id.btnViewClose);
    if (btnViewClose == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnViewClose)));
    }
    // The root must be a CardView; any other root type makes this cast throw ClassCastException.
    return new ItemNewsHomeBinding((CardView) rootView, title, subTitle, btnViewClose);
  }
}
