/*
 * Builds one combined list of section rows by running the CMA and aeronautical credential use
 * cases and concatenating the rows of whichever succeed.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.koin.core.annotation.Factory

@Factory
class AeronauticalSectionUseCase(
    private val cmaCredentialUseCase: CmaCredentialUseCase,
    private val aeronauticalCredentialUseCase: AeronauticalCredentialUseCase,
) : UseCase() {

    suspend fun execute(forceRefresh: Boolean): Resource<* > = coroutineScope {
        // Both calls run concurrently and both get forceRefresh; the CMA call always runs
        // without licenses.
        val results = awaitAll(
            async { cmaCredentialUseCase.execute(withPhoto = false, isRetry = forceRefresh) },
            async { aeronauticalCredentialUseCase.execute(forceRefresh) }
        )

        // Error results are skipped. If CMA yields two rows and the aeronautical call fails, the
        // result is a success with two rows; if both fail, it is a success with an empty list.
        val allRows = results.mapNotNull { (it as? Resource.Success<*>)?.data as List<Any>? }

        Resource.success(allRows.flatten())
    }
}
