package com.soltario.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.soltario.mobile.R;

/**
 * Holds the onboarding pager, its page dots and the two account buttons.
 */
public final class FragmentOnBoardingBinding implements ViewBinding {
   public final LinearLayout root;
   public final ViewPager2 vpOnBoarding;
   public final TabLayout tlOnBoardingDot;
   public final Button btnHaveAccount;
   public final Button btnCreateAccount;

   /**
    * Takes the views without null checks; bind is the path that verifies them.
    */
   public FragmentOnBoardingBinding(LinearLayout root, ViewPager2 vpOnBoarding,
         TabLayout tlOnBoardingDot, Button btnHaveAccount, Button btnCreateAccount) {
      this.root = root;
      this.vpOnBoarding = vpOnBoarding;
      this.tlOnBoardingDot = tlOnBoardingDot;
      this.btnHaveAccount = btnHaveAccount;
      this.btnCreateAccount = btnCreateAccount;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static FragmentOnBoardingBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      // Attach is false so the inflater does not add the view; the branch below does it at most
      // once.
      View view = inflater.inflate(R.layout.fragment_on_boarding, parent, false);
      if (attachToParent) {
         // Requires a non-null parent whenever attachToParent is true.
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up vpOnBoarding, tlOnBoardingDot, btnHaveAccount, btnCreateAccount under rootView and
    * throws at the first one absent.
    */
   public static FragmentOnBoardingBinding bind(View rootView) {
      // Holds the ID of the lookup under way, so the exception below names the absent view.
      int id;
      missingId: {
         // There is no toolbar here, so the pager is the first view checked and the first reported
         // if absent.
         id = R.id.vpOnBoarding;
         ViewPager2 vpOnBoarding = ViewBindings.findChildViewById(rootView, id);
         if (vpOnBoarding == null) {
            break missingId;
         }
         id = R.id.tlOnBoardingDot;
         // The page dots are a TabLayout, so the element with this ID must be a TabLayout or a
         // subclass.
         TabLayout tlOnBoardingDot = ViewBindings.findChildViewById(rootView, id);
         if (tlOnBoardingDot == null) {
            break missingId;
         }
         id = R.id.btnHaveAccount;
         Button btnHaveAccount = ViewBindings.findChildViewById(rootView, id);
         if (btnHaveAccount == null) {
            break missingId;
         }
         id = R.id.btnCreateAccount;
         Button btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
         if (btnCreateAccount == null) {
            break missingId;
         }
         // The layout root must be a LinearLayout, or this cast throws ClassCastException.
         return new FragmentOnBoardingBinding((LinearLayout) rootView, vpOnBoarding,
               tlOnBoardingDot, btnHaveAccount, btnCreateAccount);
      }
      // The resource name goes into the message, so the failure names the missing ID.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * The root is the layout, not the pager.
    */
   @Override
   public final View getRoot() {
      return this.root;
   }
}
