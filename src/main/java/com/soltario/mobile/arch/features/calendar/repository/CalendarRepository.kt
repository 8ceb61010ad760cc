package com.soltario.mobile.arch.features.calendar.repository

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.features.calendar.domain.model.HolidayCalendar
import com.soltario.mobile.arch.features.calendar.mechanism.HolidayCalendarMechanism
import com.soltario.mobile.arch.features.calendar.repository.local.CalendarLocalDataSource
import com.soltario.mobile.arch.features.calendar.repository.remote.CalendarRemoteDataSource
import com.soltario.mobile.arch.features.calendar.repository.utils.HolidayDateComparator
import org.joda.time.LocalDateTime
import org.koin.core.annotation.Factory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Koin's Factory gives a new repository on each injection.
 */
@Factory
class CalendarRepository(
        private val localDataSource: CalendarLocalDataSource,
        private val remoteDataSource: CalendarRemoteDataSource,
        private val crashAnalytics: CrashAnalyticsManager
) {
    suspend fun getHolidayCalendar(): Resource<*> {
        // A new mechanism is built on every call. The cache timestamp is written with the save as
        // the current LocalDateTime string.
        return HolidayCalendarMechanism(
                crashAnalyticsManager = crashAnalytics,
                holidayCalendarBD = { localDataSource.getHolidayCalendarBD() },
                holidayCalendarBundle = { localDataSource.getHolidayCalendar() },
                holidayCalendarServer = { remoteDataSource.getHolidayCalendar() },
                saveHolidayCalendar = {
                    localDataSource.saveHolidayCalendarBD(it, LocalDateTime().toString())
                },
                calculateNextHoliday = {
                    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                    // Object that represents current day, at midnight
                    val currentDate = sdf.parse(sdf.format(Date()))
                    val sortedList =
                            it?.sortedWith(HolidayDateComparator())?.mapNotNull { holidayCalendar ->
                                // try to parse date holiday
                                val parsedHoliday: Date? = try {
                                    // The pattern is day first, so "05/03/2024" is 5 March.
                                    // Parsing gives midnight of that day, the same as the current
                                    // day used by the check below, so a holiday dated today is
                                    // kept.
                                    sdf.parse(holidayCalendar.date)
                                } catch (t: Exception) {
                                    // a date that cannot be parsed is skipped
                                    null
                                }
                                // validate that date is not null and is not in the past
                                if (parsedHoliday != null && !parsedHoliday.before(currentDate))
                                    // The parsed date is kept next to each holiday so the minimum
                                    // compares real dates rather than strings. When two holidays
                                    // share a date, minWithOrNull returns the first, so the
                                    // comparator order decides which one wins.
                                    holidayCalendar to parsedHoliday
                                else null
                            }

                    sortedList?.minWithOrNull { objectA, objectB -> objectA.second
                            .compareTo(objectB.second)
                    }?.first
                }
        ).execute()
    }
}
