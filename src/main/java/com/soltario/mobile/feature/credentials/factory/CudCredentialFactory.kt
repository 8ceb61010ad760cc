/*
 * Builds the display rows for a disability-certificate credential. buildRows unwraps a Resource.
 * On success it lays out a QR block, a state and renewal pair, two identity pairs, two buttons and
 * the data source. On error it passes on httpCode and exception. Whether the state reads current
 * or expired depends on the expiration date, checked through the inherited isAfterNow.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.DateFormatter
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.app.extentions.capitalizeWords
import com.soltario.mobile.arch.features.credential.domain.model.CudCredential
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.Header
import org.joda.time.LocalDateTime
import org.koin.core.annotation.Factory

@Factory
class CudCredentialFactory(
    private val resourcesProvider: ResourcesProvider
) : CredentialFactory<CudCredential>() {

    /**
     * On success this returns a one-element list holding a CredentialRow.Item with the certificate
     * header. Rows are added in display order, so moving an add call moves that row on screen.
     */
    fun buildRows(value: Resource<CudCredential>): Resource<List<CredentialRow>> {
        return when (value) {
            is Resource.Success -> {
                val data = value.data as CudCredential
                val header = Header(R.drawable.ic_cud, R.color.primaryColor, R.string.unique_disability_certificate)
                val rows = mutableListOf<CredentialRowContent>()
                //Header
                rows.add(CredentialRowContent.QR(LocalDateTime(data.lastUpdate), data.qr))
                // Body
                rows.add(CredentialRowContent.Padding16)
                // A space in the expiration text is replaced by T before parsing. The same
                // converted string also goes to formatInputDate for the renewal column, so the
                // parser and the formatter both see one format.
                val expirationDate = data.fechaVencimiento.replace(" ", "T")
                // isActive sets three things in the state column at once: the text, the icon and
                // the text color. So current is always paired with the valid icon and color, and
                // expired with the invalid ones.
                val isActive = isAfterNow(DateFormatter.parseLocalDateTime(expirationDate))
                rows.add(CredentialRowContent.DoubleColumn(
                    left = CredentialRowContent.Column(
                        title = R.string.state,
                        description = resourcesProvider.getString(if (isActive) R.string.state_current else R.string.state_expired),
                        icon =  if (isActive) R.drawable.ic_valid else R.drawable.ic_invalid,
                        textColor =  if (isActive) R.color.color_38B76F else R.color.color_DF3F2C
                    ),
                    right = CredentialRowContent.Column(R.string.renewal, DateFormatter.formatInputDate(expirationDate))
                ))
                rows.add(CredentialRowContent.Padding8)
                // DNI and certificate numbers are shown exactly as received, with no formatting.
                rows.add(CredentialRowContent.DoubleColumn(
                    left = CredentialRowContent.Column(R.string.dni_number, data.numeroDni),
                    right = CredentialRowContent.Column(R.string.unique_disability_certificate_number, data.numeroCud)
                ))
                rows.add(CredentialRowContent.Padding8)
                // Name and surname go through capitalizeWords before display.
                rows.add(CredentialRowContent.DoubleColumn(
                    left = CredentialRowContent.Column(R.string.name, data.nombre.capitalizeWords()),
                    right = CredentialRowContent.Column(R.string.surname, data.apellido.capitalizeWords())
                ))
                rows.add(CredentialRowContent.Padding16)
                rows.add(CredentialRowContent.PrimaryButton(R.string.see_credential))
                rows.add(CredentialRowContent.SecondaryButton(R.string.unique_disability_certificate_download))
                rows.add(CredentialRowContent.Padding16)
                rows.add(CredentialRowContent.Divider)
                rows.add(CredentialRowContent.Source(
                    resourcesProvider.getString(R.string.credential_source_data),
                    resourcesProvider.getString(R.string.unique_disability_certificate_source)
                ))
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
