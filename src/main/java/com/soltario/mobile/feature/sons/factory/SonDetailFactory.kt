/*
 * Turns a loaded son record into the rows the son detail list draws, as a Koin factory built on
 * CredentialFactory. The single create method maps both Resource outcomes to a Success, so callers
 * never receive an error from it: a success becomes one item row with the name as header and the
 * DNI, date and unlink button as content, and an error becomes an empty list.
 */
package com.soltario.mobile.feature.sons.factory

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.features.credential.domain.model.SonDetailCredential
import com.soltario.mobile.feature.credentials.factory.CredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.Header
import org.koin.core.annotation.Factory

/**
 * Koin builds a new instance on each injection. A success result always carries code 200 whatever
 * the incoming resource held, while an error keeps its own httpCode beside the empty list.
 */
@Factory
class SonDetailFactory : CredentialFactory<SonDetailCredential>() {

    /**
     * One item row holding the son's data; an error gives no rows.
     */
    fun create(resource: Resource<SonDetailCredential>): Resource.Success<List<CredentialRow>> = when (resource) {
        is Resource.Success -> Resource.Success(
            listOf(
                CredentialRow.Item(
                    model = resource.data,
                    header = Header(icon = R.drawable.ic_son, title = "${resource.data.name} ${resource.data.lastName}"),
                    content = listOf(
                        CredentialRowContent.Body(resource.data.dni),
                        CredentialRowContent.Body(resource.data.date),
                        // Any click on the row asks to unlink the child (SonDetailsFragment.handleClick).
                        CredentialRowContent.TertiaryButton(textRes = R.string.sons_details_dialog_action_primary)
                    )
                )
            ), 200
        )
        is Resource.Error -> Resource.Success(emptyList(), resource.httpCode)
    }
}
