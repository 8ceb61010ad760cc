/*
 * Builds a binding for card_view_dialog by inflating it into a parent and looking up three
 * required children. The two-argument inflate always attaches; the three-argument one attaches
 * only on request; both end in bind. The root stays a plain View, so no root cast can fail.
 */
package com.soltario.uikitmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltario.uikitmobile.R;
import com.soltario.uikitmobile.text.CustomTextView;

/**
 * Views of card_view_dialog.xml: a title, a message and an action button.
 */
public final class CardViewDialogBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvTitle;

  public CardViewDialogBinding(@NonNull View rootView, @NonNull Button btnAction,
      @NonNull CustomTextView tvMessage, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The card passes itself as parent, and the layout is added to it.
   */
  @NonNull
  public static CardViewDialogBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static CardViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the parent's layout params while
    // attaching only once; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.card_view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws naming the first id that the view does not hold.
   */
  @NonNull
  public static CardViewDialogBinding bind(@NonNull View rootView) {
    // The order of the checks decides which ID is named when several are absent: a layout missing
    // both tvMessage and tvTitle reports tvMessage.
    Button btnAction = ViewBindings.findChildViewById(rootView, R.id.btnAction);
    if (btnAction == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnAction)));
    }
    CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tvMessage);
    if (tvMessage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvMessage)));
    }
    CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvTitle)));
    }
    // tvMessage and tvTitle share a type, so the compiler would not catch them swapped; the order
    // must match the constructor's parameters.
    return new CardViewDialogBinding(rootView, btnAction, tvMessage, tvTitle);
  }
}
