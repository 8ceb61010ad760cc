/*
 * Builds the single display row for an educational degrees credential from a Resource of it. On
 * success it reads none of the credential's fields and only keeps the credential as the row's
 * model. The row's content is a fixed sequence: spacers, a description text, a primary button, a
 * divider and a source line. On error it passes the HTTP code and exception through unchanged.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import credentials.CredentialRowFactory
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.features.credential.domain.model.EducationalDegreesCredential
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.Header
import org.koin.core.annotation.Factory

@Factory
class EducationalDegreesCredentialFactory(private val resourcesProvider: ResourcesProvider) :
    CredentialFactory<EducationalDegreesCredential>() {

    fun toCredentialRows(value: Resource<EducationalDegreesCredential>): Resource<List<CredentialRow>> {
        return when (value) {
            is Resource.Success -> {
                val element = value.data as EducationalDegreesCredential
                val header = Header(
                    icon = R.drawable.ic_educational_degrees,
                    iconColor = R.color.primaryColor,
                    titleRes = R.string.educational_degrees_credential
                )
                // The content list keeps the order of the add calls below, so the spacers sit
                // between the description, the button and the source line.
                val items = mutableListOf<CredentialRowContent>()
                items.add(CredentialRowContent.Padding16)
                items.add(
                    CredentialRowContent.Body(
                        resourcesProvider.getString(R.string.educational_degrees_credential_description)
                    )
                )
                items.add(CredentialRowContent.Padding16)
                // appendPrimaryButton adds to items itself, so calling it between the two padding
                // entries keeps the button in that position.
                CredentialRowFactory.appendPrimaryButton(R.string.educational_degrees_credential_see_credential, null, null, items)
                items.add(CredentialRowContent.Padding16)
                items.add(CredentialRowContent.Divider)
                items.add(
                    CredentialRowContent.Source(
                        resourcesProvider.getString(R.string.credential_source_data),
                        resourcesProvider.getString(R.string.educational_degrees_credential_source)
                    )
                )
                // The Item is wrapped in a one-element list, so on success this credential always
                // yields exactly one row.
                val row = CredentialRow.Item(
                    model = element,
                    header = header,
                    content = items.toList()
                )
                Resource.success(listOf(row))
            }

            is Resource.Error -> {
                Resource.error(value.httpCode, value.exception)
            }
        }
    }
}
