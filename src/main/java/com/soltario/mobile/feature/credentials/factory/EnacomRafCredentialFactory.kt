/*
 * Builds the single display row for an ENACOM RAF credential. It uses the same layout as the plain
 * ENACOM row but reads cuil, senialDistintiva and categoria. The expiry date is trimmed first. The
 * state block appears only when the date is non-empty and parses; otherwise neither the state nor
 * the date is shown. Errors forward the HTTP code and exception unchanged.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import credentials.CredentialRowFactory
import com.soltario.mobile.arch.app.DateFormatter
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.app.extentions.capitalizeWords
import com.soltario.mobile.arch.features.credential.domain.model.EnacomRafCredential
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Column
import com.soltario.mobile.feature.credentials.model.Header
import org.joda.time.LocalDateTime
import org.koin.core.annotation.Factory

@Factory
class EnacomRafCredentialFactory(private val resourcesProvider: ResourcesProvider) :
    CredentialFactory<EnacomRafCredential>() {

    fun toCredentialRows(value: Resource<EnacomRafCredential>): Resource<List<CredentialRow>> {
        return when (value) {
            is Resource.Success -> {
                val element = value.data
                val header = Header(
                    icon = R.drawable.ic_enacom,
                    iconColor = R.color.primaryColor,
                    titleRes = R.string.enacomraf_credential_title
                )
                val items = mutableListOf<CredentialRowContent>()
                items.add(CredentialRowContent.Padding8)
                (value.data as EnacomRafCredential).qr?.also {
                    CredentialRowFactory.appendQrRow(LocalDateTime(value.data.lastUpdate), it, items)
                }
                items.add(CredentialRowContent.Padding16)
                // A null, whitespace-only or unparseable date ends this chain with null, so
                // nothing is added. For example, "  " trims to empty and is dropped.
                value.data.fechaVencimiento
                    ?.trim()
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { stringDate ->
                        runCatching { DateFormatter.parseLocalDateTime(stringDate) }
                            .getOrNull()
                            ?.let { dateTime ->
                                val isActive = CredentialFactory.isAfterNow(dateTime)

                                items.add(
                                    CredentialRowContent.DoubleColumn(
                                        left = Column(
                                            title = R.string.state,
                                            description = resourcesProvider.getString(
                                                if (isActive) R.string.state_current else R.string.state_defeated
                                            ),
                                            icon = if (isActive) R.drawable.ic_valid else R.drawable.ic_invalid,
                                            textColor = if (isActive) R.color.color_38B76F else R.color.color_DF3F2C
                                        ),
                                        right = Column(
                                            title = R.string.expiry_date,
                                            description = DateFormatter.formatInputDate(stringDate, "dd/MM/yyyy")
                                        )
                                    )
                                )
                            }
                    }
                // This spacer is added whether or not the state block was. With no usable date, it
                // sits directly after the earlier Padding16.
                items.add(CredentialRowContent.Padding16)
                items.add(
                    CredentialRowContent.DoubleColumn(
                        left = Column(R.string.cuil_number, value.data.cuil?.capitalizeWords() ?: ""),
                        right = Column(R.string.enacom_credential_signal, value.data.senialDistintiva ?: "")
                    )
                )
                // Unlike the ENACOM row, no spacer separates the identity columns from the name.
                items.add(Column(R.string.name_and_last, value.data.razonSocial?.capitalizeWords() ?: ""))
                items.add(Column(R.string.enacom_credential_category, value.data.categoria?.capitalizeWords() ?: ""))
                items.add(CredentialRowContent.Padding16)
                CredentialRowFactory.appendPrimaryButton(R.string.see_credential, null, null, items)
                items.add(CredentialRowContent.Padding16)
                items.add(CredentialRowContent.Divider)
                items.add(
                    CredentialRowContent.Source(
                        resourcesProvider.getString(R.string.credential_source_data),
                        resourcesProvider.getString(R.string.enacom_credential_ministry)
                    )
                )
                // One Item is built, and its model is the whole credential.
                val row = CredentialRow.Item(model = element, header = header, content = items.toList())
                Resource.success(listOf(row))
            }

            is Resource.Error -> {
                Resource.error(value.httpCode, value.exception)
            }
        }
    }
}
