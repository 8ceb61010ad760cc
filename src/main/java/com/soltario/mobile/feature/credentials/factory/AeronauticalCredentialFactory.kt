/*
 * Maps a Resource of aeronautical licences to display rows. On success it emits a licences title
 * row, then one Item per licence. Each Item's header shows the capitalized licence name, and its
 * content shows a QR, a state and grant date pair, the CMA class, a button and the data source.
 * The state column depends on whether the expiry date passes the isAfterNow check inherited from
 * CredentialFactory. Errors pass through with their HTTP code and exception.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import credentials.CredentialRowFactory
import com.soltario.mobile.arch.app.DateFormatter
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.app.extentions.capitalizeWords
import com.soltario.mobile.arch.features.credential.domain.model.AeronauticalCredentialModel
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.Header
import org.joda.time.LocalDateTime
import org.koin.core.annotation.Factory

@Factory
class AeronauticalCredentialFactory(private val resourcesProvider: ResourcesProvider) : CredentialFactory<List<AeronauticalCredentialModel>>() {

    fun toCredentialResource(aeronauticalCredentials: Resource<List<AeronauticalCredentialModel>>): Resource<List<CredentialRow>> {
        return when (aeronauticalCredentials) {
            is Resource.Success -> {
                val result = aeronauticalCredentials.data

                val credentialRows = ArrayList<CredentialRow>()

                // The title is added before the list is looked at, so an empty success still
                // yields a single title row.
                credentialRows.add(CredentialRow.Title(resourcesProvider.getString(R.string.aeronautical_my_licences)))

                credentialRows.addAll(result.map { aeronauticalCredential ->
                    val title = aeronauticalCredential.licenceName.capitalizeWords()

                    val header = Header(
                            icon = R.drawable.licencia_aeronautica,
                            iconColor = R.color.primaryColor,
                            title = title
                    )

                    val contentRows = buildList<CredentialRowContent> {
                        // appendQrRow is given this builder as its target, so anything it appends
                        // comes before the rows below.
                        CredentialRowFactory.appendQrRow(LocalDateTime(aeronauticalCredential.lastUpdate), aeronauticalCredential.images.qr, this)

                        add(CredentialRowContent.Padding16.instance)

                        // Validity is decided by the shared expiry check of CredentialFactory
                        val isCurrent = isAfterNow(DateFormatter.parseLocalDateTime(aeronauticalCredential.expiryDate))

                        // isCurrent picks three values together: the description text, the icon
                        // and the text colour. When isAfterNow returns true they are
                        // state_current, ic_valid and color_38B76F; otherwise they are
                        // state_defeated, ic_invalid and color_DF3F2C.
                        add(CredentialRowContent.DoubleColumn(
                                CredentialRowContent.Column(
                                title = R.string.state,
                                description = resourcesProvider.getString(if (isCurrent) R.string.state_current else R.string.state_defeated),
                                icon = if (isCurrent) R.drawable.ic_valid else R.drawable.ic_invalid,
                                textColor = if (isCurrent) R.color.color_38B76F else R.color.color_DF3F2C),
                                CredentialRowContent.Column(
                                title = R.string.grant_date,
                                description = DateFormatter.formatInputDate(aeronauticalCredential.cmaExpeditionDate, "dd/MM/yyyy")
                        )))

                        add(CredentialRowContent.Padding8.instance)

                        add(CredentialRowContent.Column(
                                title = R.string.type,
                                description = aeronauticalCredential.cmaClass))

                        add(CredentialRowContent.Padding16.instance)

                        CredentialRowFactory.appendPrimaryButton(R.string.see_my_licence, null, null, this)

                        add(CredentialRowContent.Padding16.instance)

                        add(CredentialRowContent.Divider.instance)

                        add(CredentialRowContent.Padding8.instance)

                        add(CredentialRowContent.Source(resourcesProvider.getString(R.string.credential_source_data), resourcesProvider.getString(R.string.aviation_license_source)))
                    }

                    // Each Item carries the source licence model alongside its header and content
                    // rows.
                    CredentialRow.Item(aeronauticalCredential, header, contentRows)
                })

                Resource.success(credentialRows)
            }
            is Resource.Error -> Resource.error(aeronauticalCredentials.httpCode, aeronauticalCredentials.exception)
        }
    }
}
