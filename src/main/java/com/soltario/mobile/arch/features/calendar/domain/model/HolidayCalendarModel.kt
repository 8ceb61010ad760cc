/*
 * Wraps a list of holiday entries together with the time they were last updated.
 */
package com.soltario.mobile.arch.features.calendar.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import org.joda.time.LocalDateTime

@Keep
@Parcelize
data class HolidayCalendarModel(
    @SerializedName(value = "holidays") val holidays: List<HolidayCalendar>?,
    @SerializedName(value = "lastUpdate") val lastUpdate: String
): Parcelable {
    /**
     * Returns true up to and including 24 local hours after lastUpdate, so 10:00 stays valid until
     * 10:00 the next day. Joda throws if lastUpdate is not an ISO date-time.
     */
    fun isValid(): Boolean = !LocalDateTime().isAfter(LocalDateTime(lastUpdate).plusHours(24))
    override fun toString(): String = "HolidayCalendarModel(holidays=${holidays}, lastUpdate=${lastUpdate})"
}
