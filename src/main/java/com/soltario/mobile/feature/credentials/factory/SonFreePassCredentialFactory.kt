/*
 * Builds the free-pass card for a dependent by joining the loaded FreePassResponse with the Son
 * the caller passes in. Pass data (QR, expiry, companion) comes from freePass.respuesta, while
 * name, surname and DNI come from pendingSon, so the caller must pass the Son this pass belongs
 * to. CredentialRowFactory helpers append the QR and the primary button straight into the list
 * being built. The inherited isAfterNow turns the parsed expiry into the current or expired
 * status. A load error passes through with its httpCode and exception.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.DateFormatter
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.app.extentions.capitalizeWords
import com.soltario.mobile.arch.features.credential.domain.model.FreePassResponse
import com.soltario.mobile.arch.features.credential.domain.model.Son
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Column
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Divider
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Padding16
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Padding8
import com.soltario.mobile.feature.credentials.model.Header
import credentials.CredentialRowFactory
import org.joda.time.LocalDateTime
import org.koin.core.annotation.Factory

@Factory
class SonFreePassCredentialFactory(
    private val resourcesProvider: ResourcesProvider
) : CredentialFactory<FreePassResponse>() {

    /**
     * pendingSon is only read when the response has data. On an error or an empty success it is
     * ignored, and the result is an Error or an empty success list.
     */
    fun buildFreePassCredential(freePassState: Resource<FreePassResponse>, pendingSon: Son): Resource<List<CredentialRow>> {
        val freePassCredentialState: Resource<List<CredentialRow>> = when (freePassState) {
            is Resource.Success -> {
                val freePass = freePassState.data
                val elements = if (freePass != null) {
                    // Despite its name, this holds the whole respuesta object, not a name string.
                    // It supplies vencimiento and acompanante below and becomes the payload of the
                    // final item.
                    val name = freePass.respuesta
                    val header = Header(
                        icon = R.drawable.ic_free_pass_pba,
                        iconColor = R.color.primaryColor,
                        titleRes = R.string.free_pass_multimodal
                    )
                    val content = mutableListOf<CredentialRowContent>().apply {
                        // appendQrRow receives this list and adds its rows in place, so it runs
                        // first to keep the QR at the top. Unlike the COVID card, the QR is not
                        // null-checked here.
                        CredentialRowFactory.appendQrRow(LocalDateTime(freePass.lastUpdate), freePass.respuesta.qr, this)
                        add(Padding16)
                        // The legal-validity row always uses the valid icon, whatever the expiry
                        // says. Only the status column below reflects the expiry.
                        add(
                            CredentialRowContent.Validity(
                                iconRes = R.drawable.ic_valid,
                                title = resourcesProvider.getString(
                                    R.string.with_legal_validity
                                ))
                        )
                        add(Padding16)
                        add(
                            CredentialRowContent.Body(
                                text =
                                resourcesProvider.getString(R.string.free_pass_multimodal_more_information)
                            )
                        )
                        add(Padding16)
                        add(Divider)
                        add(Padding16)
                        // vencimiento is used twice. It is parsed into a LocalDateTime for the
                        // status test and formatted as text for the expiration column, so a change
                        // to its format affects both.
                        val expirationDate = DateFormatter.parseLocalDateTime(name.vencimiento)
                        // When isAfterNow reports true, the status reads current with the valid
                        // icon; otherwise it reads expired with the invalid icon. No text colour
                        // is passed, so Column's default applies.
                        val state = isAfterNow(expirationDate)
                        val statusColumn = Column(
                            title = R.string.state,
                            description = resourcesProvider.getString(
                                if (state) R.string.state_current else R.string.state_expired
                            ),
                            icon = if (state) {
                                R.drawable.ic_valid
                            } else {
                                R.drawable.ic_invalid
                            }
                        )
                        val issueDate: String = DateFormatter.formatInputDate(
                            name.vencimiento,
                            null
                        )
                        add(
                            CredentialRowContent.DoubleColumn(
                                statusColumn,
                                Column(
                                    title = R.string.expiration,
                                    description = issueDate
                                )
                            )
                        )
                        add(Padding8)
                        // Identity columns come from pendingSon, not from the response. Name and
                        // surname are capitalised word by word.
                        add(
                            CredentialRowContent.DoubleColumn(
                                Column(
                                    title = R.string.name,
                                    description = pendingSon.name.capitalizeWords()
                                ),
                                Column(
                                    title = R.string.surname,
                                    description = pendingSon.lastName.capitalizeWords()
                                )
                            )
                        )
                        add(Padding8)
                        // The DNI is shown as given. The companion column shows acompanante from
                        // the response unchanged.
                        add(
                            CredentialRowContent.DoubleColumn(
                                Column(
                                    title = R.string.dni_number,
                                    description = pendingSon.dni
                                ),
                                Column(
                                    title = R.string.free_pass_multimodal_companion,
                                    description = name.acompanante
                                )
                            )
                        )
                        add(Padding16)
                        // The see-pass button is appended by the helper into this list, with null
                        // for its two other arguments. No secondary download button is added for
                        // this card.
                        CredentialRowFactory.appendPrimaryButton(R.string.free_pass_multimodal_see_free_pass, null, null, this)
                        add(Padding16)
                        add(Divider)
                        // The source row names the province as the data origin, framed by
                        // dividers, with a contact note after it.
                        add(
                            CredentialRowContent.Source(
                                title = resourcesProvider.getString(R.string.credential_source_data),
                                source = resourcesProvider.getString(R.string.province_of_buenos_aires)
                            )
                        )
                        add(Divider)
                        add(Padding8)
                        add(
                            CredentialRowContent.InformationContact(
                                text = resourcesProvider.getString(
                                    R.string.free_pass_multimodal_information_extra
                                ),
                                textColor = R.color.primaryColor,
                                icon = R.color.primaryColor
                            )
                        )
                        add(Padding8)
                    }.toList()

                    // The item payload is respuesta, not the full FreePassResponse.
                    listOf(CredentialRow.Item(name, header, content))
                } else {
                    emptyList<CredentialRow>()
                }

                Resource.success(elements)
            }
            is Resource.Error -> Resource.error(
                httpCode = freePassState.httpCode,
                exception = freePassState.exception
            )
        }

        return freePassCredentialState
    }
}
