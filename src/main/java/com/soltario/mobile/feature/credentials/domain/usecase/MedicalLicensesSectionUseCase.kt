package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.koin.core.annotation.Factory

@Factory
class MedicalLicensesSectionUseCase(
    private val medicalLicensesCredentialUseCase: MedicalLicensesCredentialUseCase
) : UseCase() {

    suspend fun fetchSections(cached: Boolean): Resource<Any> = coroutineScope {
        val tasks = listOf(
            async { medicalLicensesCredentialUseCase.fetchLicenses(false, false) }
        )

        // Only one task is started here. The cached argument is not passed to it, and both
        // fetchLicenses flags are always false.
        val results = tasks.awaitAll()
        // A failed result is returned as it is; otherwise the successful rows are combined
        results.firstOrNull { it !is Resource.Success }?.let {
            @Suppress("UNCHECKED_CAST")
            return@coroutineScope it as Resource<Any>
        }
        val allItems = results.mapNotNull { result ->
            (result as? Resource.Success)?.data as List<*>?
        }.flatten()

        // Success is returned only when every task succeeded.
        Resource.success(allItems)
    }
}
