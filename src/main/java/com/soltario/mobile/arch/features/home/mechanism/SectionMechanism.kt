/*
 * Gates a home section through injected suspend callbacks, all run on the IO dispatcher. If allow
 * is false, the fetcher result is returned at once. Otherwise a valid local section object, or
 * failing that a successful afterAllow result, must pass allowCondition before fetcher runs, and a
 * refusal yields a 500 error.
 */
package com.soltario.mobile.arch.features.home.mechanism

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.features.home.domain.model.SectionObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SectionMechanism(
    private val allow: suspend () -> Boolean,
    private val fetcher: suspend () -> Any?,
    private val conditionLive: suspend () -> SectionObject?,
    private val allowCondition: suspend (Any?) -> Boolean,
    private val afterAllow: suspend () -> Resource<*>,
    private val firstTime: suspend (Any?) -> Any?,
) {

    suspend fun execute(): Resource<*> {
        return withContext(Dispatchers.IO) {
            /** Should check section is enable **/
            if (!allow()) {
                /** Maybe return only a render **/
                return@withContext Resource.success(fetcher())
            }

            /** Check locale credential **/
            conditionLive()?.let { sectionObject ->
                if (sectionObject.isValid()) {
                    // A valid local object skips the remote call entirely. A null or invalid one
                    // falls through to afterAllow.
                    if (allowCondition(sectionObject.credentialServer)){
                        return@withContext Resource.success(fetcher())
                    }

                    return@withContext Resource.error(500, Exception("No allow section"))
                }
            }

            when (val resource = afterAllow()) {
                is Resource.Success -> {
                    val data = resource.data
                    // firstTime runs on every successful result before the permission check, and
                    // its return value is ignored.
                    firstTime(data)
                    /** Calculate if user allow section **/
                    if (allowCondition(data)) {
                        /** Return a new render **/
                        return@withContext Resource.success(fetcher())
                    }

                    return@withContext Resource.error(500, Exception("No allow section"))
                }
                is Resource.Error -> {
                    // Remote errors keep their own HTTP code, while a denied section always uses
                    // 500.
                    return@withContext Resource.error(resource.httpCode, resource.exception)
                }
            }
        }
    }
}
