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
  public final ImageView rootView;

  public ViewHolderCredentialBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
