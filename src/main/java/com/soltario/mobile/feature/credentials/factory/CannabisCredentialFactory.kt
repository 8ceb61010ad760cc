package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.Resource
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

/**
 * Koin builds a new instance for each injection; the only state is the resources provider used to
 * read localized strings.
 */
@Factory
class CannabisCredentialFactory(private val resourcesProvider: ResourcesProvider) : CredentialFactory<CannabisModel>() {

    /**
     * Builds the single summary card for the cannabis program registration. On Success it holds
     * exactly one Item; on Error the rows are empty and the error is passed through unchanged.
     */
    override fun map(value: Resource<CannabisModel>): Resource<List<CredentialRow>> {
        // The rows are computed before the when below so that only the Success branch reads
        // value.data.
        val rows = if (value is Resource.Success) {
            val data = value.data
            listOf(
                CredentialRow.Item(
                    model = data,
                    header = Header(
                        icon = R.drawable.ic_cannabis_medicinal,
                        color = R.color.primaryColor,
                        titleRes = R.string.cannabis_program_registration
                    ),
                    content = listOf(
                        Padding16,
                        Body(
                            resourcesProvider.getString2(res = R.string.cannabis_program_registration_description)
                        ),
                        Padding16,
                        PrimaryButton(
                            titleRes = R.string.see_credential
                        ),
                        Source(
                            sourceTitle = resourcesProvider.getString2(res = R.string.credential_source_data),
                            sourceDescription = resourcesProvider.getString2(res = R.string.ministry_of_health)
                        ),
                        Divider,
                        Padding16,
                        InformationContact(
                            info = resourcesProvider.getString2(res = R.string.cannabis_program_registration_more_information),
                            isExternal = true,
                            titleColor = R.color.primaryColor

                        ),
                        Padding8
                    )
                )
            )
        } else emptyList()
        // The when is exhaustive over Success and Error with no else branch, so a new Resource
        // subtype will not compile here until it is handled.
        return when (value) {
            is Resource.Success -> Resource.success(rows)
            is Resource.Error -> Resource.error(value.exception, value.message)
        }
    }

    /**
     * Builds one detail Item per entry in tramites, so an empty tramites list yields Success with
     * no rows. Each entry is the model of its own Item, while lastUpdate and the document number
     * are shared from the parent data.
     */
    override fun mapList(values: Resource<CannabisModel>): Resource<List<CredentialRow>> {
        val rows = if (values is Resource.Success) {
            values.data.tramites.map { value: CannabisCredential ->
                CredentialRow.Item(
                    model = value,
                    header = Header(
                        icon = R.drawable.ic_cannabis_medicinal,
                        color = R.color.primaryColor,
                        title = value.rol
                    ),
                    content = mutableListOf<CredentialRowContent>().apply {
                        // The QR block and its trailing padding are added only for a non-empty qr
                        // string, so credentials without a QR start directly with the state row.
                        val imgBase64 = value.qr
                        if (imgBase64 != null && imgBase64.isNotEmpty()) {
                            // addQrRow appends into this list, so it must run before the other
                            // rows to stay at the top of the card.
                            CredentialRowFactory.addQrRow(
                                imgBase64 = value.qr,
                                lastUpdate = values.data.lastUpdate.let { LocalDateTime(it) },
                                content = this
                            )
                            add(Padding16)
                        }
                        // The state column always shows the current-state text and the valid icon;
                        // it does not depend on fechaFinVigencia.
                        add(
                            DoubleColumn(
                                left = Column(
                                    projectName = R.string.state,
                                    projectDetailName = resourcesProvider.getString2(res = R.string.state_current),
                                    projectDetailNameDrawable = R.drawable.ic_valid,
                                    projectDetailNameColor = R.color.color_38B76F
                                ),
                                right = Column(
                                    projectName = R.string.expiration,
                                    projectDetailName = value.fechaFinVigencia ?: ""
                                )
                            )
                        )
                        // The Padding8 spacers separate each DoubleColumn; removing them joins the
                        // rows visually.
                        add(Padding8)
                        add(
                            DoubleColumn(
                                left = Column(
                                    projectName = R.string.name,
                                    projectDetailName = value.nombre?.capitalizeWords() ?: ""
                                ),
                                right = Column(
                                    projectName = R.string.surname,
                                    projectDetailName = value.apellido?.capitalizeWords() ?: ""
                                )
                            )
                        )
                        add(Padding8)
                        // The document number comes from persona on the parent data, so every
                        // entry in the list shows the same DNI.
                        add(
                            DoubleColumn(
                                left = Column(
                                    projectName = R.string.DNI,
                                    projectDetailName = values.data.persona.nroDoc ?: ""
                                ),
                                right = Column(
                                    projectName = R.string.cannabis_program_number_plants,
                                    projectDetailName = "${value.cantidadPlantas}"
                                )
                            )
                        )
                        add(Padding8)
                        add(
                            Column(
                                projectName = R.string.cannabis_program_transport_authorization,
                                projectDetailName = value.autorizacionTransporte ?: ""
                            )
                        )
                        add(Padding16)
                        // The list order is also the display order, so the buttons sit below all
                        // data rows and above the divider and source.
                        add(PrimaryButton(titleRes = R.string.see_credential))
                        add(SecondaryButton(titleRes = R.string.download_credential))
                        add(Padding16)
                        add(Divider)
                        add(Padding8)
                        add(
                            Source(
                                sourceTitle = resourcesProvider.getString2(res = R.string.credential_source_data),
                                sourceDescription = resourcesProvider.getString2(res = R.string.ministry_of_health)
                            )
                        )
                    }
                )
            }
        } else emptyList()
        // The Error branch ignores the rows computed above, which are always empty in that case.
        return when (values) {
            is Resource.Success -> Resource.success(rows)
            is Resource.Error -> Resource.error(values.exception, values.message)
        }
    }

}
