/*
 * Binds custom_title_value_text_view to its LinearLayout root and the title and value texts. The
 * two-argument inflate attaches to its parent, and the three-argument one attaches only on
 * request. Both call bind, which requires both ids under the root.
 */
package com.soltario.uikitmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soltario.uikitmobile.R;

/**
 * Views of custom_title_value_text_view.xml: a title over its value.
 */
public final class CustomTitleValueTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private CustomTitleValueTextViewBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.title = title;
    this.value = value;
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
  public static CustomTitleValueTextViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static CustomTitleValueTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here still applies parent's layout params to the root. Attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_title_value_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws naming the first id that the view does not hold.
   */
  @NonNull
  public static CustomTitleValueTextViewBinding bind(@NonNull View rootView) {
    // title is looked up before value, so if both are missing only title is named in the
    // NullPointerException, such as package:id/title.
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
    }
    TextView value = ViewBindings.findChildViewById(rootView, R.id.value);
    if (value == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.value)));
    }
    // The cast requires a LinearLayout root.
    return new CustomTitleValueTextViewBinding((LinearLayout) rootView, title, value);
  }
}
