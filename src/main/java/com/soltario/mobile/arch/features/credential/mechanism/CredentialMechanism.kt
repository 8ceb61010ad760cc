/*
 * Decides whether to serve a stored credential, download a new one, or report that none is
 * associated, using only the function parameters supplied at construction. execute switches to
 * Dispatchers.IO and checks association, which is attempted only when tokenValidation returns
 * true. When associated, it returns a valid stored copy unless refreshForce is true, and otherwise
 * calls getCredential, which saves a successful download or falls back to the stored copy on
 * error. When not associated, it deletes any stored copy and returns a 404 error. Each branch logs
 * a "CREDENTIAL" breadcrumb.
 */
package com.soltario.mobile.arch.features.credential.mechanism

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialObject
import com.soltario.mobile.arch.features.credential.mechanism.exception.CredentialNoAssociatedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Credential is reached by an unchecked cast from CredentialObject.credentials.first(), so the
 * type argument must match what queryDatabase returns. A mismatch surfaces only where the caller
 * uses the value.
 */
class CredentialMechanism<Credential>(
    private val crashAnalyticsManager: CrashAnalyticsManager,
    private val tokenValidation: () -> Boolean,
    private val credentialType: () -> Any,
    private val refreshForce: () -> Boolean,
    private val isCredentialAssociated: suspend () -> Boolean,
    private val queryDatabase: suspend () -> CredentialObject?,
    private val networkCallCredential: suspend () -> Resource<Credential>,
    private val saveCredential: suspend (credential: Credential) -> Unit,
    private val deleteCredential: suspend () -> Unit
)  {

    suspend fun execute(): Resource<Credential> {
        return withContext(Dispatchers.IO) {

            // An invalid token skips isCredentialAssociated and counts as not associated, which
            // sends control to the branch that deletes the stored copy and returns 404.
            val isAssociated = if(tokenValidation()){
                isCredentialAssociated()
            } else {
                false
            }

            // tokenValidation is called again here rather than reusing the earlier result.
            crashAnalyticsManager.logBreadcrumb("CREDENTIAL", mapOf("message" to "Check credential associated", "associated" to isAssociated, "tokenValidation" to tokenValidation(),"credentialType" to credentialType()))

            if(isAssociated){
                val credential = queryDatabase()

                credential?.let {
                    // Example: with a valid stored copy and refreshForce true, the network is
                    // called and the stored object is passed along, so it can still be returned if
                    // the download fails.
                    return@withContext if (it.isValid() && !refreshForce()){
                        crashAnalyticsManager.logBreadcrumb("CREDENTIAL", mapOf("message" to "The download credential is valid", "credentialType" to credentialType()))
                        Resource.success(it.credentials.first() as Credential)
                    }else{
                        getCredential(it)
                    }
                } ?: run {
                    crashAnalyticsManager.logBreadcrumb("CREDENTIAL", mapOf("message" to "The credential is not downloaded", "credentialType" to credentialType()))
                    crashAnalyticsManager.logBreadcrumb("CREDENTIAL", mapOf("message" to "An attempt is made to download the credential again","credentialType" to credentialType()))
                    // With no stored record, null is passed, so a network error is returned to the
                    // caller unchanged.
                    return@withContext getCredential(null)
                }
            }else{
                // The database is read only to decide whether deletion is needed; the 404 result
                // is the same either way.
                queryDatabase()?.let {
                    crashAnalyticsManager.logBreadcrumb("CREDENTIAL", mapOf("message" to "The credential is deleted because it is no longer associated", "associated" to false,"credentialType" to credentialType()))
                    deleteCredential()
                }
                return@withContext Resource.error(404, CredentialNoAssociatedException())
            }
        }
    }

    private suspend fun getCredential(credentialObject: CredentialObject?): Resource<Credential>{
        return when(val result = networkCallCredential()){
            is Resource.Success -> {
                crashAnalyticsManager.logBreadcrumb("CREDENTIAL", mapOf("message" to "Credential downloaded successfully", "credentialType" to credentialType()))

                // saveCredential is awaited before returning, so an exception from it propagates
                // out of execute instead of the downloaded success.
                saveCredential(result.data)

                result
            }
            is Resource.Error -> {
                if(credentialObject != null){
                    crashAnalyticsManager.logBreadcrumb("CREDENTIAL", mapOf("message" to "An error occurred while updating the credential", "credentialType" to credentialType(), "httpCode" to result.httpCode,"httpMessage" to result.exception.message))
                    // A failed refresh returns the old copy wrapped as Success, so callers cannot
                    // distinguish it from a fresh download; only the breadcrumb records the
                    // httpCode.
                    Resource.success(credentialObject.credentials.first() as Credential)
                }else{
                    crashAnalyticsManager.logBreadcrumb("CREDENTIAL", mapOf("message" to "An error occurred while downloading the credential", "credentialType" to credentialType(), "httpCode" to result.httpCode,"httpMessage" to result.exception.message))
                    result
                }
            }
        }
    }
}
