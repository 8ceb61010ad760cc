package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltario.uikitmobile.databinding.ToolbarBinding;

import com.soltario.mobile.R;

/**
 * Holds the about screen: toolbar header, version label and its three buttons.
 */
public final class FragmentAboutUsBinding implements ViewBinding {
   /**
    * Each field is set once in the constructor and is non-null when the binding comes from bind.
    */
   public final LinearLayout root;
   public final ToolbarBinding header;
   public final TextView tvVersionApp;
   public final Button btHowToUseThisApp;
   public final Button btRateThisApp;
   public final Button btDownloadMoreApps;

   public FragmentAboutUsBinding(LinearLayout root, ToolbarBinding header, TextView tvVersionApp, Button btHowToUseThisApp, Button btRateThisApp, Button btDownloadMoreApps) {
      this.root = root;
      this.header = header;
      this.tvVersionApp = tvVersionApp;
      this.btHowToUseThisApp = btHowToUseThisApp;
      this.btRateThisApp = btRateThisApp;
      this.btDownloadMoreApps = btDownloadMoreApps;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static FragmentAboutUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing parent with false gives the view the parent's layout params without adding it, so
      // addView below is the only place it is attached.
      View view = inflater.inflate(R.layout.fragment_about_us, parent, false);
      if (attachToParent) {
         // If attachToParent is true and parent is null, this throws NullPointerException.
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up each child under rootView in turn and throws naming the first one that is absent.
    */
   public static FragmentAboutUsBinding bind(View rootView) {
      // id tracks the lookup in progress so the throw below can name it.
      int id;
      missingId: {
         id = R.id.header;
         View headerView = ViewBindings.findChildViewById(rootView, id);
         if (headerView == null) {
            break missingId;
         }
         // The header is bound as soon as its view is found, before the later IDs are checked.
         ToolbarBinding header = ToolbarBinding.bind(headerView);
         id = R.id.tvVersionApp;
         TextView tvVersionApp = ViewBindings.findChildViewById(rootView, id);
         if (tvVersionApp == null) {
            break missingId;
         }
         id = R.id.btHowToUseThisApp;
         Button btHowToUseThisApp = ViewBindings.findChildViewById(rootView, id);
         if (btHowToUseThisApp == null) {
            break missingId;
         }
         id = R.id.btRateThisApp;
         Button btRateThisApp = ViewBindings.findChildViewById(rootView, id);
         if (btRateThisApp == null) {
            break missingId;
         }
         id = R.id.btDownloadMoreApps;
         Button btDownloadMoreApps = ViewBindings.findChildViewById(rootView, id);
         if (btDownloadMoreApps == null) {
            break missingId;
         }
         // The root cast comes last, so a missing child is reported before a wrong root type.
         return new FragmentAboutUsBinding((LinearLayout) rootView, header, tvVersionApp, btHowToUseThisApp, btRateThisApp, btDownloadMoreApps);
      }
      // The resource name goes into the message, so the failure names the missing ID.
      String missingName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
