/*
 * Reads holiday calendars from a JSON file bundled in the app's assets and keeps a versioned copy
 * in Paper storage. The save and read methods share the "holiday_calendar" key, so a read returns
 * whatever the last save wrote.
 */
package com.soltario.mobile.arch.features.calendar.repository.local

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.features.calendar.domain.model.HolidayCalendar
import com.soltario.mobile.arch.features.calendar.domain.model.HolidayCalendarModel
import io.paperdb.Book
import io.paperdb.Paper
import java.io.IOException
import org.koin.core.annotation.Factory

@Factory
class CalendarLocalDataSource(private val context: Context) : BaseDataSource() {

    suspend fun getHolidayCalendar(): List<HolidayCalendar>? {
        try {
            // Closing the reader through use also closes this asset stream.
            val inputStream = context.assets.open("calendar/calendar_2025.json")
            inputStream.bufferedReader().use { reader ->
                val json = reader.readText()
                // Building the List<HolidayCalendar> type at runtime makes Gson create
                // HolidayCalendar elements instead of generic maps.
                val listType = TypeToken.getParameterized(
                    List::class.java,
                    HolidayCalendar::class.java
                ).type
                return Gson().fromJson(json, listType)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Reached only on an IOException, such as a missing asset; Gson parse errors are not
        // IOExceptions and propagate to the caller.
        return null
    }

    /**
     * Overwrites any earlier entry under "holiday_calendar"; a null list is stored as given.
     */
    suspend fun saveHolidayCalendarBD(calendars: List<HolidayCalendar>?, version: String): Book =
        Paper.book().write(
            "holiday_calendar",
            HolidayCalendarModel(calendars, version)
        )

        /**
         * Paper returns null when nothing has been saved under the key yet.
         */
        suspend fun getHolidayCalendarBD(): HolidayCalendarModel? {
            return Paper.book().read("holiday_calendar")
        }
}
