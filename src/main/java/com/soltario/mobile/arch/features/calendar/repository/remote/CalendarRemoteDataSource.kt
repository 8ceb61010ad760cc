/*
 * Fetches the holiday calendar from the remote service, routing the call through the inherited
 * getResult helper.
 */
package com.soltario.mobile.arch.features.calendar.repository.remote

import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.features.calendar.services.HolidayCalendarService
import org.koin.core.annotation.Factory

@Factory
class CalendarRemoteDataSource(private val service: HolidayCalendarService) : BaseDataSource() {
    suspend fun getHolidayCalendar() =
        getResult { service.getHolidayCalendar() }
}
