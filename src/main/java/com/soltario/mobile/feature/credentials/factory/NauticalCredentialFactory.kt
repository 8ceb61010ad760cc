/*
 * Turns a nautical credential Resource into the rows shown for it. On success it returns one
 * CredentialRow.Item that pairs the model with a fixed Header and a list of row contents. On error
 * it re-wraps the same http code and exception under the new payload type. Rows are appended to a
 * mutable list in sequence, then copied with toList, so the Item gets a read-only list in that
 * order. The expiry string is used twice: it is parsed for the active check and formatted for
 * display.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.DateFormatter
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.features.credential.domain.model.NauticalCredentialModel
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.Header
import org.joda.time.LocalDateTime
import org.koin.core.annotation.Factory

@Factory
class NauticalCredentialFactory(
    private val resourcesProvider: ResourcesProvider,
) : CredentialFactory<NauticalCredentialModel>() {

    fun buildNauticalResource(value: Resource<NauticalCredentialModel>): Resource<List<CredentialRow>> = when (value) {
        is Resource.Success -> {
            // The cast of the success payload throws if data is null or holds another type.
            val model = value.data as NauticalCredentialModel
            val header = Header(
                icon = R.drawable.ic_sports_nautical_certificate,
                iconColor = R.color.primaryColor,
                titleRes = R.string.sports_nautical_certificate,
            )
            // Here the QR row is always added, from model.images.qr. In the other factories it is
            // added only when a QR is present.
            val rows = mutableListOf<CredentialRowContent>()
            rows.add(
                CredentialRowContent.QR(
                    lastUpdate = LocalDateTime(model.lastUpdate),
                    qr = model.images.qr,
                )
            )
            rows.add(CredentialRowContent.Padding16)
            // isNauticalActive is the result of CredentialFactory.isAfterNow on the parsed expiry.
            // It picks three things in the state column: the current or expired label, the valid
            // or invalid icon, and the first or second text color. For example, an expiry the
            // check rejects gives state_expired, ic_invalid and color_DF3F2C.
            val isNauticalActive = CredentialFactory.isAfterNow(DateFormatter.parseLocalDateTime(model.expires))
            // The expiry column passes null as the second argument to formatInputDate, where the
            // organ donation factory passes an explicit pattern.
            rows.add(
                CredentialRowContent.DoubleColumn(
                    left = CredentialRowContent.Column(
                        title = R.string.state,
                        description = resourcesProvider.getString(
                            if (isNauticalActive) R.string.state_current else R.string.state_expired,
                        ),
                        icon = if (isNauticalActive) R.drawable.ic_valid else R.drawable.ic_invalid,
                        textColor = if (isNauticalActive) R.color.color_38B76F else R.color.color_DF3F2C,
                    ),
                    right = CredentialRowContent.Column(
                        title = R.string.expiry_date,
                        description = DateFormatter.formatInputDate(model.expires, null),
                    )
                )
            )
            rows.add(CredentialRowContent.Padding8)
            // The licence type is shown exactly as the model holds it.
            rows.add(
                CredentialRowContent.Column(
                    title = R.string.nautical_certificate,
                    description = model.licenceType,
                )
            )
            rows.add(CredentialRowContent.Padding16)
            rows.add(CredentialRowContent.PrimaryButton(textRes = R.string.see_my_nautical_certificate))
            rows.add(CredentialRowContent.Padding16)
            rows.add(CredentialRowContent.Divider)
            // The source row always names the pna string as the origin of the data.
            rows.add(
                CredentialRowContent.Source(
                    title = resourcesProvider.getString(R.string.credential_source_data),
                    source = resourcesProvider.getString(R.string.pna)
                )
            )

            // The result list always holds exactly one Item, whatever the model contains.
            Resource.success(listOf(CredentialRow.Item(model, header, rows.toList())))
        }
        is Resource.Error -> Resource.error(value.httpCode, value.exception)
    }
}
