package com.soltario.webkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.soltario.webkit.R;

/**
 * Holds the general web view screen; its views are looked up by id.
 */
public final class WebviewFragmentBinding implements ViewBinding {
   public final LinearLayout root;

   public WebviewFragmentBinding(LinearLayout root) {
      this.root = root;
   }

   public static WebviewFragmentBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static WebviewFragmentBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToParent false makes the returned view the layout root rather than
      // the parent, so bind always gets the LinearLayout.
      View view = inflater.inflate(R.layout.webview_fragment, parent, false);
      if (attachToParent) {
         // A null parent with attachToParent true throws here.
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * The root is the only view the code reads, so nothing is looked up; a null root fails here.
    */
   public static WebviewFragmentBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new WebviewFragmentBinding((LinearLayout) rootView);
   }

   /**
    * The root is the layout.
    */
   @Override
   public final View getRoot() {
      return this.root;
   }
}
