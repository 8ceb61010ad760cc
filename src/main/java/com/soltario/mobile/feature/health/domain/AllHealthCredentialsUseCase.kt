/*
 * Gathers health credential rows from eight sources into one list that grows as results arrive.
 * Each source call runs in its own single-emission flow tagged with a fixed index, and merge
 * collects them concurrently. scan stores each successful list in a TreeMap under its index. map
 * flattens the map's values in ascending key order and wraps them as a success. Because scan first
 * emits its empty seed, the first value is a success with an empty list.
 */
package com.soltario.mobile.feature.health.domain

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CannabisUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.Covid19UseCase
import com.soltario.mobile.feature.credentials.domain.usecase.MedicalCoverageUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.MedicalPrescriptionUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.MedullaDonationUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.OrganDonationUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.TransplantedUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.VaccineInformation
import com.soltario.mobile.feature.credentials.model.CredentialRow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.scan
import org.koin.core.annotation.Factory
import java.util.TreeMap

@Factory
class AllHealthCredentialsUseCase(
  private val organDonationUseCase: OrganDonationUseCase,
  private val medullaDonationUseCase: MedullaDonationUseCase,
  private val medicalCoverageUseCase: MedicalCoverageUseCase,
  private val transplantedUseCase: TransplantedUseCase,
  private val covid19UseCase: Covid19UseCase,
  private val vaccineInformation: VaccineInformation,
  private val cannabisUseCase: CannabisUseCase,
  private val medicalPrescriptionUseCase: MedicalPrescriptionUseCase,
) : UseCase() {
  // Results are keyed by source index so the flattened list keeps a fixed order
  fun execute(): Flow<Resource<List<CredentialRow>>> =
    merge(
      flow { emit(0 to medicalCoverageUseCase.execute()) },
      flow { emit(1 to medicalPrescriptionUseCase.fetchPrescription()) },
      flow { emit(2 to covid19UseCase.fetchCredential()) },
      flow { emit(3 to cannabisUseCase.execute()) },
      flow { emit(4 to transplantedUseCase.fetchTransplanted()) },
      flow { emit(5 to organDonationUseCase.execute()) },
      flow { emit(6 to medullaDonationUseCase.fetchDonation()) },
      flow { emit(7 to vaccineInformation.fetchVaccineInformation()) },
    ).scan(TreeMap<Int, List<CredentialRow>>()) { acc, (index, resource) ->
      if (resource is Resource.Success<*>) {
        // Non-success resources and successes with null data add nothing to the map, so that
        // source's slot stays empty.
        val credentialsRows = resource.data as List<CredentialRow>?
        if (credentialsRows != null) {
          // For example, if index 5 arrives before index 0, the flattened list still puts index
          // 0's rows first.
          acc[index] = credentialsRows
        }
      }
      // The same map is passed on each time, and the map step copies its rows into a new list at
      // every emission.
      acc
    }.map { acc -> Resource.success(acc.values.flatten()) }
}
