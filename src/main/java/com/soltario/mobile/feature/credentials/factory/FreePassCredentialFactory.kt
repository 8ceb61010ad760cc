/*
 * Turns a loaded free-pass response into a single credential card whose content is an ordered list
 * of display rows, or passes a failure on with its code and exception. A QR block appears only
 * when the response has a QR. State and expiry, the holder's name and document, the companion, a
 * primary button, the data source and a contact note then follow in that fixed order. Row text
 * comes from resourcesProvider. The holder's identity comes from sessionManager rather than from
 * the response, so the name and DNI columns fall back to empty text when the session has no user
 * info.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import credentials.CredentialRowFactory
import com.soltario.mobile.arch.app.DateFormatter
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.app.extentions.capitalizeWords
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.features.credential.domain.model.FreePassResponse
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.Header
import org.joda.time.LocalDateTime
import org.koin.core.annotation.Factory

@Factory
class FreePassCredentialFactory(
    private val resourcesProvider: ResourcesProvider,
    private val sessionManager: SessionManager,
) : CredentialFactory<FreePassResponse>() {
    /**
     * Maps Success to a one-element list of CredentialRow.Item and Error to an Error that carries
     * the same httpCode and exception.
     */
    fun buildRows(value: Resource<FreePassResponse>): Resource<List<CredentialRow>> {
        return when (value) {
            is Resource.Success -> {
                val freePassModel = value.data
                val freePassItems = if (value is Resource.Success) {
                    // The inner respuesta object becomes the row's model, while the outer response
                    // still supplies hasQr and lastUpdate.
                    val model = freePassModel.respuesta
                    val header = Header(
                        icon = R.drawable.ic_free_pass_pba,
                        iconColor = R.color.primaryColor,
                        titleRes = R.string.free_pass_multimodal,
                    )
                    // Rows are appended in display order, so moving an add moves that row on
                    // screen; the list is copied with toList when the item is built.
                    val items = mutableListOf<CredentialRowContent>()
                    // Without a QR, the validity badge, the explanatory text and the divider below
                    // them are all skipped, and the content starts with the state and expiry
                    // columns.
                    if (freePassModel.hasQr()) {
                        // lastUpdate becomes the QR's timestamp; items is handed to
                        // CredentialRowFactory so the QR row goes in ahead of the padding that
                        // follows.
                        CredentialRowFactory.appendQrRow(LocalDateTime(freePassModel.lastUpdate), freePassModel.respuesta.qr, items)
                        items.add(CredentialRowContent.Padding16)
                        items.add(CredentialRowContent.Validity(R.drawable.ic_valid, title = resourcesProvider.getString(R.string.with_legal_validity)))
                        items.add(CredentialRowContent.Padding16)
                        items.add(CredentialRowContent.Body(resourcesProvider.getString(R.string.free_pass_multimodal_more_information)))
                        items.add(CredentialRowContent.Padding16)
                        items.add(CredentialRowContent.Divider)
                        items.add(CredentialRowContent.Padding16)
                    }

                    // Expiry is parsed from respuesta.vencimiento and tested with the inherited
                    // isAfterNow. One boolean then picks both label and icon, current with
                    // ic_valid or expired with ic_invalid, so the two cannot disagree.
                    val isCurrent = isAfterNow(DateFormatter.parseLocalDateTime(freePassModel.respuesta.vencimiento))

                    items.add(
                        CredentialRowContent.DoubleColumn(
                            left = CredentialRowContent.Column(
                                title = R.string.state,
                                description = resourcesProvider.getString(if (isCurrent) R.string.state_current else R.string.state_expired),
                                icon = if (isCurrent) R.drawable.ic_valid else R.drawable.ic_invalid
                            ),
                            right = CredentialRowContent.Column(
                                title = R.string.expiration,
                                description = DateFormatter.formatInputDate(freePassModel.respuesta.vencimiento)
                            )
                        )
                    )
                    items.add(CredentialRowContent.Padding8)
                    // Name and surname come from the session, not from the response, and are
                    // word-capitalized; a missing userInfo or field shows an empty string instead
                    // of failing.
                    items.add(
                        CredentialRowContent.DoubleColumn(
                            left = CredentialRowContent.Column(
                                title = R.string.name,
                                description = sessionManager.userInfo?.firstName?.capitalizeWords() ?: "",
                            ),
                            right = CredentialRowContent.Column(
                                title = R.string.surname,
                                description = sessionManager.userInfo?.lastName?.capitalizeWords() ?: "",
                            )
                        )
                    )
                    items.add(CredentialRowContent.Padding8)
                    // The DNI also comes from the session, while the companion value is shown
                    // exactly as the response gives it.
                    items.add(
                        CredentialRowContent.DoubleColumn(
                            left = CredentialRowContent.Column(
                                title = R.string.dni_number,
                                description = sessionManager.userInfo?.dniNumber ?: ""
                            ),
                            right = CredentialRowContent.Column(
                                title = R.string.free_pass_multimodal_companion,
                                description = freePassModel.respuesta.acompanante
                            )
                        )
                    )
                    items.add(CredentialRowContent.Padding16)

                    // The two null arguments go straight to CredentialRowFactory along with items;
                    // the button sits between two Padding16 rows.
                    CredentialRowFactory.appendPrimaryButton(R.string.free_pass_multimodal_see_free_pass, null, null, items)

                    items.add(CredentialRowContent.Padding16)
                    items.add(CredentialRowContent.Divider)
                    // The source attribution sits between two dividers and is followed by the
                    // contact note, with a Padding8 row on each side of that note.
                    items.add(
                        CredentialRowContent.Source(
                            title = resourcesProvider.getString(R.string.credential_source_data),
                            source = resourcesProvider.getString(R.string.province_of_buenos_aires),
                        )
                    )
                    items.add(CredentialRowContent.Divider)
                    items.add(CredentialRowContent.Padding8)
                    items.add(
                        CredentialRowContent.InformationContact(
                            text = resourcesProvider.getString(R.string.free_pass_multimodal_information_extra),
                            textColor = R.color.primaryColor,
                            iconColor = R.color.primaryColor,
                        )
                    )
                    items.add(CredentialRowContent.Padding8)

                    // Everything above forms one CredentialRow.Item, so a success result holds
                    // exactly one row for this response.
                    listOf(
                        CredentialRow.Item(
                            model = model,
                            header = header,
                            content = items.toList(),
                        ),
                    )
                } else {
                    emptyList()
                }
                Resource.success(data = freePassItems)
            }
            is Resource.Error -> {
                // No rows are built for a failure; the HTTP code and exception are kept so the
                // caller can tell error kinds apart.
                Resource.error(
                    httpCode = value.httpCode,
                    exception = value.exception
                )
            }
        }
    }
}
