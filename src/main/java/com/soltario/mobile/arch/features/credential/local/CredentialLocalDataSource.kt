/*
 * Caches credentials in Paper's default book and builds other credential models from session data,
 * the DNI manager or fixed values. Saves stamp each item with the current LocalDateTime, drop any
 * existing entry for the key and write a CredentialObject holding the items, that timestamp and an
 * optional refresh time in minutes. Reads fetch that CredentialObject back by the same key, either
 * a CredentialType.type or a caller-supplied string. getVehicleDetails digs into the cached
 * VEHICLES entry, and getProcedureSymbol relies on isAssociatedCredential, which checks the
 * session user's service lists.
 */
package com.soltario.mobile.arch.features.credential.local

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.features.credential.domain.model.AnnouncementCredential
import com.soltario.mobile.arch.features.credential.domain.model.CUILCredential
import com.soltario.mobile.arch.features.credential.domain.model.DniCredential
import com.soltario.mobile.arch.features.credential.domain.model.PrescriptionCredential
import com.soltario.mobile.arch.features.credential.domain.model.ProcedureFreePassModel
import com.soltario.mobile.arch.features.credential.domain.model.ProcedureModel
import com.soltario.mobile.arch.features.credential.domain.model.ProcedureSymbolModel
import com.soltario.mobile.arch.features.credential.domain.model.VaccinesInformationCredential
import com.soltario.mobile.arch.features.credential.domain.model.VaccinesSonInformationCredential
import com.soltario.mobile.arch.features.credential.domain.model.VehicleCredential
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialObject
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import com.soltario.mobile.arch.features.dni.manager.SmartDniManager
import com.soltario.mobile.arch.features.vehicles.domain.model.MyVehiclesResponse
import com.soltario.mobile.feature.credentials.domain.factory.CredentialsStatusFactory
import io.paperdb.Book
import io.paperdb.Paper
import org.joda.time.LocalDateTime
import org.koin.core.annotation.Factory

@Factory
class CredentialLocalDataSource(
    private val smartDniManager: SmartDniManager,
    private val sessionManager: SessionManager,
    private val crashAnalyticsManager: CrashAnalyticsManager,
    private val credentialsStatusFactory: CredentialsStatusFactory
) : BaseDataSource() {

    /**
     * The CUIL falls back to idNumber when cuil is null, and names become empty strings when there
     * is no user info; lastUpdate is the build time and nothing is stored.
     */
    suspend fun getCUILCredential() = getLocalProcess {
        CUILCredential(
            name = sessionManager.userInfo?.firstName.orEmpty(),
            surname = sessionManager.userInfo?.lastName.orEmpty(),
            cuil = sessionManager.userInfo?.cuil ?: sessionManager.userInfo?.idNumber,
            lastUpdate = LocalDateTime().toString()
        )
    }

    suspend fun getCredentialExpired() = credentialsStatusFactory.getCredentialExpired()

    suspend fun saveCredential(
        item: CredentialServer,
        typeCredential: CredentialType? = null,
        durability: Int? = null,
        lastUpdate: String? = LocalDateTime().toString()
    ): Book {

        // The explicit typeCredential overrides the item's own type, so an item can be stored
        // under another type's key.
        val credentialType = typeCredential?.type ?: item.typeCredential.type

        // Removes any previous entry for the key, so the write below stores a list holding only
        // this single item.
        if (Paper.book().contains(credentialType)) {
            Paper.book().delete(credentialType)
        }

        // Mutates the caller's item so it carries the same timestamp as the wrapper; passing
        // lastUpdate = null stores null on both.
        item.lastUpdate = lastUpdate

        return Paper.book().write(
            credentialType, CredentialObject(
                credentials = listOf(item),
                lastUpdate = lastUpdate,
                refreshTimeInMinutes = durability
            )
        )
    }

    /**
     * The key is the caller's element string, and the timestamp is always the current time, unlike
     * the type-based overload.
     */
    suspend fun saveCredential(item: CredentialServer, durability: Int? = null, element: String): Book {
        val lastUpdate = LocalDateTime().toString()

        if (Paper.book().contains(element)) {
            Paper.book().delete(element)
        }

        if (Paper.book().contains(element)) {
            Paper.book().delete(element)
        }

        item.lastUpdate = lastUpdate

        return Paper.book().write(
            element, CredentialObject(
                credentials = listOf(item),
                lastUpdate = lastUpdate,
                refreshTimeInMinutes = durability
            )
        )
    }

    suspend fun getCredentials(type: CredentialType): CredentialObject? {
        return try {
            Paper.book().read<CredentialObject?>(type.type)
        } catch (e: Exception) {
            crashAnalyticsManager.logBreadcrumb(
                "getCredentials", mapOf(
                    "credentialType" to type.type,
                    "message" to e.message
                )
            )
            crashAnalyticsManager.recordException(e)
            null
        }
    }

    suspend fun getImages() = Paper.book().read<List<String>>("images").run {
        // A missing images entry yields a success holding an empty list rather than a null
        // payload.
        if (this == null) {
            Resource.success(arrayListOf<String>())
        } else {
            Resource.success(this)
        }
    }

    suspend fun saveCredentials(item: List<CredentialServer>, durability: Int? = null) {

        // An empty list does nothing: no existing entry is deleted and nothing is written.
        if (item.isNotEmpty()) {

            val lastUpdate = LocalDateTime().toString()

            item.forEach {
                it.lastUpdate = lastUpdate
            }

            // The key comes only from the first item's type, so every item is stored under it; for
            // example three items whose first has type X all land under X.
            if (Paper.book().contains(item.first().typeCredential.type)) {
                Paper.book().delete(item.first().typeCredential.type)
            }
            if (Paper.book().contains(item.first().typeCredential.type)) {
                Paper.book().delete(item.first().typeCredential.type)
            }
            Paper.book().write(
                item.first().typeCredential.type,
                CredentialObject(
                    credentials = item,
                    lastUpdate = lastUpdate,
                    refreshTimeInMinutes = durability
                )
            )
        }

    }

    suspend fun isAssociatedCredential(credentialType: CredentialType): Boolean {

        // Outside the default section, only the first associated service whose section matches
        // ignoring case is checked, and the result is true if any of its credentials has a type
        // equal to typeServer ignoring case.
        return if (credentialType.section != "default") {
            sessionManager.userInfo?.run {
                associatedServices?.run {
                    val relatedCredential = firstOrNull { it.section.equals(credentialType.section, true) }
                    relatedCredential?.run {
                        val credentials = credentials
                        credentials?.run {
                            if (isNotEmpty()) {
                                any { it.type.equals(credentialType.typeServer, true) }
                            } else {
                                // Any null link in the chain or an empty list gives false.
                                false
                            }
                        } ?: false
                    } ?: false
                } ?: false
            } ?: false
        } else {
            // The default section checks servicesDefault instead, with the same case-insensitive
            // type match.
            sessionManager.userInfo?.run {
                servicesDefault?.run {
                    if (isNotEmpty()) {
                        any { it.type.equals(credentialType.typeServer, true) }
                    } else {
                        false
                    }
                } ?: false
            } ?: false
        }
    }

    suspend fun getPrescriptionCredential() = getLocalProcess {

        // The PrescriptionCredential object itself is the result; no stored data is read.
        PrescriptionCredential

    }

    suspend fun getMyVehiclesAnnouncement() =
        getLocalProcess {
            // The announcement is built from fixed resources on every call.
            AnnouncementCredential(
                icon = R.drawable.ic_my_vehicles_announcement,
                background = R.color.color_A8CAE6,
                text = R.string.my_vehicles_announcement,
                url = "https://wa.link/example"
            )
        }

    /**
     * Whether a DNI is associated comes from smartDniManager.isDniInstalled() on each call, not from
     * the Paper cache.
     */
    suspend fun getDniCredential() = getLocalProcess {
        // lastUpdate is the build time, not a stored timestamp.
        DniCredential(
            lastUpdate = LocalDateTime().toString(),
            isActivated = smartDniManager.isDniInstalled()
        )
    }

    suspend fun getVaccines() = getLocalProcess {
        VaccinesInformationCredential

    }

    suspend fun getVaccinesSon() = getLocalProcess {
        VaccinesSonInformationCredential
    }

    suspend fun getProcedureSymbol() = getLocalProcess {
        // isProcessed mirrors whether the session user has the SYMBOL credential associated.
        ProcedureSymbolModel(isProcessed = isAssociatedCredential(CredentialType.SYMBOL))
    }

    suspend fun getProcedure() = getLocalProcess {
        ProcedureModel()
    }

    suspend fun getProcedureFreePass() = getLocalProcess {
        ProcedureFreePassModel(false)
    }

    suspend fun getVehicleDetails(vehicleId: String) =
        getCredentials(CredentialType.VEHICLES)?.credentials?.firstOrNull()?.run {
            val vehicleResponse = this as? MyVehiclesResponse
            vehicleResponse?.run {
                // Looks the vehicle up by id in results; a missing id gives the internal-query
                // error.
                vehicleResponse.results[vehicleId]?.let { vehicle ->

                    vehicle.cedulasVerdes?.onEach {
                        // lastUpdate here is the response's timestamp from when it was saved,
                        // copied onto every entry of each non-null list.
                        it.lastUpdate = lastUpdate
                    }

                    vehicle.cedulasAzules?.onEach {
                        it.lastUpdate = lastUpdate
                    }

                    vehicle.cedulasHabilitado?.onEach {
                        it.lastUpdate = lastUpdate
                    }
                    Resource.success(vehicle)
                } ?: run {
                    // Every failure path returns an error with code 500 typed as
                    // VehicleCredential.
                    Resource.error<VehicleCredential>(500, Exception("no found in internal query: $vehicleId"))
                }
            } ?: Resource.error<VehicleCredential>(500, Exception("no found in base query: $vehicleId"))
        } ?: Resource.error<VehicleCredential>(500, Exception("no found in base query: $vehicleId"))

    suspend fun getCredentials(key: String): CredentialObject? {
        // Unlike the type-based overload, exceptions from this read are not caught or logged.
        return Paper.book().read<CredentialObject?>(key)
    }

    suspend fun deleteCredential(key: String) {
        // Missing keys are ignored, so deleting twice has no effect.
        if (Paper.book().contains(key)) {
            Paper.book().delete(key)
        }
    }

    suspend fun deleteCredential(type: CredentialType) {
        if (Paper.book().contains(type.type)) {
            Paper.book().delete(type.type)
        }
    }

    suspend fun deleteCredentials(types: ArrayList<String>) {
        // Each key is removed only if present, so duplicate or unknown keys in the list are
        // harmless.
        types.forEach { p ->
            if (Paper.book().contains(p)) {
                Paper.book().delete(p)

            }
        }
    }
}
