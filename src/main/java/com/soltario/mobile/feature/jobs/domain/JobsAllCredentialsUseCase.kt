/*
 * Combines the results of the three credential use cases into one flow of credential-row lists.
 * Each source runs in its own merged flow, and scan collects successful results in a map keyed by
 * source index. Because of that key, rows keep a fixed source order whichever source finishes
 * first.
 */
package com.soltario.mobile.feature.jobs.domain

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.feature.credentials.domain.usecase.ARTCredentialUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CUILCredentialUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.JobsCredentialUseCase
import com.soltario.mobile.feature.credentials.model.CredentialRow
import java.util.TreeMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.scan
import org.koin.core.annotation.Factory

@Factory
class JobsAllCredentialsUseCase(
    private val cuilCredentialUseCase: CUILCredentialUseCase,
    private val jobsCredentialUseCae: JobsCredentialUseCase,
    private val artCredentialUseCase: ARTCredentialUseCase
) : UseCase() {

    // Each source is tagged with its index so the sorted map keeps CUIL, jobs, ART order.
    fun execute(): Flow<Resource<List<CredentialRow>>> =
        merge(
            flow { emit(0 to cuilCredentialUseCase.execute()) },
            flow { emit(1 to jobsCredentialUseCae.execute()) },
            flow { emit(2 to artCredentialUseCase.execute()) }
        )
            .scan(
                initial = TreeMap<Int, List<CredentialRow>>()
            ) { map, (key, resource) ->
                if (resource is Resource.Success) {
                    // Failures and successes with null data leave the map unchanged, so that
                    // source adds no rows.
                    resource.data?.let {
                        map[key] = it
                    }
                }
                // The same map instance is returned at every step and carried into the next one.
                map
            }.map {
                // The initial empty map is emitted first as an empty success. If jobs then CUIL
                // succeed, later emissions are jobs rows, then CUIL rows followed by jobs rows.
                Resource.success(it.values.flatten())
            }
}
