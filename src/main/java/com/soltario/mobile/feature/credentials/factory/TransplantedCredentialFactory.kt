/*
 * Turns a loaded transplant credential into one list row for the credentials screen, or passes a
 * load error through unchanged. On success, buildTransplantedRows builds one CredentialRow.Item.
 * Its content runs top to bottom: an optional QR block, a status and expiry pair, the credential
 * number, a button, a divider and a data-source line, with paddings between them. The order of the
 * add calls inside buildList is the order of that content, so moving a call moves the entry on
 * screen.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.DateFormatter
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.features.credential.domain.model.TransplantedCredential
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.Header
import credentials.CredentialRowFactory
import org.joda.time.LocalDateTime
import org.koin.core.annotation.Factory

@Factory
class TransplantedCredentialFactory(
    private val resourcesProvider: ResourcesProvider
) : CredentialFactory<TransplantedCredential>() {

    /**
     * Only the Success and Error cases are handled. An Error builds no rows and keeps its httpCode
     * and exception, so the caller sees the same failure it would have seen on the credential
     * itself.
     */
    fun buildTransplantedRows(value: Resource<TransplantedCredential>): Resource<List<CredentialRow>> = when (value) {
        is Resource.Success -> {
            val response = value.data
            val rows = listOf(
                CredentialRow.Item(
                    model = response,
                    header = Header(
                        icon = R.drawable.ic_transplanted,
                        titleRes = R.string.transplanted_title
                    ),
                    content = buildList {
                        // The QR block is added only when credencialQr is neither null nor blank.
                        // When it is skipped, the content starts with the padding below.
                        response.credencialQr?.let { qrContent ->
                            if (qrContent.isNotBlank()) {
                                // appendQrRow receives this content list as its target, so
                                // whatever it adds lands before the first padding.
                                CredentialRowFactory.appendQrRow(LocalDateTime(response.lastUpdate), qrContent, this)
                            }
                        }
                        add(CredentialRowContent.Padding16)
                        // The expiry text is parsed once, and this one boolean drives the label,
                        // icon and text color of the status column, so the three always agree. For
                        // example, when isAfterNow returns false the column shows state_expired
                        // with ic_invalid and color_DF3F2C.
                        val isAfterNow =
                            isAfterNow(DateFormatter.parseLocalDateTime(response.fechaFinVigencia))
                        // The second column shows fechaFinVigencia as received, not the parsed
                        // value used for the status.
                        addDoubleColumn(
                            columnOne = CredentialRowContent.Column(
                                title = R.string.state,
                                description = resourcesProvider.getString(
                                    if (isAfterNow) R.string.state_current else R.string.state_expired
                                ),
                                icon = if (isAfterNow) R.drawable.ic_valid else R.drawable.ic_invalid,
                                textColor = if (isAfterNow) R.color.color_38B76F else R.color.color_DF3F2C
                            ),
                            columnTwo = CredentialRowContent.Column(
                                title = R.string.expiration,
                                description = response.fechaFinVigencia
                            )
                        )
                        add(CredentialRowContent.Padding8)
                        addColumn(
                            title = R.string.number_credential,
                            body = response.nroCredencial
                        )
                        add(CredentialRowContent.Padding16)
                        // Like appendQrRow, appendPrimaryButton writes into this content list, so
                        // the button sits between the two Padding16 entries.
                        CredentialRowFactory.appendPrimaryButton(R.string.see_credential, null, null, this)
                        add(CredentialRowContent.Padding16)
                        add(CredentialRowContent.Divider)
                        // Both footer texts come from resources, so the source line is the same
                        // for every response.
                        addSource(
                            title = resourcesProvider.getString(R.string.credential_source_data),
                            source = resourcesProvider.getString(R.string.incucai)
                        )
                    }
                )
            )
            Resource.success(rows)
        }
        is Resource.Error -> {
            Resource.error(value.httpCode, value.exception)
        }
    }
}
