/*
 * Retrofit endpoint that fetches the holiday list with a GET request and returns the raw HTTP
 * response.
 */
package com.soltario.mobile.arch.features.calendar.services

import com.soltario.mobile.arch.features.calendar.domain.model.HolidayCalendar
import retrofit2.Response
import retrofit2.http.GET

interface HolidayCalendarService {
    @GET("feriados/api/v1/feriados")
    suspend fun getHolidayCalendar(): Response<List<HolidayCalendar>>
}
