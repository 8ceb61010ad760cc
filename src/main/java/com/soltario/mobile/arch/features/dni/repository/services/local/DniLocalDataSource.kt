/*
 * Converts DNI service results into Resource values for the app. parseResponseSons runs inside
 * BaseDataSource.getLocalProcess and builds a family list from the session user plus any children
 * carried by a successful result. The companion functions keep no state. They map the
 * activation-status and device-change responses to success or error, and they check codes carried
 * in the response body as well as the transport result.
 */
package com.soltario.mobile.arch.features.dni.repository.services.local

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.features.dni.domain.model.DniActivationCodeResponse
import com.soltario.mobile.arch.features.dni.domain.model.DniDeleteResponse
import com.soltario.mobile.arch.features.dni.domain.model.FamilyMember
import com.soltario.mobile.arch.features.sons.domain.model.Sons
import org.koin.core.annotation.Factory

@Factory
class DniLocalDataSource(val resourcesProvider: ResourcesProvider, val sessionManager: SessionManager) : BaseDataSource() {

    /**
     * Each user field falls back to an empty string when there is no session user. removePrefix
     * strips only one leading zero, so "0012" becomes "012".
     */
    suspend fun parseResponseSons(resource: Resource<*>): Resource<List<FamilyMember>> {
        return getLocalProcess {
            // The logged-in user always comes first, followed by their children
            val familyMembers = mutableListOf(
                FamilyMember(
                    resourcesProvider.getString(R.string.DNI),
                    sessionManager.getUserInfo()?.dniNumber?.removePrefix("0") ?: "",
                    sessionManager.getUserInfo()?.firstName ?: "",
                    sessionManager.getUserInfo()?.lastName ?: ""
                )
            )
            // An Error result is dropped, so the list then holds only the session user.
            when (resource) {
                is Resource.Error -> Unit
                is Resource.Success -> {
                    // Precondition: a Success must carry Sons, because the cast fails for any
                    // other payload. Children keep their dni as received, with no zero trimming.
                    val sons = (resource.data as Sons).children.map {
                        FamilyMember(
                            resourcesProvider.getString(R.string.DNI),
                            it.dni,
                            it.name,
                            it.lastName
                        )
                    }
                    // Children follow the user, in the order the response lists them.
                    familyMembers.addAll(sons)
                }
            }
            return@getLocalProcess familyMembers
        }
    }

    companion object {
        /**
         * A transport Success alone is not enough, because the body code must also equal 200.
         */
        suspend fun parseCheckStatusDni(resource: Resource<DniActivationCodeResponse>): Resource<Boolean> {
            return when (resource) {
                is Resource.Success -> {
                    if (resource.data.code == 200) {
                        Resource.success(true)
                    }
                    else {
                        // The body code is used before the HTTP code, so HTTP 200 with body code
                        // 409 gives an error with 409. A null body code falls back to the HTTP
                        // code, and a null message becomes an empty one.
                        Resource.error(resource.data.code ?: resource.httpCode, Exception(resource.data.message ?: ""))
                    }
                }
                is Resource.Error -> {
                    // The HTTP code and the exception pass through unchanged.
                    Resource.error(resource.httpCode, resource.exception)
                }
            }
        }

        /**
         * Takes an unwrapped body rather than a Resource, so callers must unwrap the network
         * result first.
         */
        suspend fun parseDniChangeDevice(response: DniDeleteResponse): Resource<DniDeleteResponse> {
            return when {
                // Any one condition is enough: status false, success false and code 200 still
                // succeeds. Otherwise the error code defaults to 400, and errorDescription is used
                // before message.
                response.status || response.success || response.code == 200 -> {
                    Resource.success(response)
                }
                else -> Resource.error(response.code ?: 400, Exception(response.errorDescription ?: response.message))
            }
        }
    }
}
