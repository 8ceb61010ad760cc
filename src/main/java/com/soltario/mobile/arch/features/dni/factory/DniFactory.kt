/*
 * Maps a loaded list of ID documents to adapter items so that the list is never empty. An empty
 * success and any error both produce a single DniItems.Empty carrying index. Errors also leave a
 * breadcrumb and keep their exception and code.
 */
package com.soltario.mobile.arch.features.dni.factory

import com.soltario.mobile.arch.app.commons.Mapper
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.feature.dni.adapter.DniItems
import org.koin.core.annotation.Factory

@Factory
class DniFactory(
    private val crashAnalyticsManager: CrashAnalyticsManager,
) : Mapper<List<DniItems.Dni>, List<DniItems>>() {
    /**
     * index is used only inside the placeholder. A success with no documents and index 2 gives
     * [Empty(2)].
     */
    fun mapDniList(resource: Resource<List<DniItems.Dni>>, index: Int): Resource<List<DniItems>> {
        return when (resource) {
            is Resource.Success -> {
                if (resource.data.isEmpty()) {
                    Resource.success(mutableListOf<DniItems>(DniItems.Empty(index)))
                } else {
                    // Dni items are copied into a new mutable list typed as DniItems, with no
                    // placeholder added.
                    Resource.success(resource.data.toMutableList<DniItems>())
                }
            }

            is Resource.Error -> {
                // The DNI_LIST breadcrumb logs the code and exception message. Unlike the detail
                // factory, no exception is recorded.
                val breadcrumbMessage = mapOf<String, Any?>(
                    "message" to "Dni List flow error",
                    "httpCode" to resource.httpCode,
                    "httpMessage" to resource.exception.message,
                )
                crashAnalyticsManager.logBreadcrumb("DNI_LIST", breadcrumbMessage)
                // The error carries the placeholder as its data, so the screen still gets one item
                // to show.
                Resource.Error(
                    resource.exception,
                    resource.httpCode,
                    mutableListOf<DniItems>(DniItems.Empty(index))
                )
            }
        }
    }
}
