/*
 * Builds the display rows for a driver licence credential. On success it shows an important-notice
 * body, the QR block, a state and expiration pair, identity fields, optional observations, a
 * see-licence button, the data source and an HTML contact note. On error it passes on httpCode and
 * exception. The state column first checks the retained, disqualified and suspended flags. Only
 * without such a state does it fall back to comparing the expiration date through the inherited
 * isAfterNow.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.DateFormatter
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.app.extentions.capitalizeWords
import com.soltario.mobile.arch.features.credential.domain.model.DriverLicense
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.Header
import com.soltario.mobile.feature.driverlicense.model.DriverLicenseSpecialState
import org.joda.time.LocalDateTime
import org.koin.core.annotation.Factory

@Factory
class DriverLicenseCredentialFactory(
    private val resourcesProvider: ResourcesProvider
) : CredentialFactory<DriverLicense>() {

    /**
     * On success this returns one CredentialRow.Item with the licence header. The order of the add
     * calls is the display order, and the important notice is the first row.
     */
    fun buildRows(value: Resource<DriverLicense>): Resource<List<CredentialRow>> {
        return when (value) {
            is Resource.Success -> {
                val data = value.data as DriverLicense
                val header = Header(R.drawable.ic_driver_license, R.color.primaryColor, R.string.driver_license)
                val rows = mutableListOf<CredentialRowContent>()
                // Body
                val importantMessage = resourcesProvider.getString(R.string.driver_license_information_important)
                rows.add(CredentialRowContent.Body(importantMessage, R.color.color_F8F8F8, true))
                rows.add(CredentialRowContent.QR(LocalDateTime(data.lastUpdate), data.qr))
                // The flags are strings compared with "true" exactly and checked in the order
                // retained, disqualified, suspended; the first match wins. For example, retenida
                // "false" with inhabilitada "true" and suspendida "true" gives the disqualified
                // text. Any other value, such as "TRUE" or null, counts as not set.
                val specialState = when {
                    data.retenida == "true" -> DriverLicenseSpecialState(description = resourcesProvider.getString(R.string.state_retained))
                    data.inhabilitada == "true" -> DriverLicenseSpecialState(description = resourcesProvider.getString(R.string.state_disqualified))
                    data.suspendida == "true" -> DriverLicenseSpecialState(description = resourcesProvider.getString(R.string.state_suspended))
                    else -> null
                }
                // A special state's description overrides the date check. Without one, the
                // expiration date decides between the current and expired texts.
                val state = specialState?.description ?: if (isAfterNow(DateFormatter.parseLocalDateTime(data.fechaVencimiento))) {
                    resourcesProvider.getString(R.string.state_current)
                } else {
                    resourcesProvider.getString(R.string.state_expired)
                }
                // Icon and color come from the special state's iconRes and textColorRes when those
                // are non-null. If specialState is null or that field is null, each value falls
                // back to its own date check, so fechaVencimiento is parsed again for each one.
                val icon = specialState?.iconRes ?: if (isAfterNow(DateFormatter.parseLocalDateTime(data.fechaVencimiento))) {
                    R.drawable.ic_valid
                } else {
                    R.drawable.ic_invalid
                }
                val textColor = specialState?.textColorRes ?: if (isAfterNow(DateFormatter.parseLocalDateTime(data.fechaVencimiento))) {
                    R.color.color_38B76F
                } else {
                    R.color.color_DF3F2C
                }

                rows.add(CredentialRowContent.Padding16)
                // Unlike the disability certificate, fechaVencimiento is parsed and formatted here
                // as received, with no space replacement.
                rows.add(
                    CredentialRowContent.DoubleColumn(
                        left = CredentialRowContent.Column(
                            title = R.string.state,
                            description = state,
                            icon = icon,
                            textColor = textColor
                        ),
                        right = CredentialRowContent.Column(R.string.expiration, DateFormatter.formatInputDate(data.fechaVencimiento))
                    )
                )
                rows.add(CredentialRowContent.Padding8)
                rows.add(CredentialRowContent.DoubleColumn(
                    left = CredentialRowContent.Column(R.string.name, data.nombre.capitalizeWords()),
                    right = CredentialRowContent.Column(R.string.surname, data.apellido.capitalizeWords())
                ))
                rows.add(CredentialRowContent.Padding8)
                // The right column has an empty title resource and empty text, so the DNI stays on
                // the left of a two-column layout.
                rows.add(CredentialRowContent.DoubleColumn(
                    left = CredentialRowContent.Column(R.string.DNI, data.numeroDocumento),
                    right = CredentialRowContent.Column(R.string.empty, ""),
                ))
                // The observation row appears when either field has text. It shows observaciones
                // unless that is blank, and otherwise observacionesEnLicencia. For example,
                // observaciones "" with observacionesEnLicencia "A" shows "A".
                if (data.observaciones.isNotEmpty() || data.observacionesEnLicencia.isNotEmpty()) {
                    rows.add(CredentialRowContent.Padding8)
                    rows.add(
                        CredentialRowContent.Column(
                            R.string.observation,
                            data.observaciones.takeIf { it.isNotBlank() } ?: data.observacionesEnLicencia
                        )
                    )
                }
                rows.add(CredentialRowContent.Padding16)
                rows.add(CredentialRowContent.PrimaryButton(R.string.see_my_licence))
                // Footer
                rows.add(CredentialRowContent.Padding16)
                rows.add(CredentialRowContent.Divider)
                rows.add(
                    CredentialRowContent.Source(
                        resourcesProvider.getString(R.string.credential_source_data),
                        resourcesProvider.getString(R.string.driver_license_source)))
                rows.add(CredentialRowContent.Divider)
                rows.add(CredentialRowContent.Padding16)
                // This closing note is flagged isHtml = true, unlike the DNI contact note, and
                // only its text color is set.
                rows.add(CredentialRowContent.InformationContact(
                    text = resourcesProvider.getString(R.string.driver_license_information_extra),
                    isHtml = true,
                    textColor = R.color.primaryColor
                ))
                rows.add(CredentialRowContent.Padding8)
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
