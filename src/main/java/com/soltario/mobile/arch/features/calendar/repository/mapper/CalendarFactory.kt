/*
 * Turns a Resource holding one HolidayCalendar into a Resource holding a calendar banner item,
 * passing errors through.
 */
package com.soltario.mobile.arch.features.calendar.repository.mapper

import com.soltario.mobile.arch.app.commons.Mapper
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.feature.home.adapter.BannerItems
import com.soltario.mobile.arch.features.calendar.domain.model.HolidayCalendar
import org.koin.core.annotation.Factory

@Factory
class CalendarFactory : Mapper<HolidayCalendar, BannerItems>() {
    override fun mapResource(resource: Resource<HolidayCalendar>): Resource<BannerItems> {
        return when (resource) {
            is Resource.Success -> {
                val data: HolidayCalendar? = resource.data
                if (data != null) {
                    Resource.success(BannerItems.Calendar(data))
                } else {
                    // A success whose data is null becomes a 404 error, so callers treat a missing
                    // calendar as a failure.
                    Resource.error(404, Exception("No found holiday"))
                }
            }

            is Resource.Error -> {
                // The code and exception are copied unchanged; only the payload type changes.
                Resource.error(resource.httpCode, resource.exception)
            }
        }
    }
}
