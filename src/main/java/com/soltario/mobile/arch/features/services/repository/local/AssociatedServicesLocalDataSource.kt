/*
 * Writes the user's associated services and default credentials into the session's stored user
 * info, and supplies a fixed banner item for the associated-services feature, each inside
 * getLocalProcess.
 */
package com.soltario.mobile.arch.features.services.repository.local

import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.features.services.domain.model.Credential
import com.soltario.mobile.arch.features.services.domain.model.Services
import com.soltario.mobile.feature.home.adapter.BannerItems
import org.koin.core.annotation.Factory

@Factory
class AssociatedServicesLocalDataSource(
    private val sessionManager: SessionManager,
) : BaseDataSource() {

    suspend fun saveServices(
        associatedServices: List<Services>,
        servicesDefault: List<Credential>?,
    ) = getLocalProcess {
        // Edits the current user info object in place and passes that same object to saveUserInfo,
        // so both fields change in one save; the edits are skipped when getUserInfo returns null.
        sessionManager.getUserInfo()?.apply {
            this.associatedServices = associatedServices
            // Keep the stored defaults when none are given
            this.servicesDefault = servicesDefault ?: sessionManager.getUserInfo()?.servicesDefault
        }.also {
            sessionManager.saveUserInfo(it)
        }

        // Success carries no data, only that the write ran.
        Resource.success(Unit)
    }

    suspend fun servicesAssociated() = getLocalProcess {
        // Returns the same banner item on every call, without reading the session.
        BannerItems.AssociateServices(2)
    }

}
