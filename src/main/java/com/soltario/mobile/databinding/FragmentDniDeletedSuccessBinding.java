package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltario.uikitmobile.cards.CustomDoubleCardView;
import com.soltario.uikitmobile.databinding.ToolbarBinding;

import com.soltario.mobile.R;

/**
 * Holds a result screen (the DNI deleted from the other device): toolbar header and the result card.
 */
public final class FragmentDniDeletedSuccessBinding implements ViewBinding {
   /**
    * This is the same view that getRoot returns.
    */
   public final LinearLayout root;
   public final ToolbarBinding header;
   public final CustomDoubleCardView cardResult;

   /**
    * Public and unchecked, unlike bind; null views passed here are not caught.
    */
   public FragmentDniDeletedSuccessBinding(LinearLayout root, ToolbarBinding header, CustomDoubleCardView cardResult) {
      this.root = root;
      this.header = header;
      this.cardResult = cardResult;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static FragmentDniDeletedSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.fragment_dni_deleted_success, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      // bind runs after any addView, so a failed lookup throws with the view already in the
      // parent.
      return bind(view);
   }

   /**
    * Looks up each child under rootView in turn and throws naming the first one that is absent.
    */
   public static FragmentDniDeletedSuccessBinding bind(View rootView) {
      int id;
      // Only two lookups here, header then cardResult; id names whichever of them was tried last.
      missingId: {
         id = R.id.header;
         View headerView = ViewBindings.findChildViewById(rootView, id);
         if (headerView == null) {
            break missingId;
         }
         ToolbarBinding header = ToolbarBinding.bind(headerView);
         id = R.id.cardResult;
         CustomDoubleCardView cardResult = ViewBindings.findChildViewById(rootView, id);
         if (cardResult == null) {
            break missingId;
         }
         // Every lookup succeeded; only the root cast can still fail.
         return new FragmentDniDeletedSuccessBinding((LinearLayout) rootView, header, cardResult);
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
