/*
 * Fetches the holiday calendar from CalendarRepository and maps it with
 * CalendarFactory.mapResource. Any exception thrown while mapping becomes an error Resource.
 * Koin's @Factory gives each injection its own instance.
 */
package com.soltario.mobile.arch.features.calendar.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.features.calendar.domain.model.HolidayCalendar
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.calendar.repository.CalendarRepository
import com.soltario.mobile.arch.features.calendar.repository.mapper.CalendarFactory
import org.koin.core.annotation.Factory

@Factory
class CalendarUseCase (private val calendarRepository: CalendarRepository,
                       private val factory: CalendarFactory) : UseCase() {
    /**
     * Loads the holiday calendar and maps the response; a mapping failure is returned as an internal error (500).
     */
    suspend fun execute () : Resource<*> {
        // This call sits outside the try, so an exception thrown by the repository reaches the
        // caller instead of becoming the 500 error.
        val response = calendarRepository.getHolidayCalendar()

        return try {
            // Generic erasure means this cast does not check the payload type. A payload of the
            // wrong type may only fail inside mapResource, where the catch below turns it into the
            // error.
            @Suppress("UNCHECKED_CAST")
            this.factory.mapResource(response as Resource<HolidayCalendar>)
        }
        catch (e: Exception) {
            Resource.error<Nothing>(500, Exception("[internal] Error parsing response: ${e.message}"))
        }
    }
}
