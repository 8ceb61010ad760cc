/*
 * Combines the credential rows of many separate use cases into one list that grows as each source
 * finishes. Every source is wrapped in a one-shot flow that tags its result with a fixed index.
 * The merged flow is folded into a sorted map keyed by that index, so rows come out in index order
 * whatever the arrival order. Sources that do not end in success add nothing. Those that do add
 * their rows to every later emission.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.feature.credentials.model.CredentialRow
import java.util.TreeMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.scan
import org.koin.core.annotation.Factory

/**
 * The Koin factory annotation gives each injection a new instance.
 */
@Factory
class AllCredentialsUseCase(
    private val nauticalCredentialUseCase: NauticalCredentialUseCase,
    private val cmaCredentialUseCase: CmaCredentialUseCase,
    private val criminalRecordsCredentialUseCase: CriminalRecordsCredentialUseCase,
    private val driverLicenseUseCase: DriverLicenseUseCase,
    private val cudUseCase: CUDUseCase,
    private val publicLawyersCABAUseCase: PublicLawyersCABAUseCase,
    private val publicLawyersGBAUseCase: PublicLawyersGBAUseCase,
    private val dniCredentialUseCase: DNICredentialUseCase,
    private val symbolCredentialUseCase: SymbolCredentialUseCase,
    private val freePassUseCase: FreePassUseCase,
    private val medicalLicensesCredentialUseCase: MedicalLicensesCredentialUseCase,
    private val educationalDegreesUseCase: EducationalDegreesUseCase,
    private val anmacUseCase: AnmacUseCase,
    private val credentialPrefectureUseCase: CredentialPrefectureUseCase,
    private val credentialNotaryCABAUseCase: CredentialNotaryCABAUseCase,
    private val credentialEnacomUseCase: CredentialEnacomUseCase,
    private val credentialEnacomRafUseCase: CredentialEnacomRafUseCase
) : UseCase() {

    /**
     * Returns a flow of successful resources only; a source that yields no success simply never
     * shows up in the list. The dispatchCaches flag is forwarded to every source except the DNI,
     * BAC and CUD ones, whose calls take no arguments here.
     */
    fun execute(dispatchCaches: Boolean): Flow<Resource<List<CredentialRow>>> {
        // merge collects all the inner flows concurrently, so the slowest source no longer holds
        // back the others. Each result is paired with its index so scan can place it.
        val data = merge(
            flow { emit(IDX_DNI to dniCredentialUseCase.execute()) },
            flow { emit(IDX_BAC to criminalRecordsCredentialUseCase.fetchCredential()) },
            flow { emit(IDX_CUD to cudUseCase.execute()) },
            flow { emit(IDX_FREE_PASS to freePassUseCase.execute(dispatchCaches)) },
            flow { emit(IDX_DRIVER_LICENSE to driverLicenseUseCase.execute(dispatchCaches)) },
            flow { emit(IDX_CREDENTIAL_PREFECTURE to credentialPrefectureUseCase.fetchCredential(dispatchCaches)) },
            flow { emit(IDX_CREDENTIAL_NOTARY_CABA to credentialNotaryCABAUseCase.fetchCredential(dispatchCaches)) },
            flow { emit(IDX_CREDENTIAL_ENACOM to credentialEnacomUseCase.fetchCredential(dispatchCaches)) },
            flow { emit(IDX_MEDICAL_LICENSES_CREDENTIAL to medicalLicensesCredentialUseCase.fetchLicenses(true, dispatchCaches)) },
            flow { emit(IDX_SYMBOL to symbolCredentialUseCase.fetchSymbolCredential(hideOtherCredentials = true, dispatchCaches)) },
            flow { emit(IDX_NAUTICAL to nauticalCredentialUseCase.execute(dispatchCaches)) },
            flow { emit(IDX_CMA to cmaCredentialUseCase.execute(withPhoto = true, dispatchCaches)) },
            flow { emit(IDX_LAWYERS_CABA to publicLawyersCABAUseCase.fetchPublicLawyersCaba(dispatchCaches)) },
            flow { emit(IDX_LAWYERS_GBA to publicLawyersGBAUseCase.fetchPublicLawyersGba(dispatchCaches)) },
            flow { emit(IDX_EDUCATIONAL_DEGREES to educationalDegreesUseCase.execute(dispatchCaches)) },
            flow { emit(IDX_ANMAC to anmacUseCase.execute(dispatchCaches)) },
            flow { emit(IDX_CREDENTIAL_ACTION_RAF to credentialEnacomRafUseCase.fetchCredential(dispatchCaches)) }
        ).scan(TreeMap<Int, List<CredentialRow>>()) { acc, (index, value) ->
            // Build the tree map incrementally
            when (value) {
                is Resource.Success -> (value.data as List<CredentialRow>?)?.run { acc[index] = this }
                else -> Unit // we do not add anything to the accumulated map
            }
            // The same TreeMap instance is updated and re-emitted each time, so every emission
            // holds all results gathered so far rather than only the newest one.
            acc
        }
        // scan first emits its empty seed, so collectors get success(emptyList()) before any
        // source answers. Flattening follows key order. If ANMAC (15) arrives before DNI (0), the
        // list is DNI rows followed by ANMAC rows.
        return data.map { Resource.success(it.values.flatten()) }
    }

    /**
     * These indices are both the map keys and the display order of each source's rows in the
     * combined list.
     */
    private companion object {

        private const val IDX_DNI = 0
        private const val IDX_BAC = 1
        private const val IDX_CUD = 2

        private const val IDX_FREE_PASS = 3

        private const val IDX_DRIVER_LICENSE = 4

        private const val IDX_CREDENTIAL_PREFECTURE = 5

        private const val IDX_CREDENTIAL_NOTARY_CABA = 6

        private const val IDX_CREDENTIAL_ENACOM = 7

        private const val IDX_MEDICAL_LICENSES_CREDENTIAL = 8

        private const val IDX_SYMBOL = 9

        private const val IDX_NAUTICAL = 10

        private const val IDX_CMA = 11

        private const val IDX_LAWYERS_CABA = 12

        private const val IDX_LAWYERS_GBA = 13

        private const val IDX_EDUCATIONAL_DEGREES = 14

        private const val IDX_ANMAC = 15

        /**
         * Highest index, so these rows always come last once present.
         */
        private const val IDX_CREDENTIAL_ACTION_RAF = 16

    }

}
