/*
 * Registers the holiday calendar dependencies with Koin: one shared service, plus factories for
 * the use case, repository, data sources and mapper, with each get() resolved by parameter type.
 */
package org.koin.ksp.generated

import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.app.commons.Mapper
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.di.module.HolidayCalendarModule
import com.soltario.mobile.arch.features.calendar.domain.usecase.CalendarUseCase
import com.soltario.mobile.arch.features.calendar.repository.CalendarRepository
import com.soltario.mobile.arch.features.calendar.repository.local.CalendarLocalDataSource
import com.soltario.mobile.arch.features.calendar.repository.mapper.CalendarFactory
import com.soltario.mobile.arch.features.calendar.repository.remote.CalendarRemoteDataSource
import com.soltario.mobile.arch.features.calendar.services.HolidayCalendarService
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import org.koin.dsl.module

public val com_soltario_mobile_arch_di_module_HolidayCalendarModule: Module = module { 
	// Created once when Koin runs this declaration block; the service definition reuses it.
	val holidayCalendarModule: HolidayCalendarModule = HolidayCalendarModule()
	// Built on first request and then reused; it takes the definition registered under the gateway
	// qualifier.
	single<HolidayCalendarService>(createdAtStart = false){ _ ->
		holidayCalendarModule.service(get(qualifier=StringQualifier("gateway")))
	}
	// Factories build a fresh instance per request; bind also exposes this one as UseCase.
	factory<CalendarUseCase>{ _ ->
		CalendarUseCase(get(), get())
	} bind UseCase::class
	factory<CalendarRepository>{ _ ->
		CalendarRepository(get(), get(), get())
	}
	// Also exposed as BaseDataSource, as is the remote data source below.
	factory<CalendarLocalDataSource>{ _ ->
		CalendarLocalDataSource(get())
	} bind BaseDataSource::class
	factory<CalendarFactory>{ _ ->
		CalendarFactory()
	} bind Mapper::class
	factory<CalendarRemoteDataSource>{ _ ->
		CalendarRemoteDataSource(get())
	} bind BaseDataSource::class
}

/**
 * Returns the same shared Module whatever the receiver.
 */
public val HolidayCalendarModule.module: Module
	get() = com_soltario_mobile_arch_di_module_HolidayCalendarModule
