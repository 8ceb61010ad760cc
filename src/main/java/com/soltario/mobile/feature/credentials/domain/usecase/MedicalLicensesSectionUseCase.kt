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
        // Only successful results contribute their rows; failures are skipped
        val allItems = results.mapNotNull { result ->
            (result as? Resource.Success)?.data as List<*>?
        }.flatten()

        // Success is returned even when every task failed, with an empty list in that case.
        Resource.success(allItems)
    }
}
