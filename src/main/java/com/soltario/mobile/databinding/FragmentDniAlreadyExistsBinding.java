/*
 * Gives typed access to the views of the fragment_dni_already_exists layout. inflate builds the
 * view tree without attaching it, adds it to the parent on request, then hands it to bind. bind
 * looks up each child by ID in a fixed order, wraps the header view with ToolbarBinding, and only
 * builds an instance once every lookup has succeeded. The instance just holds the views it was
 * given, with getRoot returning the root layout.
 */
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
 * Holds the DNI request error screen: toolbar header, texts, change of device footer and buttons.
 */
public final class FragmentDniAlreadyExistsBinding implements ViewBinding {
   /**
    * The rootView given to bind, cast to LinearLayout, so a layout with a different root type
    * fails there with ClassCastException.
    */
   public final LinearLayout root;
   /**
    * Wraps the header view rather than holding it, so its own children are reached through this
    * binding.
    */
   public final ToolbarBinding header;
   public final TextView tvTitle;
   public final TextView tvSubtitle;
   public final LinearLayout footer;
   public final TextView tvChangeDeviceInfo;
   public final Button btnAction;
   public final Button btnSecondaryAction;

   /**
    * The constructor checks nothing; only bind guarantees that every field is non-null.
    */
   public FragmentDniAlreadyExistsBinding(LinearLayout root, ToolbarBinding header, TextView tvTitle, TextView tvSubtitle, LinearLayout footer, TextView tvChangeDeviceInfo, Button btnAction, Button btnSecondaryAction) {
      this.root = root;
      this.header = header;
      this.tvTitle = tvTitle;
      this.tvSubtitle = tvSubtitle;
      this.footer = footer;
      this.tvChangeDeviceInfo = tvChangeDeviceInfo;
      this.btnAction = btnAction;
      this.btnSecondaryAction = btnSecondaryAction;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static FragmentDniAlreadyExistsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.fragment_dni_already_exists, parent, false);
      // Because addView is called on parent, parent may be null only when attachToParent is false.
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up each child under rootView in turn and throws naming the first one that is absent.
    */
   public static FragmentDniAlreadyExistsBinding bind(View rootView) {
      // id always holds the last ID tried, so after a break it names the view that was not found.
      int id;
      // Each failed lookup leaves this block; success returns from inside it. For example, if
      // tvSubtitle is absent, id equals R.id.tvSubtitle on exit and the views already found are
      // dropped.
      missingId: {
         id = R.id.header;
         View headerView = ViewBindings.findChildViewById(rootView, id);
         if (headerView == null) {
            break missingId;
         }
         // ToolbarBinding.bind runs before tvTitle is looked up, so any exception it raises comes
         // before this layout's later IDs are checked.
         ToolbarBinding header = ToolbarBinding.bind(headerView);
         id = R.id.tvTitle;
         TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvTitle == null) {
            break missingId;
         }
         id = R.id.tvSubtitle;
         TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
         if (tvSubtitle == null) {
            break missingId;
         }
         id = R.id.footer;
         LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
         if (footer == null) {
            break missingId;
         }
         id = R.id.tvChangeDeviceInfo;
         TextView tvChangeDeviceInfo = ViewBindings.findChildViewById(rootView, id);
         if (tvChangeDeviceInfo == null) {
            break missingId;
         }
         id = R.id.btnAction;
         Button btnAction = ViewBindings.findChildViewById(rootView, id);
         if (btnAction == null) {
            break missingId;
         }
         id = R.id.btnSecondaryAction;
         Button btnSecondaryAction = ViewBindings.findChildViewById(rootView, id);
         if (btnSecondaryAction == null) {
            break missingId;
         }
         // The cast of rootView happens only after all seven lookups have succeeded.
         return new FragmentDniAlreadyExistsBinding((LinearLayout) rootView, header, tvTitle, tvSubtitle, footer, tvChangeDeviceInfo, btnAction, btnSecondaryAction);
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
