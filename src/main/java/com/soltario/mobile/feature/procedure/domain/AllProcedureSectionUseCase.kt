/*
 * Runs four procedure use cases concurrently in one coroutine scope and waits for all of them. It
 * keeps only successful results, joins their lists into one and returns that list as a success.
 */
package com.soltario.mobile.feature.procedure.domain

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.feature.credentials.domain.usecase.ProcedureFreePassUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.ProcedureSubsidyApplicationUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.ProcedureSymbolUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.ProcedureUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.koin.core.annotation.Factory

/**
 * Koin creates a new instance for each injection request.
 */
@Factory
class AllProcedureSectionUseCase(
    private val procedureUseCase: ProcedureUseCase,
    private val procedureSymbolUseCase: ProcedureSymbolUseCase,
    private val procedureFreePassUseCase: ProcedureFreePassUseCase,
    private val procedureSubsidyApplicationUseCase: ProcedureSubsidyApplicationUseCase
) : UseCase() {
    // Loads every procedure source in parallel and merges the lists of the successful ones.
    suspend fun execute() =

        coroutineScope {
            // awaitAll returns results in argument order, so the merged list runs from main
            // procedures through subsidy applications and symbols to free passes. A thrown
            // exception cancels the other calls and propagates.
            awaitAll(
                async { procedureUseCase.execute() },
                async { procedureSubsidyApplicationUseCase.execute() },
                async { procedureSymbolUseCase.execute() },
                async { procedureFreePassUseCase.execute() },
            )
                .mapNotNull { (it as? Resource.Success<*>)?.data as List<*>? }
                .flatten()
                .let {
                    // If no call succeeds, the result is still a success holding an empty list.
                    Resource.success(it)
                }
        }
}
