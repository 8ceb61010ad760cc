package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.soltario.mobile.R;

/**
 * Holds the progress dialog: a frame around a spinning progress bar.
 */
public final class DialogProgressBinding implements ViewBinding {
   public final FrameLayout root;

   public DialogProgressBinding(FrameLayout root) {
      this.root = root;
   }

   public static DialogProgressBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static DialogProgressBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.dialog_progress, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * The progress bar is not looked up; a null root fails here.
    */
   public static DialogProgressBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      return new DialogProgressBinding((FrameLayout) rootView);
   }

   @Override
   public final FrameLayout getRoot() {
      return this.root;
   }
}
