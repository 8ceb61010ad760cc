/*
 * Wraps an inflated news detail layout so callers reach its header and content views through typed
 * final fields instead of repeated lookups. inflate builds the view tree and hands it to bind,
 * which resolves every child once and returns a binding only when all five are present. getRoot
 * gives back the outer LinearLayout for the host to display.
 */
package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltario.uikitmobile.databinding.ToolbarBinding;

import com.soltario.mobile.R;

/**
 * Holds the news detail screen: toolbar header, title, date, picture and body.
 */
public final class FragmentNewsDetailBinding implements ViewBinding {
   /**
    * Each field is assigned once by the constructor and points into the single view tree that was
    * passed to bind.
    */
   public final LinearLayout root;
   public final ToolbarBinding header;
   public final TextView tvNewsDetailTitle;
   public final TextView tvNewsDetailDate;
   public final AppCompatImageView ivNewsDetailImage;
   public final TextView tvNewsDetailBody;

   public FragmentNewsDetailBinding(LinearLayout root, ToolbarBinding header, TextView tvNewsDetailTitle, TextView tvNewsDetailDate, AppCompatImageView ivNewsDetailImage, TextView tvNewsDetailBody) {
      this.root = root;
      this.header = header;
      this.tvNewsDetailTitle = tvNewsDetailTitle;
      this.tvNewsDetailDate = tvNewsDetailDate;
      this.ivNewsDetailImage = ivNewsDetailImage;
      this.tvNewsDetailBody = tvNewsDetailBody;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static FragmentNewsDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing parent lets the inflater compute layout params, while false keeps it from
      // attaching here; parent must be non-null when attachToParent is true, since addView is then
      // called on it.
      View view = inflater.inflate(R.layout.fragment_news_detail, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up each child under rootView in turn and throws naming the first one that is absent.
    */
   public static FragmentNewsDetailBinding bind(View rootView) {
      int id;
      // Each failed lookup breaks out of this labelled block with id still holding the view it was
      // looking for; for example, if tvNewsDetailDate is absent, id is R.id.tvNewsDetailDate and
      // the message ends with its resource name in package:id/tvNewsDetailDate form.
      missingId: {
         id = R.id.header;
         View headerView = ViewBindings.findChildViewById(rootView, id);
         if (headerView == null) {
            break missingId;
         }
         // The header is an included layout, so it is bound through its own binding class over the
         // found header view.
         ToolbarBinding header = ToolbarBinding.bind(headerView);
         id = R.id.tvNewsDetailTitle;
         TextView tvNewsDetailTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvNewsDetailTitle == null) {
            break missingId;
         }
         id = R.id.tvNewsDetailDate;
         TextView tvNewsDetailDate = ViewBindings.findChildViewById(rootView, id);
         if (tvNewsDetailDate == null) {
            break missingId;
         }
         id = R.id.ivNewsDetailImage;
         AppCompatImageView ivNewsDetailImage = ViewBindings.findChildViewById(rootView, id);
         if (ivNewsDetailImage == null) {
            break missingId;
         }
         id = R.id.tvNewsDetailBody;
         TextView tvNewsDetailBody = ViewBindings.findChildViewById(rootView, id);
         if (tvNewsDetailBody == null) {
            break missingId;
         }
         // The cast requires the layout's top element to be a LinearLayout; any other root type
         // throws ClassCastException here.
         return new FragmentNewsDetailBinding((LinearLayout) rootView, header, tvNewsDetailTitle, tvNewsDetailDate, ivNewsDetailImage, tvNewsDetailBody);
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
