/*
 * Gathers a child's credential rows from four sources at once and returns them as one list.
 * Results that are not successes are dropped, so the caller always gets a success, with an empty
 * list if every source fails.
 */
package com.soltario.mobile.feature.sons.domain

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.domain.model.Son
import com.soltario.mobile.feature.credentials.domain.usecase.CUDSonUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.Covid19SonUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.SonFreePassUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.VaccineSonInformation
import com.soltario.mobile.feature.credentials.model.CredentialRow
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.koin.core.annotation.Factory

/**
 * Koin builds a new instance each time one is injected.
 */
@Factory
class AllSonsCredentialsUseCase(
    private val covid19SonUseCase: Covid19SonUseCase,
    private val cudSonUseCase: CUDSonUseCase,
    private val vaccineSonInformation: VaccineSonInformation,
    private val freePassUseCase: SonFreePassUseCase
) : UseCase() {

    // Loads every credential source in parallel and merges the lists of the successful ones.
    suspend fun execute(son: Son): Resource<List<CredentialRow>> {
        // An exception thrown inside any async cancels the others and leaves this scope instead of
        // becoming a failed Resource.
        return coroutineScope {
            // Rows keep this order, not completion order: two COVID rows, a failed CUD call, one
            // free-pass row and no vaccine rows give three rows, COVID ones first.
            listOf(
                async { covid19SonUseCase.fetchCredential(son.dni) },
                async { cudSonUseCase.execute(son.dni) },
                async { freePassUseCase.fetchSonFreePass(son) },
                async { vaccineSonInformation.fetchVaccineSonInformation() }
            )
                .awaitAll()
                .mapNotNull { (it as? Resource.Success<*>)?.data as List<CredentialRow>? }
                .flatten().let { Resource.success(it) }
        }
    }
}
