/*
 * Shows one turn row. bind first clears the five text fields and the click listener. Then, when
 * the turn carries details, it fills the fields with procedure name, weekday, month name, day of
 * month and time, and makes the whole card clickable. A click reports the row with no content
 * through the action callback passed to bind.
 */
package com.soltario.mobile.feature.credentials.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soltario.mobile.arch.app.extentions.capitalizeWords
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.ui.adapters.Holder
import com.soltario.mobile.databinding.MyTurnsItemHolderBinding
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import org.joda.time.format.DateTimeFormat

class TurnHolder(
    parent: ViewGroup,
    bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> MyTurnsItemHolderBinding
) : Holder<CredentialRow, Pair<CredentialRow, CredentialRowContent?>, MyTurnsItemHolderBinding>(parent, bindingFactory) {

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun bind(item: CredentialRow, onAction: (Pair<CredentialRow, CredentialRowContent?>) -> Unit) {
        // Casting to CredentialRow.Turn throws for any other row type.
        val model = item as CredentialRow.Turn
        // Texts and the click listener are cleared first, so when model or details is null a
        // recycled view shows nothing from its previous item.
        with(binding) {
            tvTurnFor.text = ""
            tvTurnDay.text = ""
            tvTurnMonth.text = ""
            tvTurnMonthNumber.text = ""
            tvTurnSchedule.text = ""
            root.setOnClickListener(null)
        }
        model.model?.details?.let { details ->
            with(binding) {
                tvTurnFor.text = details.procedure.name
                // Weekday and month names come from the Joda-Time property text, which uses the
                // default locale.
                tvTurnDay.text = details.date.dayOfWeek().getAsText()
                tvTurnMonth.text = details.date.monthOfYear().getAsText().capitalizeWords()
                tvTurnMonthNumber.text = details.date.dayOfMonth.toString()
                // Prints the time in 24-hour form: 09:05 becomes 09.05 h, and 17:30 becomes 17.30
                // h.
                tvTurnSchedule.text = DateTimeFormat.forPattern("HH.mm 'h'").print(details.time)
                root.setDebouncedClickListener { onAction.invoke(item to null) }
            }
        }
    }
}
