/*
 * Binds a layout showing a QR image and a last update text under a LinearLayout root to typed
 * fields. inflate builds the view and calls bind. bind requires both children and throws a
 * NullPointerException naming the first missing id.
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
 * Views of item_qr_update_layout.xml: the QR image and its update date.
 */
public final class ItemQrUpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qr;

  @NonNull
  public final TextView lastUpdate;

  private ItemQrUpdateLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView qr, @NonNull TextView lastUpdate) {
    this.rootView = rootView;
    this.qr = qr;
    this.lastUpdate = lastUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQrUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQrUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached only when attachToParent is
    // true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.item_qr_update_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws naming the first id that the view does not hold.
   */
  @NonNull
  public static ItemQrUpdateLayoutBinding bind(@NonNull View rootView) {
    // qr is looked up before lastUpdate, so the message names qr when both are missing.
    ImageView qr = ViewBindings.findChildViewById(rootView, R.id.qr);
    if (qr == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.qr)));
    }
    TextView lastUpdate = ViewBindings.findChildViewById(rootView, R.id.lastUpdate);
    if (lastUpdate == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.lastUpdate)));
    }
    // Throws ClassCastException unless the root passed to bind is a LinearLayout.
    return new ItemQrUpdateLayoutBinding((LinearLayout) rootView, qr, lastUpdate);
  }
}
