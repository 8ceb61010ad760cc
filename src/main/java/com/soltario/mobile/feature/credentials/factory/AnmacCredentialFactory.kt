/*
 * Turns a Resource holding one Anmac credentials model into a single card. The card has a header
 * with a fixed title resource, then a description body between two paddings, then a primary button
 * appended by CredentialRowFactory. Errors keep their HTTP code and exception.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import credentials.CredentialRowFactory
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.features.credential.domain.model.AnmacCredentialsModel
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.Header
import org.koin.core.annotation.Factory

@Factory
class AnmacCredentialFactory(private val resourcesProvider: ResourcesProvider): CredentialFactory<AnmacCredentialsModel>() {

    fun toCredentialResource(anmacCredentials: Resource<AnmacCredentialsModel>): Resource<List<CredentialRow>> {
        return when (anmacCredentials) {
            is Resource.Success -> {
                // The whole model becomes one Item; none of its fields are read, it is only
                // attached to the row.
                val data = anmacCredentials.data

                // titleRes is passed here instead of a resolved title string, unlike the other
                // factories in this package.
                val header = Header(icon = R.drawable.ic_anmac, iconColor = R.color.primaryColor, titleRes = R.string.anmac_credential_title)

                val contentRows = buildList<CredentialRowContent> {
                    add(CredentialRowContent.Padding16.instance)
                    add(CredentialRowContent.Body(resourcesProvider.getString(R.string.anmac_credential_description)))
                    add(CredentialRowContent.Padding16.instance)

                    CredentialRowFactory.appendPrimaryButton(R.string.anmac_credential_see, null, null, this)
                }

                // Unlike the list-based factories there is no title row, so a success always
                // yields exactly one row.
                val credentialRows = listOf(CredentialRow.Item(data, header, contentRows))
                Resource.success(credentialRows)
            }
            is Resource.Error -> Resource.error(anmacCredentials.httpCode, anmacCredentials.exception)
        }
    }
}
