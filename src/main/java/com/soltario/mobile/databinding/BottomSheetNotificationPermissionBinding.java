package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltario.mobile.R;

/**
 * Holds the notification permission sheet: its close button and its permission button.
 */
public final class BottomSheetNotificationPermissionBinding implements ViewBinding {
   public final LinearLayout root;
   public final AppCompatImageButton btClose;
   public final Button btnPermission;

   public BottomSheetNotificationPermissionBinding(LinearLayout root, AppCompatImageButton btClose, Button btnPermission) {
      this.root = root;
      this.btClose = btClose;
      this.btnPermission = btnPermission;
   }

   /**
    * Inflates without a parent, so no layout params from a container are applied.
    */
   public static BottomSheetNotificationPermissionBinding inflate(LayoutInflater inflater) {
      View view = inflater.inflate(R.layout.bottom_sheet_notification_permission, null, false);
      return bind(view);
   }

   /**
    * Looks up btClose, btnPermission under rootView and throws at the first one absent.
    */
   public static BottomSheetNotificationPermissionBinding bind(View rootView) {
      // Holds the id being looked up, so after a break it is the id of the view found missing.
      int id;
      // Breaking out of this block skips the return and falls through to the throw below.
      missingId: {
         id = R.id.btClose;
         AppCompatImageButton btClose = ViewBindings.findChildViewById(rootView, id);
         if (btClose == null) {
            break missingId;
         }
         id = R.id.btnPermission;
         Button btnPermission = ViewBindings.findChildViewById(rootView, id);
         if (btnPermission == null) {
            break missingId;
         }
         // Reached only when both views are found; a root that is not a LinearLayout throws
         // ClassCastException.
         return new BottomSheetNotificationPermissionBinding((LinearLayout) rootView, btClose, btnPermission);
      }
      // The resource name goes into the message, so the failure names the missing ID.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * The root is the layout, not its children.
    */
   @Override
   public final View getRoot() {
      // Returns the same LinearLayout that bind cast rootView to.
      return this.root;
   }
}
