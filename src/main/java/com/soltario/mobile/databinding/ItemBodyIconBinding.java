/*
 * Binds a row with an icon beside a description text inside a LinearLayout. inflate creates the
 * view tree and hands it to bind, which finds icon and then description and throws at the first
 * absent one, naming its ID. getRoot returns the LinearLayout type, so callers can use it as one
 * without casting.
 */
package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soltario.mobile.R;

/**
 * Views of item_body_icon.xml: an icon beside a text.
 */
public final class ItemBodyIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView description;

  private ItemBodyIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView description) {
    this.rootView = rootView;
    this.icon = icon;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodyIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, for callers that add the view themselves. The
    // root's layout_ attributes then get no params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_body_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws naming the first id that the view does not hold.
   */
  @NonNull
  public static ItemBodyIconBinding bind(@NonNull View rootView) {
    ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
    if (icon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.icon)));
    }
    TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
    if (description == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.description)));
    }
    // Both children exist at this point; the cast requires the layout's top element to be a
    // LinearLayout.
    return new ItemBodyIconBinding((LinearLayout) rootView, icon, description);
  }
}
