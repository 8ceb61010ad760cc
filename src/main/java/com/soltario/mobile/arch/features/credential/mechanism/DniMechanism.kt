/*
 * Fetches family members from the injected service on the IO dispatcher and returns them through
 * the injected parser, with no local cache, saving or logging.
 */
package com.soltario.mobile.arch.features.credential.mechanism

import com.soltario.mobile.arch.app.commons.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DniMechanism<FamilyMembers, SonsService>(
    private val sonsService: suspend () -> Resource<FamilyMembers>,
    private val parseResponseSons: suspend (Resource<FamilyMembers>) -> Resource<SonsService>,
) {

    suspend fun execute(): Resource<SonsService> = withContext(Dispatchers.IO) {
        parseResponseSons(sonsService.invoke())
    }
}
