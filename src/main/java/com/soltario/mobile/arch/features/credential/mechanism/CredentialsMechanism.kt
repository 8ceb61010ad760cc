/*
 * Decides whether a credential comes from local storage or the server, or is refused because it is
 * no longer associated. execute checks the association, and reads the stored CredentialObject. It
 * then either deletes that copy and fails, returns it, or hands off to getCredential.
 * getCredential downloads the credential and saves it, and falls back to the stored copy when the
 * download fails. All storage, network and policy decisions come from the constructor lambdas, and
 * each branch leaves a crash-analytics breadcrumb.
 */
package com.soltario.mobile.arch.features.credential.mechanism

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialObject
import com.soltario.mobile.arch.features.credential.mechanism.exception.CredentialNoAssociatedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The class keeps no state of its own beyond these lambdas; credentialType is read only as a
 * breadcrumb label.
 */
class CredentialsMechanism<Credential>(
    private val crashAnalyticsManager: CrashAnalyticsManager,
    private val tokenValidation: () -> Boolean,
    private val credentialType: () -> Any,
    private val refreshForce: () -> Boolean,
    private val isCredentialAssociated: suspend () -> Boolean,
    private val queryDatabase: suspend () -> CredentialObject?,
    private val networkCallCredential: suspend () -> Resource<Credential>,
    private val saveCredential: suspend (Credential) -> Unit,
    private val deleteCredential: suspend () -> Unit,
) {

    /**
     * Runs on Dispatchers.IO; tokenValidation is invoked once for the decision and again for the
     * breadcrumb.
     */
    suspend fun execute(): Resource<Credential> = withContext(Dispatchers.IO) {
        // We obtain if we have the Credential associated on the server
        val associated = if (tokenValidation()) isCredentialAssociated() else false
        crashAnalyticsManager.logBreadcrumb(
            "CREDENTIAL",
            mapOf(
                "message" to "Check credential associated",
                "associated" to associated,
                "tokenValidation" to tokenValidation(),
                "credentialType" to credentialType()
            )
        )
        // Read before the association branch because a stored copy must also be found in order to
        // delete it when unassociated.
        val credentialObject: CredentialObject? = queryDatabase()
        if (!associated) {
            if (credentialObject != null) {

                crashAnalyticsManager.logBreadcrumb(
                    "CREDENTIAL",
                    mapOf(
                        "message" to "Credential delete",
                        "associated" to associated,
                        "credentialType" to credentialType()
                    )
                )

                // Delete the stored credential when the association is removed
                deleteCredential()
            }
            // Returned whether or not anything was deleted; for example, tokenValidation false
            // makes associated false, so even a valid stored credential yields this 404 error.
            return@withContext Resource.error(404, CredentialNoAssociatedException())
        }

        return@withContext if (credentialObject != null) {
            // A true refreshForce skips the stored copy even when isValid() holds, forcing a
            // download.
            if (credentialObject.isValid() && !refreshForce()) {
                // If the credential is valid and without the refresh need forced
                crashAnalyticsManager.logBreadcrumb(
                    "CREDENTIAL",
                    mapOf(
                        "message" to "The download credential is valid",
                        "credentialType" to credentialType()
                    )
                )
                // Return the stored credentials
                Resource.success(credentialObject.credentials as Credential)
            } else {
                // Passing the stored object lets getCredential fall back to it if the download
                // fails.
                getCredential(credentialObject) // will download server and update BBDD
            }
        } else {
            crashAnalyticsManager.logBreadcrumb(
                "CREDENTIAL",
                mapOf(
                    "message" to "The credential is not downloaded",
                    "credentialType" to credentialType()
                )
            )

            //  There are no credentials in the database downloaded
            crashAnalyticsManager.logBreadcrumb(
                "CREDENTIAL",
                mapOf(
                    "message" to "An attempt is made to download the credential again",
                    "credentialType" to credentialType()
                )
            )

            // Download credential from server
            getCredential(null)
        }
    }

    /**
     * credentialObject is the fallback copy; null means a failed download is returned to the
     * caller as is.
     */
    private suspend fun getCredential(credentialObject: CredentialObject?): Resource<Credential> {

        val resource = networkCallCredential()

        return when (resource) {

            is Resource.Success -> {

                crashAnalyticsManager.logBreadcrumb(
                    "CREDENTIAL",
                    mapOf(
                        "message" to "Credential server downloaded successfully",
                        "credentialType" to credentialType()
                    )
                )

                // Saved before returning, so the next execute finds it through queryDatabase.
                saveCredential(resource.data)

                resource

            }
            is Resource.Error -> {

                // The stored copy is returned as a success here even if its isValid() was false,
                // because an invalid or forced-refresh credential also reaches this path.
                if (credentialObject != null) {

                    crashAnalyticsManager.logBreadcrumb(
                        "CREDENTIAL",
                        mapOf(
                            "message" to "An error occurred while updating the credential",
                            "credentialType" to credentialType(),
                            "httpCode" to resource.httpCode,
                            "httpMessage" to resource.exception.message,
                        )
                    )

                    // Fall back to the stored credentials
                    Resource.success(credentialObject.credentials as Credential)
                } else {

                    crashAnalyticsManager.logBreadcrumb(
                        "CREDENTIAL",
                        mapOf(
                            "message" to "An error occurred while downloading the credential",
                            "credentialType" to credentialType(),
                            "httpCode" to resource.httpCode,
                            "httpMessage" to resource.exception.message,
                        )
                    )

                    // The original error is passed on unchanged, keeping its httpCode and
                    // exception.
                    resource
                }
            }
        }
    }
}
