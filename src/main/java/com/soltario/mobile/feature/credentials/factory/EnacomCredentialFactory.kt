/*
 * Builds the single display row for an ENACOM credential from a Resource of it. On success it lays
 * out an optional QR block and a state block, then the document and certificate numbers, name,
 * category, a button and the ministry source line. On error it forwards the HTTP code and
 * exception. The state block depends on fechaVto. A non-blank date is parsed to decide between
 * current and expired, and it is shown beside the formatted date. A missing or blank date always
 * shows the current state alone.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import credentials.CredentialRowFactory
import com.soltario.mobile.arch.app.DateFormatter
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.app.extentions.capitalizeWords
import com.soltario.mobile.arch.features.credential.domain.model.EnacomCredential
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Column
import com.soltario.mobile.feature.credentials.model.Header
import org.joda.time.LocalDateTime
import org.koin.core.annotation.Factory

@Factory
class EnacomCredentialFactory(
    private val resourcesProvider: ResourcesProvider
) : CredentialFactory<EnacomCredential>() {

    fun toCredentialRows(value: Resource<EnacomCredential>): Resource<List<CredentialRow>> {
        return when (value) {
            is Resource.Success -> {
                val element = value.data
                val header = Header(
                    icon = R.drawable.ic_enacom,
                    iconColor = R.color.primaryColor,
                    titleRes = R.string.enacom_credential_title
                )
                val items = mutableListOf<CredentialRowContent>()
                items.add(CredentialRowContent.Padding8)
                (value.data as EnacomCredential).imagenQr?.also {
                    CredentialRowFactory.appendQrRow(LocalDateTime(value.data.lastUpdate), it, items)
                }
                items.add(CredentialRowContent.Padding16)
                // Null collapses to "", so the blank checks below cover both a missing date and an
                // empty one.
                val expiryDate = value.data.fechaVto ?: ""
                // A blank date is not parsed; the result is only used when the date is not blank.
                val isCurrent = expiryDate.isNotBlank() && CredentialFactory.isAfterNow(DateFormatter.parseLocalDateTime(expiryDate))
                // With a non-blank date, isCurrent true gives the current text, ic_valid and
                // color_38B76F. False gives the expired text, ic_invalid and color_DF3F2C. In both
                // cases the right column shows the date reformatted as dd/MM/yyyy.
                if (expiryDate.isNotBlank()) {
                    items.add(
                        CredentialRowContent.DoubleColumn(
                            left = Column(
                                description = resourcesProvider.getString(
                                    if (isCurrent) R.string.state_current else R.string.state_defeated
                                ),
                                title = R.string.state,
                                icon = if (isCurrent) R.drawable.ic_valid else R.drawable.ic_invalid,
                                textColor = if (isCurrent) R.color.color_38B76F else R.color.color_DF3F2C
                            ),
                            right = Column(
                                description = DateFormatter.formatInputDate(expiryDate, "dd/MM/yyyy"),
                                title = R.string.expiry_date
                            )
                        )
                    )
                } else {
                    // Without an expiry date the credential is shown as current, with no date
                    // column next to it.
                    items.add(
                        Column(
                            description = resourcesProvider.getString(R.string.state_current),
                            title = R.string.state,
                            icon = R.drawable.ic_valid,
                            textColor = R.color.color_38B76F
                        )
                    )
                }
                items.add(CredentialRowContent.Padding16)
                items.add(
                    CredentialRowContent.DoubleColumn(
                        left = Column(R.string.dni_number, value.data.nroDocumento?.capitalizeWords() ?: ""),
                        right = Column(R.string.enacom_credential_certificate_number, "${value.data.certificadoNro ?: ""}")
                    )
                )
                items.add(CredentialRowContent.Padding16)
                // Name and category are two full-width columns with no spacer between them.
                items.add(Column(R.string.enacom_credential_last_and_name, value.data.razonSocial?.capitalizeWords() ?: ""))
                items.add(Column(R.string.enacom_credential_category, value.data.nombreCategoria?.capitalizeWords() ?: ""))
                items.add(CredentialRowContent.Padding16)
                // appendPrimaryButton adds the button directly into items, between the two
                // surrounding spacers.
                CredentialRowFactory.appendPrimaryButton(R.string.see_credential, null, null, items)
                items.add(CredentialRowContent.Padding16)
                items.add(CredentialRowContent.Divider)
                items.add(
                    CredentialRowContent.Source(
                        resourcesProvider.getString(R.string.credential_source_data),
                        resourcesProvider.getString(R.string.enacom_credential_ministry)
                    )
                )
                // Only one Item is produced, and its model is the whole credential.
                val row = CredentialRow.Item(model = element, header = header, content = items.toList())
                Resource.success(listOf(row))
            }

            is Resource.Error -> {
                Resource.error(value.httpCode, value.exception)
            }
        }
    }
}
