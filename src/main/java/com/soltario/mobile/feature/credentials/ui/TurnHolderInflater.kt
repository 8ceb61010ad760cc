/*
 * Inflates the turn card layout, looks up eleven child ids and builds the MyTurnsItemHolderBinding
 * that TurnHolder fills. Every lookup is required, so the layout must contain all eleven views. A
 * missing view throws NullPointerException naming that id's resource. The binding is built from
 * the card root and the five text views TurnHolder writes.
 */
package com.soltario.mobile.feature.credentials.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.viewbinding.ViewBindings
import com.soltario.mobile.R
import com.soltario.mobile.databinding.MyTurnsItemHolderBinding
import com.soltario.uikitmobile.text.CustomTextView
import androidx.cardview.widget.CardView

internal object TurnHolderInflater : (LayoutInflater, ViewGroup?, Boolean) -> MyTurnsItemHolderBinding {
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MyTurnsItemHolderBinding {
    // The layout is inflated unattached and added by hand only when attachToParent is true. A null
    // parent with attach true throws at the !!.
    val view = inflater.inflate(R.layout.my_turns_item_holder, parent, false)
    if (attachToParent) {
      parent!!.addView(view)
    }
    // viewid is reused for every lookup, so the error message always names the id whose lookup
    // just failed.
    var viewid = R.id.barrier_vertical
    val barrierVertical = ViewBindings.findChildViewById<Barrier>(view, viewid)
        ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(viewid)))
    // The lookups run in a fixed order, so when several ids are missing only the first missing one
    // is reported.
    viewid = R.id.btn_view_turn
    val btnViewTurn = ViewBindings.findChildViewById<AppCompatImageView>(view, viewid)
        ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(viewid)))
    viewid = R.id.horizontal_separator
    val horizontalSeparator = ViewBindings.findChildViewById<View>(view, viewid)
        ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(viewid)))
    viewid = R.id.title_bottom
    val titleBottom = ViewBindings.findChildViewById<CustomTextView>(view, viewid)
        ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(viewid)))
    viewid = R.id.title_top
    val titleTop = ViewBindings.findChildViewById<CustomTextView>(view, viewid)
        ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(viewid)))
    viewid = R.id.tv_turn_day
    val tvTurnDay = ViewBindings.findChildViewById<CustomTextView>(view, viewid)
        ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(viewid)))
    viewid = R.id.tv_turn_for
    val tvTurnFor = ViewBindings.findChildViewById<CustomTextView>(view, viewid)
        ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(viewid)))
    viewid = R.id.tv_turn_month
    val tvTurnMonth = ViewBindings.findChildViewById<CustomTextView>(view, viewid)
        ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(viewid)))
    viewid = R.id.tv_turn_month_number
    val tvTurnMonthNumber = ViewBindings.findChildViewById<CustomTextView>(view, viewid)
        ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(viewid)))
    viewid = R.id.tv_turn_schedule
    val tvTurnSchedule = ViewBindings.findChildViewById<CustomTextView>(view, viewid)
        ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(viewid)))
    // findChildViewById searches the views below the root, not the root itself.
    viewid = R.id.vertical_separator
    val verticalSeparator = ViewBindings.findChildViewById<View>(view, viewid)
        ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(viewid)))
    // The root must be a CardView. The five text views must follow the constructor's parameter
    // order: tvTurnFor, tvTurnDay, tvTurnMonth, tvTurnMonthNumber, tvTurnSchedule. All five share
    // the CustomTextView type, so a swap would still compile.
    return MyTurnsItemHolderBinding(view as CardView,
      tvTurnFor, tvTurnDay, tvTurnMonth, tvTurnMonthNumber, tvTurnSchedule)
  }
}
