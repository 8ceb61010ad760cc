package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltario.uikitmobile.databinding.ToolbarBinding;

import com.soltario.mobile.R;

/**
 * Holds the DNI activated screen: toolbar header and its button.
 */
public final class FragmentDniActivatedBinding implements ViewBinding {
   /**
    * Set once; bind leaves neither the header nor the button null.
    */
   public final LinearLayout root;
   public final ToolbarBinding header;
   public final Button btnDownloadDni;

   public FragmentDniActivatedBinding(LinearLayout root, ToolbarBinding header, Button btnDownloadDni) {
      this.root = root;
      this.header = header;
      this.btnDownloadDni = btnDownloadDni;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static FragmentDniActivatedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating against parent with false keeps its layout params while the flag below decides
      // attaching.
      View view = inflater.inflate(R.layout.fragment_dni_activated, parent, false);
      if (attachToParent) {
         // A null parent with attachToParent true throws NullPointerException here.
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up each child under rootView in turn and throws naming the first one that is absent.
    */
   public static FragmentDniActivatedBinding bind(View rootView) {
      // Holds the ID being looked up, so after a break it names the one that was absent.
      int id;
      missingId: {
         id = R.id.header;
         View headerView = ViewBindings.findChildViewById(rootView, id);
         if (headerView == null) {
            break missingId;
         }
         // The header is bound before the download button is looked up.
         ToolbarBinding header = ToolbarBinding.bind(headerView);
         id = R.id.btnDownloadDni;
         Button btnDownloadDni = ViewBindings.findChildViewById(rootView, id);
         if (btnDownloadDni == null) {
            break missingId;
         }
         // The cast to LinearLayout runs only after both children are found.
         return new FragmentDniActivatedBinding((LinearLayout) rootView, header, btnDownloadDni);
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
