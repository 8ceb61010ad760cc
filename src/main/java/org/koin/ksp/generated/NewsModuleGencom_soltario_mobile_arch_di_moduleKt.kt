/*
 * Registers the news dependencies with Koin: a lazily built shared NewsService, and factories for
 * the use case, repository, data sources and advertisement mapper.
 */
package org.koin.ksp.generated

import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.app.commons.Mapper
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.di.module.NewsModule
import com.soltario.mobile.arch.features.news.domain.userCase.NewsUseCase
import com.soltario.mobile.arch.features.news.repository.NewsRepository
import com.soltario.mobile.arch.features.news.repository.local.NewsLocalDataSource
import com.soltario.mobile.arch.features.news.repository.mapper.AdvertisementsMapper
import com.soltario.mobile.arch.features.news.repository.remote.NewsRemoteDataSource
import com.soltario.mobile.arch.features.news.repository.services.NewsService
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import org.koin.dsl.module

public val com_soltario_mobile_arch_di_module_NewsModule: Module = module { 
	// A single NewsModule instance, used only by the NewsService definition.
	val newsModule: NewsModule = NewsModule()
	// Needs a definition under the gateway qualifier, resolved when the service is first
	// requested.
	single<NewsService>(createdAtStart = false){ _ ->
		newsModule.service(get(qualifier=StringQualifier("gateway")))
	} 
	factory<NewsUseCase>{ _ ->
		NewsUseCase(get())
	} bind UseCase::class
	factory<NewsRepository>{ _ ->
		NewsRepository(get(), get())
	}
	// Takes no dependencies, unlike the remote data source below.
	factory<NewsLocalDataSource>{ _ ->
		NewsLocalDataSource()
	} bind BaseDataSource::class
	factory<AdvertisementsMapper>{ _ ->
		AdvertisementsMapper()
	} bind Mapper::class
	// Built per request from one type-resolved dependency; also bound to BaseDataSource.
	factory<NewsRemoteDataSource>{ _ ->
		NewsRemoteDataSource(get())
	} bind BaseDataSource::class
}

/**
 * Gives any NewsModule the same shared Module value.
 */
public val NewsModule.module: Module
	get() = com_soltario_mobile_arch_di_module_NewsModule
