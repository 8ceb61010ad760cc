/*
 * Builds the international access symbol card and, unless told otherwise, a section title above
 * it. buildSymbolCredential copies its flag into the instance field hideOtherCredentials and reads
 * it back within the same call, so the last call's value stays on the instance. A success with
 * data gives either [Title, Item] or [Item], and a success without data gives an empty list with
 * no title. An error keeps its httpCode and exception, and the expiry drives the status column
 * through the inherited isAfterNow.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.DateFormatter
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.features.credential.domain.model.SymbolCredential
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRow.Title
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Column
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Divider
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Padding16
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Padding8
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.PrimaryButton
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.SecondaryButton
import com.soltario.mobile.feature.credentials.model.Header
import credentials.CredentialRowFactory
import org.joda.time.LocalDateTime
import org.koin.core.annotation.Factory

@Factory
class SymbolCredentialFactory(
    private val resourcesProvider: ResourcesProvider
) : CredentialFactory<SymbolCredential>() {

    /**
     * This field is overwritten at the start of every build call, and nothing else in the class
     * sets it.
     */
    private var hideOtherCredentials: Boolean = false

    /**
     * hideOtherCredentials defaults to false, so callers that omit it get the other-credentials
     * title row.
     */
    fun buildSymbolCredential(
        symbolState: Resource<SymbolCredential>,
        hideOtherCredentials: Boolean = false
    ): Resource<List<CredentialRow>> {
        this.hideOtherCredentials = hideOtherCredentials
        val symbolInternationalCredentialState: Resource<List<CredentialRow>> = when (symbolState) {
            is Resource.Success -> {
                val symbolCredential = symbolState.data
                // The list is mutable so the optional Title can go before the Item. With data
                // present it ends up with one or two rows.
                val elements = mutableListOf<CredentialRow>()

                if (symbolCredential != null) {
                    // The title is only added together with the card, so an empty success never
                    // shows a lone title.
                    if (!this.hideOtherCredentials) {
                        elements.add(
                            Title(title = resourcesProvider.getString(R.string.symbol_international_other_credentials))
                        )
                    }
                    val header = Header(
                        icon = R.drawable.ic_digital_automotive_symbol,
                        iconColor = R.color.primaryColor,
                        titleRes = R.string.symbol_international_access
                    )
                    val content = mutableListOf<CredentialRowContent>().apply {
                        // appendQrRow writes straight into this content list, so the QR rows come
                        // first, with lastUpdate wrapped in a Joda LocalDateTime.
                        CredentialRowFactory.appendQrRow(LocalDateTime(symbolCredential.lastUpdate), symbolCredential.qr, this)
                        add(Padding16)
                        // expiraEn is parsed here for the status test and formatted again as text
                        // for the expiration column below.
                        val expirationDate = DateFormatter.parseLocalDateTime(symbolCredential.expiraEn)
                        // A true result selects the current text, the valid icon and color_38B76F.
                        // False selects expired, the invalid icon and color_DF3F2C. All three
                        // switch together.
                        val state = isAfterNow(expirationDate)
                        val statusColumn = CredentialRowContent.Column(
                            title = R.string.state,
                            description = if (state) {
                                resourcesProvider.getString(R.string.state_current)
                            } else {
                                resourcesProvider.getString(R.string.state_expired)
                            },
                            icon = if (state) {
                                R.drawable.ic_valid
                            } else {
                                R.drawable.ic_invalid
                            },
                            textColor = if (state) {
                                R.color.color_38B76F
                            } else {
                                R.color.color_DF3F2C
                            }
                        )
                        val expirationDateContent = CredentialRowContent.Column(
                            title = R.string.expiration,
                            description = DateFormatter.formatInputDate(symbolCredential.expiraEn, null)
                        )
                        add(
                            CredentialRowContent.DoubleColumn(
                                statusColumn,
                                expirationDateContent
                            )
                        )
                        add(Padding8)
                        // The cud field and the symbol id are shown side by side, exactly as
                        // received.
                        add(
                            CredentialRowContent.DoubleColumn(
                                Column(
                                    title = R.string.symbol_international_access_number_cud,
                                    description = symbolCredential.cud
                                ),
                                Column(
                                    title = R.string.symbol_international_access_number_symbol,
                                    description = symbolCredential.id
                                )
                            )
                        )
                        add(Padding16)
                        // The buttons carry only label resource ids; no action is attached in this
                        // factory.
                        add(PrimaryButton(textRes = R.string.symbol_international_access_see_symbol))
                        add(
                            SecondaryButton(
                                textRes = R.string.symbol_international_access_download_symbol
                            )
                        )
                        add(Padding16)
                        add(Divider)
                        add(
                            CredentialRowContent.Source(
                                title = resourcesProvider.getString(R.string.credential_source_data),
                                source = resourcesProvider.getString(R.string.andis)
                            )
                        )
                        add(Divider)
                        add(Padding16)
                        add(
                            CredentialRowContent.InformationContact(
                                text = resourcesProvider.getString(
                                    R.string.symbol_international_access_more_information
                                ),
                                textColor = R.color.primaryColor,
                                icon = R.color.primaryColor
                            )
                        )
                        add(Padding8)
                    }.toList()

                    // The Item is added after the optional Title, so the title always comes before
                    // the card.
                    elements.add(CredentialRow.Item(symbolCredential, header, content))
                }

                // The list is returned as built, so an empty success gives Resource.success with
                // no rows.
                Resource.success(elements)
            }
            is Resource.Error -> Resource.error(
                httpCode = symbolState.httpCode,
                exception = symbolState.exception
            )
        }

        return symbolInternationalCredentialState
    }
}
