/*
 * Binds collapsible_header: the LinearLayout root and the toolbarProfileName text. Unlike the
 * other bindings here, rootView is a public field and getRoot is typed as View. The two-argument
 * inflate always attaches, and every path ends in bind.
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
 * Views of collapsible_header.xml that the code reads.
 */
public final class CollapsibleHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView toolbarProfileName;

  private CollapsibleHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView toolbarProfileName) {
    this.rootView = rootView;
    this.toolbarProfileName = toolbarProfileName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The header view passes itself as parent, and the layout is added to it.
   */
  @NonNull
  public static CollapsibleHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static CollapsibleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching still gives the root layout params for that parent. With
    // attachToParent true, parent must then be non-null for addView.
    View view = inflater.inflate(R.layout.collapsible_header, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Throws naming the first id that the view does not hold.
   */
  @NonNull
  public static CollapsibleHeaderBinding bind(@NonNull View rootView) {
    // If toolbarProfileName is absent under rootView, the NullPointerException names its resource
    // id. The cast below then needs a LinearLayout root.
    TextView toolbarProfileName = ViewBindings.findChildViewById(rootView, R.id.toolbarProfileName);
    if (toolbarProfileName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbarProfileName)));
    }
    return new CollapsibleHeaderBinding((LinearLayout) rootView, toolbarProfileName);
  }
}
