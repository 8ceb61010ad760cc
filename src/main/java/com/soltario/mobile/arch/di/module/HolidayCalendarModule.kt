/*
 * Koin annotation module that scans the calendar feature package and provides
 * HolidayCalendarService from the "gateway" Retrofit as one proxy, made on first request and then
 * shared.
 */
package com.soltario.mobile.arch.di.module

import com.soltario.mobile.arch.features.calendar.services.HolidayCalendarService
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import retrofit2.Retrofit

@Module
@ComponentScan("com.soltario.mobile.arch.features.calendar")
class HolidayCalendarModule {
    @Single
    fun service(@Named("gateway") retrofit: Retrofit): HolidayCalendarService {
        return retrofit.create(HolidayCalendarService::class.java)
    }
}
