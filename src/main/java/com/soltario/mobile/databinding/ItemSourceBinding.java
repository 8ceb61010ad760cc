/*
 * Binds a footer layout with three texts, a title, a source and a disclaimer, under a LinearLayout
 * root. inflate creates the view and defers to bind. bind looks up the texts in that order and
 * throws a NullPointerException naming the first missing one, so a built binding holds all three.
 */
package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soltario.mobile.R;

/**
 * Views of item_source.xml: the data source footer.
 */
public final class ItemSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView disclaimer;

  private ItemSourceBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView source, @NonNull TextView disclaimer) {
    this.rootView = rootView;
    this.title = title;
    this.source = source;
    this.disclaimer = disclaimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the later addView does the attaching and fails on
    // a null parent.
    View root = inflater.inflate(R.layout.item_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws naming the first id that the view does not hold.
   */
  @NonNull
  public static ItemSourceBinding bind(@NonNull View rootView) {
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
    }
    TextView source = ViewBindings.findChildViewById(rootView, R.id.source);
    if (source == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.source)));
    }
    // Reached only when title and source were found; for example, with source and disclaimer both
    // missing, the message names source.
    TextView disclaimer = ViewBindings.findChildViewById(rootView, R.id.disclaimer);
    if (disclaimer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.disclaimer)));
    }
    // The cast requires a LinearLayout root and throws ClassCastException otherwise.
    return new ItemSourceBinding((LinearLayout) rootView, title, source, disclaimer);
  }
}
