/*
 * Fetches news from the repository and maps that response into advertisements, turning any
 * exception from the mapper into an error resource.
 */
package com.soltario.mobile.arch.features.home.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.news.repository.NewsRepository
import com.soltario.mobile.arch.features.news.repository.mapper.AdvertisementsMapper
import org.koin.core.annotation.Factory

@Factory
class AdvertisementsUseCase(
	private val repository: NewsRepository,
	private val advertisements: AdvertisementsMapper
) : UseCase() {

	// Mapping failures are reported as an error resource with code 500.
	suspend fun execute() = repository.news().let { response ->
		try {
			// Only this mapping call sits inside the try, so a failure thrown by news() itself
			// reaches the caller uncaught.
			advertisements.mapAdvertisements(response)
		} catch (e: Exception) {
			Resource.error<Nothing>(500, Exception("[internal] Error parsing response: ${e.message}"))
		}
	}
}
