package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.soltario.mobile.R;

/**
 * Holds one news card: its title and subtitle.
 */
public final class NewsCardViewItemBinding implements ViewBinding {
   /**
    * bind casts the root to CardView, so a different root type throws ClassCastException.
    */
   public final CardView root;
   public final TextView tvNewsTitle;
   public final TextView tvNewsSubtitle;

   /**
    * No checks here. bind is the path that ensures both views are present.
    */
   public NewsCardViewItemBinding(CardView root, TextView tvNewsTitle, TextView tvNewsSubtitle) {
      this.root = root;
      this.tvNewsTitle = tvNewsTitle;
      this.tvNewsSubtitle = tvNewsSubtitle;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static NewsCardViewItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent is used for layout params only. With attachToParent true it must be non-null.
      View view = inflater.inflate(R.layout.news_card_view_item, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up each child under rootView in turn and throws naming the first one that is absent.
    */
   public static NewsCardViewItemBinding bind(View rootView) {
      // Keeps the last id looked up, so after a break it names the missing one. tvNewsTitle is
      // reported before tvNewsSubtitle.
      int id;
      missingId: {
         id = R.id.tvNewsTitle;
         TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvNewsTitle == null) {
            break missingId;
         }
         id = R.id.tvNewsSubtitle;
         TextView tvNewsSubtitle = ViewBindings.findChildViewById(rootView, id);
         if (tvNewsSubtitle == null) {
            break missingId;
         }
         return new NewsCardViewItemBinding((CardView) rootView, tvNewsTitle, tvNewsSubtitle);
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
