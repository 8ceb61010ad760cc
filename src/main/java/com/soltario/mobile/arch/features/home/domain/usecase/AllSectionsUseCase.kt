package com.soltario.mobile.arch.features.home.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.feature.home.content.SectionContent

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import org.koin.core.annotation.Factory

/**
 * Koin builds a new instance on each injection, so this holds no state between calls. The result
 * is always a success, even if every section fails, and then holds an empty list.
 */
@Factory
class AllSectionsUseCase(
    val documentsUseCase: DocumentsUseCase,
    val vehiclesUseCase: VehiclesUseCase,
    val healthUseCase: HealthUseCase,
    val jobsUseCase: JobsUseCase,
    val chargesUseCase: ChargesUseCase,
    val turnsUseCase: TurnsUseCase,
    val procedureUseCase: ProcedureUseCase,
    val sonsUseCase: SonsUseCase
) {
    /**
     * Fetches all sections content in parallel.
     * Returns a Resource containing a list of all successfully loaded section contents,
     * sorted by section order.
     * If any section fails to load, it will be omitted from results.
     *
     * @return Resource containing list of SectionContent
     */
    suspend fun execute(): Resource<List<SectionContent>> = coroutineScope {
        // Launch parallel fetches for all sections
        val deferredDocuments = async { documentsUseCase.repository.getDocuments() }
        // Every fetch starts before any is awaited, so the total wait is set by the slowest
        // section rather than the sum of all eight.
        val deferredVehicles = async { vehiclesUseCase.sectionsRepository.getVehicles() }
        val deferredHealth = async { healthUseCase.repository.getHealth() }
        val deferredJobs = async { jobsUseCase.sectionsRepository.getJobs() }
        val deferredCharges = async { chargesUseCase.repository.getCharges() }
        val deferredTurns = async { turnsUseCase.sectionsRepository.getTurns() }
        val deferredProcedure = async { procedureUseCase.sectionsRepository.getProcedure() }
        // A non-Success Resource is dropped, but an exception thrown here fails awaitAll, cancels
        // the other fetches and escapes execute.
        val deferredSons = async { sonsUseCase.sectionsRepository.getSons() }

        // Collect all results
        val results = awaitAll(
            deferredDocuments,
            deferredVehicles,
            deferredHealth,
            deferredJobs,
            deferredCharges,
            deferredTurns,
            deferredProcedure,
            deferredSons
        )

        // Extract successful SectionContent data
        val loadedSections = results.mapNotNull { resource ->
            when (resource) {
                is Resource.Success -> resource.data as SectionContent?
                else -> null
            }
        }

        // Return sections sorted by order
        Resource.success(loadedSections.sortedBy { it.section.order })
    }
}
