/*
 * Turns a loaded CMACredentialModel into a list holding one card, or passes an error on with its
 * code and exception. The isLicence flag switches only the header title and the button text
 * between the licence wording and the medical-certification wording; the rows are otherwise the
 * same. The state is not read from the model but computed from expiryDate through
 * CredentialFactory.isAfterNow, and that single result picks the state text, icon and color
 * together.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import credentials.CredentialRowFactory
import com.soltario.mobile.arch.app.DateFormatter
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.features.credential.domain.model.CMACredentialModel
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.Header
import org.joda.time.LocalDateTime
import org.koin.core.annotation.Factory

/**
 * Koin creates a new instance for each injection. resourcesProvider is its only state and supplies
 * the state text and the source footer.
 */
@Factory
class CMACredentialFactory(
    private val resourcesProvider: ResourcesProvider,
) : CredentialFactory<CMACredentialModel>() {
    /**
     * On success it always returns exactly one Item for the whole model. isLicence changes only
     * the wording, never which rows appear.
     */
    fun buildRows(
        value: Resource<CMACredentialModel>,
        isLicence: Boolean
    ) = when (value) {
        is Resource.Success -> {
            val model = value.data
            Resource.success(
                listOf(
                    CredentialRow.Item(
                        model = model,
                        header =
                            Header(
                                icon = R.drawable.ic_aeronautical_lic,
                                iconColor = R.color.primaryColor,
                                titleRes = if (isLicence) R.string.aeronautical_licences else R.string.aeronautical_medical_certification,
                            ),
                        content =
                            buildList {
                                // Unlike on the Anmac cards, the QR row is requested
                                // unconditionally and imagenes.qr is passed as it is, with no
                                // prefix removed. The buildList receiver is handed in, so
                                // appendQrRow adds its row straight into this list ahead of the
                                // padding.
                                CredentialRowFactory.appendQrRow(LocalDateTime(model.lastUpdate), model.imagenes.qr, this)
                                add(CredentialRowContent.Padding16)
                                // The licence-number column shows model.dni. The expiry date is
                                // formatted with a null second argument, and formatInputDate
                                // decides what that means.
                                add(
                                    CredentialRowContent.DoubleColumn(
                                        CredentialRowContent.Column(
                                            title = R.string.licence_number,
                                            description = model.dni
                                        ),
                                        CredentialRowContent.Column(
                                            title = R.string.expiry_date,
                                            description = DateFormatter.formatInputDate(model.expiryDate, null)
                                        )
                                    )
                                )
                                add(CredentialRowContent.Padding8)

                                // isCurrent is what isAfterNow returns for the parsed expiryDate.
                                // True selects state_current, ic_valid and the valid color; false
                                // selects state_defeated, ic_invalid and the invalid color.
                                val isCurrent = CredentialFactory.isAfterNow(DateFormatter.parseLocalDateTime(model.expiryDate))
                                add(
                                    CredentialRowContent.Column(
                                        title = R.string.state,
                                        description = resourcesProvider.getString(
                                            if (isCurrent) R.string.state_current else R.string.state_defeated
                                        ),
                                        icon = if (isCurrent) R.drawable.ic_valid else R.drawable.ic_invalid,
                                        textColor = if (isCurrent) R.color.color_38B76F else R.color.color_DF3F2C,
                                    )
                                )
                                add(CredentialRowContent.Padding16)
                                // With isLicence true the button reads see_my_licences_and_cma,
                                // otherwise see_my_cma; the header title switches on the same
                                // flag.
                                add(
                                    CredentialRowContent.PrimaryButton(
                                        textRes = if (isLicence) R.string.see_my_licences_and_cma else R.string.see_my_cma
                                    )
                                )
                                add(CredentialRowContent.Padding16)
                                add(CredentialRowContent.Divider)
                                // The divider and source footer close the card, using the aviation
                                // license source text.
                                add(
                                    CredentialRowContent.Source(
                                        title = resourcesProvider.getString(R.string.credential_source_data),
                                        source = resourcesProvider.getString(R.string.aviation_license_source),
                                    )
                                )
                            }
                    )
                )
            )
        }
        is Resource.Error -> {
            // Passes the failure on with its httpCode and exception; no row is built.
            Resource.error(value.httpCode, value.exception)
        }
    }
}
