/*
 * Wraps an announcement credential in a single Announcement row. The icon and background come
 * straight from the credential, and the text is resolved from a string resource id. Errors keep
 * their HTTP code and exception.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.features.credential.domain.model.AnnouncementCredential
import com.soltario.mobile.arch.features.credential.domain.model.CredentialModel
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class MyVehiclesAnnouncementFactory(
    val resourcesProvider: ResourcesProvider
) : CredentialFactory<AnnouncementCredential>() {

    fun buildRows(value: Resource<AnnouncementCredential>): Resource<List<CredentialRow>> {
        when (value) {
            is Resource.Success -> {
                val list = mutableListOf<CredentialRow>()
                // The same object is cast twice: as CredentialModel for the row's model and as
                // AnnouncementCredential to read its fields.
                val model = value.data as CredentialModel
                val credential = value.data as AnnouncementCredential
                val icon = credential.icon
                // credential.text is a resource id, so it is turned into display text here, while
                // icon and background are passed on as they are.
                val text = resourcesProvider.getString(credential.text)
                val background = credential.background

                list.add(
                    CredentialRow.Announcement(
                        model,
                        icon,
                        text,
                        background
                    )
                )

                // The list always holds exactly one Announcement row.
                return Resource.success(list)
            }
            is Resource.Error -> {
                return Resource.error(value.httpCode, value.exception)
            }
        }
    }
}
