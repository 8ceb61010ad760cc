package com.soltario.mobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root is itself the ImageView, so no separate child field is kept.
 */
public final class ViewHolderCredentialBinding implements ViewBinding {
  @NonNull
  public final ImageView image;

  public ViewHolderCredentialBinding(@NonNull ImageView image) {
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return image;
  }

  /**
   * The root is the only view, so nothing is looked up; a null root fails here.
   */
  @NonNull
  public static ViewHolderCredentialBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewHolderCredentialBinding((ImageView) rootView);
  }
}
