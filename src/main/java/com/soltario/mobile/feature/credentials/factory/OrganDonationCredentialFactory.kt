/*
 * Builds rows for the organ donation credential, with a success path and a special case for a 404
 * error. On success it returns one Item with a header, and the QR and expression-date rows appear
 * only if the model has those values. A 404 becomes a success holding one Card, with a placeholder
 * model and rows that report a pending expression, so a missing record is shown as a state rather
 * than an error. Any other error passes through with its http code and exception.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.DateFormatter
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.features.credential.domain.model.OrganDonationCredential
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.Header
import org.joda.time.LocalDateTime
import org.koin.core.annotation.Factory

@Factory
class OrganDonationCredentialFactory(
    private val resourcesProvider: ResourcesProvider,
) : CredentialFactory<OrganDonationCredential>() {

    fun buildOrganDonationResource(value: Resource<OrganDonationCredential>): Resource<List<CredentialRow>> = when (value) {
        is Resource.Success -> {
            // The cast throws if the payload is null or of another type.
            val model = value.data as OrganDonationCredential
            val header = Header(
                icon = R.drawable.ic_organ_donor,
                iconColor = R.color.primaryColor,
                titleRes = R.string.organ_donation_header,
            )
            val rows = mutableListOf<CredentialRowContent>()

            // The QR row is added only when qr is non-null, and its timestamp comes from
            // model.lastUpdate.
            model.qr?.let { qr ->
                rows.add(
                    CredentialRowContent.QR(
                        lastUpdate = LocalDateTime(model.lastUpdate),
                        qr = qr,
                    )
                )
            }
            rows.add(CredentialRowContent.Padding16)
            // The validity row always shows the expression-done text; nothing in the model changes
            // it.
            rows.add(
                CredentialRowContent.Validity(
                    title = resourcesProvider.getString(R.string.organ_donation_expression_done)
                )
            )
            rows.add(CredentialRowContent.Padding16)
            // The date is formatted with the pattern dd/MM/yy HH:mm and " hs." is appended. When
            // modificationDate is null this row is skipped, so the Padding16 rows before and after
            // it end up next to each other.
            model.modificationDate?.let { modificationDate ->
                rows.add(
                    CredentialRowContent.Column(
                        title = R.string.organ_donation_expression_date,
                        description = DateFormatter.formatInputDate(modificationDate, "dd/MM/yy HH:mm") + " hs.",
                    )
                )
            }
            rows.add(CredentialRowContent.Padding16)
            // Two buttons follow each other with no spacer: a primary one to see the credential
            // and a secondary one to modify the expression.
            rows.add(CredentialRowContent.PrimaryButton(textRes = R.string.see_credential))
            rows.add(CredentialRowContent.SecondaryButton(textRes = R.string.organ_donation_modify_expression))
            rows.add(CredentialRowContent.Padding16)
            rows.add(CredentialRowContent.Divider)
            rows.add(
                CredentialRowContent.Source(
                    title = resourcesProvider.getString(R.string.credential_source_data),
                    source = resourcesProvider.getString(R.string.incucai)
                )
            )

            Resource.success(listOf(CredentialRow.Item(model, header, rows.toList())))
        }
        is Resource.Error -> when (value.httpCode) {
            // A 404 is turned into a success. For example, Error(404, e) returns a Success with
            // one Card, while Error(500, e) returns Error(500, e).
            404 -> {
                // The placeholder model sets only lastUpdate, to the current local time as Joda's
                // ISO string; other fields take their constructor defaults.
                val model = OrganDonationCredential(lastUpdate = LocalDateTime().toString())
                val rows = mutableListOf<CredentialRowContent>()

                // The header goes in as the first row, because the Card is built from the model
                // and the rows alone, unlike the Item, which takes a Header argument.
                val header = CredentialRowContent.Header(
                    iconRes = R.drawable.ic_organ_donor,
                    iconColor = R.color.primaryColor,
                    titleRes = R.string.organ_donation_header,
                )
                rows.add(header)
                rows.add(CredentialRowContent.Padding16)
                rows.add(
                    CredentialRowContent.Body(resourcesProvider.getString(R.string.organ_donation_expression_pending))
                )
                rows.add(CredentialRowContent.Padding16)
                rows.add(CredentialRowContent.PrimaryButton(textRes = R.string.organ_donation_expression_pending_button))
                rows.add(CredentialRowContent.Padding16)
                rows.add(CredentialRowContent.Divider)
                rows.add(
                    CredentialRowContent.Source(
                        title = resourcesProvider.getString(R.string.credential_source_data),
                        source = resourcesProvider.getString(R.string.incucai)
                    )
                )

                // Create a card for the item
                Resource.success(listOf(CredentialRow.Card(model, rows.toList())))
            }
            else -> Resource.error(value.httpCode, value.exception)
        }
    }
}
