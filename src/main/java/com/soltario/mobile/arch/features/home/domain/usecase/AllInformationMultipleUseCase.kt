/*
 * Runs four independent use cases concurrently and merges their results into one list for the home
 * screen. Only successes carrying non-null data are kept; failed results are dropped, so the call
 * as a whole still succeeds, possibly with an empty list.
 */
package com.soltario.mobile.arch.features.home.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.features.turns.domain.usecase.TurnsUseCase
import com.soltario.mobile.feature.home.adapter.HomeItems
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.koin.core.annotation.Factory

@Factory
class AllInformationMultipleUseCase (
    private val turnsUseCase: TurnsUseCase,
    private val votingInfoUseCase: VotingInfoUseCase,
    private val advertisementsUseCase: AdvertisementsUseCase,
    private val credentialsStatusUseCase: CredentialsStatusUseCase) {

    /**
     * coroutineScope waits for all four children, and if one throws, the others are cancelled and
     * the exception propagates.
     */
    suspend fun execute(): Resource<List<HomeItems>> = coroutineScope {

        val resultList = awaitAll(
            async {
                advertisementsUseCase.execute()
            },
            async {
                turnsUseCase.execute()
            },
            async {
                votingInfoUseCase.execute()
            },
            async {
                credentialsStatusUseCase.execute()
            }
        )

        val cleanResultList: ArrayList<HomeItems> = ArrayList()

        // Only successful results with data become home items
        for (result: Resource<*> in resultList){
            if (result is Resource.Success<*>){

                // Success payloads are cast to HomeItems, so each use case is expected to return
                // one.
                val data = result.data as HomeItems?
                if (data != null){
                    cleanResultList.add(data)
                }
            }
        }

        // Sorting by viewType sets display order regardless of which call finished first, e.g.
        // viewTypes 3, 1, 2 become 1, 2, 3.
        return@coroutineScope Resource.success(cleanResultList.sortedBy { it.viewType })

    }

}
