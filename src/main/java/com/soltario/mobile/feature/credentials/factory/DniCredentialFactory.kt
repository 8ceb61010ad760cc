/*
 * Builds the display rows for a digital DNI credential. On success, the credential's isActivated
 * flag decides whether a see-credential button and a source block lead the list. The description,
 * request button and a change-device contact note always follow. On error, httpCode and exception
 * are passed on.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.features.credential.domain.model.DniCredential
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.Header
import org.koin.core.annotation.Factory

@Factory
class DniCredentialFactory(
    private val resourcesProvider: ResourcesProvider
): CredentialFactory<DniCredential>() {

    /**
     * On success this returns one CredentialRow.Item with the DNI header. The sequence of add
     * calls is the layout, top to bottom.
     */
    fun buildRows(value: Resource<DniCredential>): Resource<List<CredentialRow>> {
        return when (value) {
            is Resource.Success -> {
                val data = value.data as DniCredential
                val header = Header(R.drawable.ic_dni_digital, R.color.primaryColor, R.string.dni_credential)
                val rows = mutableListOf<CredentialRowContent>()
                //Header
                rows.add(CredentialRowContent.Padding8)
                // When isActivated is false, the list goes from the opening Padding8 straight to
                // the description. In that case no source line appears anywhere in the rows.
                if (data.isActivated) {
                    rows.add(CredentialRowContent.PrimaryButton(R.string.dni_credential_see_credential))
                    rows.add(CredentialRowContent.Padding16)
                    rows.add(CredentialRowContent.Divider)
                    rows.add(CredentialRowContent.Source(
                        resourcesProvider.getString(R.string.credential_source_data),
                        resourcesProvider.getString(R.string.dni_credential_source)))
                    rows.add(CredentialRowContent.Divider)
                    rows.add(CredentialRowContent.Padding16)
                }
                // Body
                rows.add(CredentialRowContent.Body(resourcesProvider.getString(R.string.dni_credential_description)))
                rows.add(CredentialRowContent.Padding16)
                // The request button is added whether or not the credential is activated.
                rows.add(CredentialRowContent.SecondaryButton(R.string.dni_credential_request_credential))
                // Footer
                rows.add(CredentialRowContent.Padding16)
                rows.add(CredentialRowContent.Divider)
                rows.add(CredentialRowContent.Padding16)
                // The contact note uses the primary color for both icon and text. It is not
                // flagged as HTML, unlike the driver licence note.
                rows.add(
                    CredentialRowContent.InformationContact(
                        text = resourcesProvider.getString(R.string.dni_credential_change_device),
                        iconColor = R.color.primaryColor,
                        textColor = R.color.primaryColor))
                rows.add(CredentialRowContent.Padding8)
                // End
                val response = listOf(CredentialRow.Item(data, header, rows))
                Resource.success(response)
            }
            is Resource.Error -> {
                // httpCode and exception pass through unchanged; only the Resource's data type
                // changes to the row list.
                Resource.error(value.httpCode, value.exception)
            }
        }
    }
}
