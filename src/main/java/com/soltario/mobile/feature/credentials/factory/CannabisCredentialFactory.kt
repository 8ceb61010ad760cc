/*
 * Turns a loaded cannabis programme resource into credential rows for the list screen, in two
 * shapes. map gives one summary Item built around the whole model, while mapList gives one
 * detailed Item per entry of tramites, with an optional QR block, state and expiry, personal data,
 * plant count, transport authorization and two buttons. Both build rows only on Success and then
 * rewrap them, so an Error comes back as an Error with the same httpCode and exception and no
 * rows. The expiry check uses isAfterNow from the CredentialFactory companion.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.convertDateFormat
import com.soltario.mobile.arch.app.parseLocalDateTime
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.app.extentions.capitalizeWords
import com.soltario.mobile.arch.features.credential.domain.model.CannabisCredential
import com.soltario.mobile.arch.features.credential.domain.model.CannabisModel
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Body
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Column
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Divider
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.DoubleColumn
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.InformationContact
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Padding16
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Padding8
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.PrimaryButton
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.SecondaryButton
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Source
import com.soltario.mobile.feature.credentials.model.Header
import credentials.CredentialRowFactory
import org.joda.time.LocalDateTime
import org.koin.core.annotation.Factory

@Factory
class CannabisCredentialFactory(private val resourcesProvider: ResourcesProvider) : CredentialFactory<CannabisModel>() {

    /**
     * The summary card's content is fixed text, buttons and footer; only its model varies, and it
     * carries the full CannabisModel rather than a single tramite.
     */
    fun map(value: Resource<CannabisModel>): Resource<List<CredentialRow>> {
        val rows = if (value is Resource.Success) {
            val data = value.data
            listOf(
                CredentialRow.Item(
                    model = data,
                    header = Header(
                        icon = R.drawable.ic_cannabis_medicinal,
                        iconColor = R.color.primaryColor,
                        titleRes = R.string.cannabis_program_registration
                    ),
                    content = listOf(
                        Padding16,
                        Body(
                            resourcesProvider.getString(R.string.cannabis_program_registration_description)
                        ),
                        Padding16,
                        PrimaryButton(
                            textRes = R.string.see_credential
                        ),
                        Source(
                            title = resourcesProvider.getString(R.string.credential_source_data),
                            source = resourcesProvider.getString(R.string.ministry_of_health)
                        ),
                        Divider,
                        Padding16,
                        InformationContact(
                            text = resourcesProvider.getString(R.string.cannabis_program_registration_more_information),
                            textColor = R.color.primaryColor

                        ),
                        Padding8
                    )
                )
            )
        } else emptyList()
        // This when is an expression, so it compiles only while Success and Error cover every
        // Resource subtype; rows computed above is simply dropped on the Error branch.
        return when (value) {
            is Resource.Success -> Resource.success(rows)
            is Resource.Error -> Resource.error(value.httpCode, value.exception)
        }
    }

    /**
     * Builds one Item per tramite in list order, so an empty tramites list gives a Success with no
     * rows. lastUpdate and the persona document number come from the parent model and are the same
     * on every card.
     */
    fun mapList(values: Resource<CannabisModel>): Resource<List<CredentialRow>> {
        val rows = if (values is Resource.Success) {
            values.data.tramites.map { value: CannabisCredential ->
                CredentialRow.Item(
                    model = value,
                    header = Header(
                        icon = R.drawable.ic_cannabis_medicinal,
                        iconColor = R.color.primaryColor,
                        title = value.rol
                    ),
                    content = mutableListOf<CredentialRowContent>().apply {
                        // A null or empty qr skips both the QR row and its trailing padding, so
                        // the card then starts with the state column.
                        val imgBase64 = value.qr
                        if (imgBase64 != null && imgBase64.isNotEmpty()) {
                            // The QR row is stamped with the model-wide lastUpdate, turned into a
                            // Joda LocalDateTime, not with a per-tramite date; this content list
                            // is passed as the target.
                            CredentialRowFactory.appendQrRow(values.data.lastUpdate.let { LocalDateTime(it) }, value.qr, this)
                            add(Padding16)
                        }
                        // The state column follows fechaFinVigencia (dd/MM/yyyy): current with the
                        // valid icon until it has passed, expired after; no date shows current.
                        val isCurrent = value.fechaFinVigencia?.let {
                            // Example: "31/12/2030" is rewritten to "2030-12-31" before parsing;
                            // isAfterNow is strict, so a parsed value equal to the current moment
                            // counts as expired.
                            isAfterNow(it.convertDateFormat("dd/MM/yyyy", "yyyy-MM-dd").parseLocalDateTime())
                        } ?: true
                        // The right column shows fechaFinVigencia as received, day first, or an
                        // empty string when it is null, while the left column shows current in
                        // that case.
                        add(
                            DoubleColumn(
                                left = Column(
                                    title = R.string.state,
                                    description = resourcesProvider.getString(if (isCurrent) R.string.state_current else R.string.state_expired),
                                    icon = if (isCurrent) R.drawable.ic_valid else R.drawable.ic_invalid,
                                    textColor = if (isCurrent) R.color.color_38B76F else R.color.color_DF3F2C
                                ),
                                right = Column(
                                    title = R.string.expiration,
                                    description = value.fechaFinVigencia ?: ""
                                )
                            )
                        )
                        add(Padding8)
                        // Names go through capitalizeWords; a null name or surname still gets its
                        // column, with an empty description.
                        add(
                            DoubleColumn(
                                left = Column(
                                    title = R.string.name,
                                    description = value.nombre?.capitalizeWords() ?: ""
                                ),
                                right = Column(
                                    title = R.string.surname,
                                    description = value.apellido?.capitalizeWords() ?: ""
                                )
                            )
                        )
                        add(Padding8)
                        // The plant count is interpolated into a string exactly as the model holds
                        // it.
                        add(
                            DoubleColumn(
                                left = Column(
                                    title = R.string.DNI,
                                    description = values.data.persona.nroDoc ?: ""
                                ),
                                right = Column(
                                    title = R.string.cannabis_program_number_plants,
                                    description = "${value.cantidadPlantas}"
                                )
                            )
                        )
                        add(Padding8)
                        // Transport authorization takes a full-width Column rather than a
                        // DoubleColumn, with empty text when null.
                        add(
                            Column(
                                title = R.string.cannabis_program_transport_authorization,
                                description = value.autorizacionTransporte ?: ""
                            )
                        )
                        add(Padding16)
                        // The card ends with both buttons and the source footer but no contact
                        // block, unlike the summary card from map.
                        add(PrimaryButton(textRes = R.string.see_credential))
                        add(SecondaryButton(textRes = R.string.download_credential))
                        add(Padding16)
                        add(Divider)
                        add(Padding8)
                        add(
                            Source(
                                title = resourcesProvider.getString(R.string.credential_source_data),
                                source = resourcesProvider.getString(R.string.ministry_of_health)
                            )
                        )
                    }
                )
            }
        } else emptyList()
        return when (values) {
            is Resource.Success -> Resource.success(rows)
            is Resource.Error -> Resource.error(values.httpCode, values.exception)
        }
    }

}
