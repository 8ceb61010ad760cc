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
 * Holds one appointment row: what it is for, its day, month, day number and time.
 */
public final class MyTurnsItemHolderBinding implements ViewBinding {
   /**
    * bind casts the passed view to CardView, so another root type throws ClassCastException once
    * all children are found.
    */
   public final CardView root;
   public final TextView tvTurnFor;
   public final TextView tvTurnDay;
   public final TextView tvTurnMonth;
   public final TextView tvTurnMonthNumber;
   public final TextView tvTurnSchedule;

   /**
    * The constructor does no checks, so fields may be null when it is called directly rather than
    * through bind.
    */
   public MyTurnsItemHolderBinding(CardView root, TextView tvTurnFor, TextView tvTurnDay, TextView tvTurnMonth, TextView tvTurnMonthNumber, TextView tvTurnSchedule) {
      this.root = root;
      this.tvTurnFor = tvTurnFor;
      this.tvTurnDay = tvTurnDay;
      this.tvTurnMonth = tvTurnMonth;
      this.tvTurnMonthNumber = tvTurnMonthNumber;
      this.tvTurnSchedule = tvTurnSchedule;
   }

   /**
    * Inflates with the parent's layout params; the view is added to the parent only when
    * attachToParent is true.
    */
   public static MyTurnsItemHolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToParent true needs a non-null parent, as addView is called on it.
      View view = inflater.inflate(R.layout.my_turns_item_holder, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Looks up each child under rootView in turn and throws naming the first one that is absent.
    */
   public static MyTurnsItemHolderBinding bind(View rootView) {
      // Holds the last id tried, so after a break it is the one that was missing.
      int id;
      // Each lookup breaks out of the block on null, and only the full set reaches the return.
      missingId: {
         // This order decides which id is reported when several are absent.
         id = R.id.tv_turn_for;
         TextView tvTurnFor = ViewBindings.findChildViewById(rootView, id);
         if (tvTurnFor == null) {
            break missingId;
         }
         id = R.id.tv_turn_day;
         TextView tvTurnDay = ViewBindings.findChildViewById(rootView, id);
         if (tvTurnDay == null) {
            break missingId;
         }
         id = R.id.tv_turn_month;
         TextView tvTurnMonth = ViewBindings.findChildViewById(rootView, id);
         if (tvTurnMonth == null) {
            break missingId;
         }
         id = R.id.tv_turn_month_number;
         TextView tvTurnMonthNumber = ViewBindings.findChildViewById(rootView, id);
         if (tvTurnMonthNumber == null) {
            break missingId;
         }
         id = R.id.tv_turn_schedule;
         TextView tvTurnSchedule = ViewBindings.findChildViewById(rootView, id);
         if (tvTurnSchedule == null) {
            break missingId;
         }
         return new MyTurnsItemHolderBinding((CardView) rootView, tvTurnFor, tvTurnDay, tvTurnMonth, tvTurnMonthNumber, tvTurnSchedule);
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
