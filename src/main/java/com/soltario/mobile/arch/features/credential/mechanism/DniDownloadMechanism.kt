/*
 * Builds the family's DNI list with a QR code attached where one can be fetched. It takes family
 * members from the local source first and falls back to the remote service, saving a remote
 * success, then turns either result into the parsed members through parseResponseSons. With those
 * members it optionally updates documents when the refresh flag holds, downloads the documents and
 * requests a QR for each one that has a number. A failed member lookup or download ends the call
 * with an error Resource, while a failed QR only leaves that document as it was. Each step logs a
 * breadcrumb under one shared key.
 */
package com.soltario.mobile.arch.features.credential.mechanism

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.features.authentication.repository.FlagSupplier
import com.soltario.mobile.arch.features.dni.domain.model.DniQr
import com.soltario.mobile.feature.dni.adapter.DniItems.Dni
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The two type parameters are the raw members type and the parsed type; every data source and side
 * effect is injected as a suspend function, so this class only orders the calls and logs them.
 */
class DniDownloadMechanism<FamilyMembers, SonsService>(
    private val crashAnalyticsManager: CrashAnalyticsManager,
    private val sonsLocal: suspend () -> Resource<FamilyMembers>,
    private val sonsService: suspend () -> Resource<FamilyMembers>,
    private val saveSons: suspend (FamilyMembers) -> Unit,
    private val parseResponseSons: suspend (Resource<FamilyMembers>) -> Resource<SonsService>,
    private val downloadDocumentsService: suspend (SonsService?) -> Resource<List<Dni>>,
    private val requiredRefresh: FlagSupplier,
    private val updateDocuments: suspend (SonsService?) -> Unit,
    private val qrServices: suspend (String) -> Resource<DniQr>,
) {

    /**
     * The whole flow runs on Dispatchers.IO; each return@withContext ends the block early with
     * that Resource as the result.
     */
    suspend fun execute(): Resource<List<Dni>> = withContext(Dispatchers.IO) {
        // This one breadcrumb key is shared by every log entry in the flow.
        val mechanismException = "DNI_LIST"

        val familyMembers: Resource<SonsService> = run {
            // Any local result that is not Success, not just an Error, falls through to the remote
            // call.
            var response = sonsLocal.invoke()
            if (response is Resource.Success) {
                crashAnalyticsManager.logBreadcrumb(
                    mechanismException,
                    mapOf("message" to "Returns locally saved children")
                )
                // Local data is parsed but not saved again.
                parseResponseSons(response)
            } else {
                // Reassigning response lets the single parse call below handle both a remote
                // success and a remote error.
                response = sonsService.invoke()
                when (response) {
                    is Resource.Success -> {
                        crashAnalyticsManager.logBreadcrumb(
                            mechanismException,
                            mapOf("message" to "Satisfactory response from associated children")
                        )
                        // Only a remote success with non-null data is cached, and this happens
                        // before parsing.
                        response.data?.let { saveSons(it) }
                    }

                    is Resource.Error -> {
                        crashAnalyticsManager.logBreadcrumb(
                            mechanismException,
                            mapOf(
                                "message" to "The query for associated children failed",
                                "httpCode" to response.httpCode,
                                "httpMessage" to response.exception.message,
                            )
                        )

                        // The error still goes to parseResponseSons below, and the flow stops only
                        // if the parsed result is an Error.
                        crashAnalyticsManager.recordException(response.exception)
                    }
                }
                parseResponseSons(response)
            }
        }

        // A failed lookup returns the parsed error's httpCode and exception, and nothing is
        // downloaded.
        if (familyMembers is Resource.Error) {
            return@withContext Resource.error(familyMembers.httpCode, familyMembers.exception)
        }

        crashAnalyticsManager.logBreadcrumb(
            mechanismException,
            mapOf("message" to "Download Dni Retrieve Family Members flow success")
        )

        // Any result that is not an Error is taken as Success here; its data is passed on as it is
        // to both updateDocuments and the download.
        val familyMembersData = (familyMembers as Resource.Success).data
        // When the flag holds, updateDocuments runs before the download.
        if (requiredRefresh() as Boolean) {
            updateDocuments(familyMembersData)
        }

        val dniModels = downloadDocumentsService.invoke(familyMembersData)

        if (dniModels is Resource.Error) {
            crashAnalyticsManager.logBreadcrumb(
                mechanismException,
                mapOf(
                    "message" to "DNI loading failed from SDK",
                    "httpCode" to dniModels.httpCode,
                    "exceptionMessage" to dniModels.exception.message,
                )
            )

            // The download's own httpCode is only logged; the returned error always carries 3000
            // with the original exception.
            return@withContext Resource.error(
                3000,
                dniModels.exception
            )
        }

        crashAnalyticsManager.logBreadcrumb(
            mechanismException,
            mapOf(
                "message" to "Download Dni flow success",
                "totalDownloadedDocuments" to (dniModels as Resource.Success).data.size,
            )
        )

        var dnis = (dniModels).data

        // Documents with a number get their QR code; the rest are returned unchanged
        Resource.success(
            dnis.map { dni ->
                dni.document.documentNumber?.let { documentNumber ->
                    val dniQrRequest = qrServices(documentNumber)
                    // Only a Success replaces the document. An Error is logged and recorded, and
                    // any other result falls through to the unchanged dni below.
                    if (dniQrRequest is Resource.Success) {
                        crashAnalyticsManager.logBreadcrumb(
                            mechanismException,
                            mapOf(
                                "message" to "The QR code for the DNI was generated correctly",
                                "dni" to dni.document.documentNumber,
                                "name" to dni.document.givenName,
                                "surname" to dni.document.familyName,
                            )
                        )

                        // The new Dni keeps the same document and adds the fetched QR.
                        return@map Dni(
                            document = dni.document,
                            qr = dniQrRequest.data,
                        )
                    } else if (dniQrRequest is Resource.Error) {
                        crashAnalyticsManager.logBreadcrumb(
                            mechanismException,
                            mapOf(
                                "message" to "The DNI QR code could not be generated",
                                "dni" to dni.document.documentNumber,
                                "name" to dni.document.givenName,
                                "surname" to dni.document.familyName,
                                "httpCode" to dniQrRequest.httpCode,
                                "httpMessage" to dniQrRequest.exception.message,
                            )
                        )

                        crashAnalyticsManager.recordException(dniQrRequest.exception)
                    }

                    // A QR failure never fails the list. For example, three documents where one
                    // has no number and one gets a QR error give a list of three, with only one
                    // carrying a new QR.
                    dni
                } ?: dni
            }
        )
    }
}
