/*
 * Builds one card for a single payment of a charge programme on the detail screen. The isFirst
 * flag adds a bank section with its creation date above a divider, and a source footer with
 * disclaimer at the bottom; other cards omit both. Every card shows the payment state, optional
 * deposit and payment dates, and observations. Each card's model is the parent ChargeCredential,
 * not the Payment, so all cards of one charge share it.
 */
package com.soltario.mobile.feature.credentials.factory

import android.graphics.Color
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.DateFormatter
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.app.extentions.capitalizeWords
import com.soltario.mobile.arch.features.credential.domain.model.ChargeCredential
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Column
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Divider
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Padding16
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Padding8
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Section
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Source
import org.koin.core.annotation.Factory
import unnamed.ChargesResponse
import unnamed.Payment

@Factory
class ChargesDetailFactory(val resourcesProvider: ResourcesProvider):CredentialFactory<ChargesResponse>() {

    fun createPaymentCard(
        chargeCredential: ChargeCredential,
        it: Payment,
        isFirst: Boolean
    ) = CredentialRow.Card(
        model = chargeCredential,
        content = mutableListOf<CredentialRowContent>().apply {
            add(Padding16)
            // The bank section needs both isFirst and a non-null banco; with a null banco the
            // section and its dividers are dropped, but the first card still gets its footer.
            if (isFirst && chargeCredential.banco != null) {
                add(
                    Section(
                        title = chargeCredential.banco,
                        subTitle = chargeCredential.periodAlta?.let {
                            // Inside this let, it is periodAlta, shadowing the Payment parameter;
                            // with no periodAlta the subtitle is an empty string.
                            resourcesProvider.getFormattedString(
                                R.string.my_charges_detail_create_at,
                                DateFormatter.formatInputDate(it, null)
                            )
                        }
                            .orEmpty(),
                        subTitleColor = R.color.color_6B737E
                    )
                )
                add(Padding8)
                add(Divider)
                add(Padding8)
            }
            // A null status is not equal to "activo", so it counts as inactive and shows an empty
            // description; any letter case, such as "ACTIVO", takes the first colour and the valid
            // icon.
            val isActive = it.status.equals("activo", ignoreCase = true)
            // These hex strings are turned into colour ints by Color.parseColor at runtime, unlike
            // the resource colours used elsewhere.
            val colorStatus = if (isActive) "#38B76F" else "#df3f2c"
            add(
                Column(
                    title = R.string.state,
                    description = it.status?.capitalizeWords().orEmpty(),
                    textColor = Color.parseColor(colorStatus),
                    icon = if (isActive) R.drawable.ic_valid else R.drawable.ic_invalid
                )
            )
            add(Padding8)
            // Each date row is skipped when its value is null; only the deposit date has padding
            // after it, so a payment date sits directly above the observation column.
            if (it.datePayment != null) {
                add(
                    Column(
                        title = R.string.my_charges_detail_deposit_date,
                        description = DateFormatter.formatInputDate(it.datePayment!!, null)
                    )
                )
                add(Padding8)
            }
            if (it.datePaymentBis != null) {
                add(
                    Column(
                        title = R.string.my_charges_detail_payment_date,
                        description = DateFormatter.formatInputDate(it.datePaymentBis!!, null)
                    )
                )
            }
            // Observations always get a row, empty when null.
            add(
                Column(
                    title = R.string.observation,
                    description = it.observations.orEmpty()
                )
            )
            add(Padding16)
            if (isFirst) {
                add(Divider)
                add(
                    Source(
                        title = resourcesProvider.getString(R.string.credential_source_data),
                        source = resourcesProvider.getString(R.string.ministerio_desarrollo_social),
                        disclaimer = resourcesProvider.getString(R.string.disclaimer)
                    )
                )
            }
        }
    )
}
