/*
 * Binds dialog_download_file to its LinearLayout root, a Lottie animation view and three texts:
 * title, file name and the open action. The one-argument inflate passes no parent and never
 * attaches, leaving placement of the root to the caller. Every inflate path ends in bind, which
 * checks the ids in field order and throws on the first one missing.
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
import com.airbnb.lottie.LottieAnimationView;
import com.soltario.uikitmobile.R;

/**
 * Views of dialog_download_file.xml: the state animation, title, file name and the open/close action.
 */
public final class DialogDownloadFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvOpenFile;

  private DialogDownloadFileBinding(@NonNull LinearLayout rootView, @NonNull TextView fileName, @NonNull LottieAnimationView lottie, @NonNull TextView title, @NonNull TextView tvOpenFile) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.lottie = lottie;
    this.title = title;
    this.tvOpenFile = tvOpenFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams from the root's layout_ attributes,
    // so whoever adds the root must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only provides layout params here. attachToParent true requires it
    // to be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_download_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws naming the first id that the view does not hold.
   */
  @NonNull
  public static DialogDownloadFileBinding bind(@NonNull View rootView) {
    TextView fileName = ViewBindings.findChildViewById(rootView, R.id.fileName);
    if (fileName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fileName)));
    }
    // If the view with this id is of another type, this assignment throws ClassCastException. If
    // the view is absent, the NullPointerException names it.
    LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, R.id.lottie);
    if (lottie == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.lottie)));
    }
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
    }
    TextView tvOpenFile = ViewBindings.findChildViewById(rootView, R.id.tvOpenFile);
    if (tvOpenFile == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvOpenFile)));
    }
    // rootView must be the LinearLayout root for this cast.
    return new DialogDownloadFileBinding((LinearLayout) rootView, fileName, lottie, title, tvOpenFile);
  }
}
