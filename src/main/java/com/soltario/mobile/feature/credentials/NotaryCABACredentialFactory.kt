/*
 * Builds the card for a Notary CABA credential: a header and an ordered list of row contents.
 * buildCredentialResource is the only entry point. On success it appends rows to one mutable list
 * in display order: spacing, an optional QR, state and expiry, personal and registration pairs, a
 * button, then a source footer. It wraps that list in one Item; an error is passed on with its
 * code and exception. Labels come from resourcesProvider, and most missing fields show as empty
 * text.
 */
package com.soltario.mobile.feature.credentials

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.DateFormatter
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.app.extentions.capitalizeWords
import com.soltario.mobile.arch.features.credential.domain.model.CredentialModel
import com.soltario.mobile.arch.features.credential.domain.model.NotaryCABACredential
import com.soltario.mobile.feature.credentials.factory.CredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRow.Item
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Column
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Divider
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.DoubleColumn
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Padding16
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Padding8
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Source
import com.soltario.mobile.feature.credentials.model.Header
import credentials.CredentialRowFactory
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import org.koin.core.annotation.Factory

@Factory
internal class NotaryCABACredentialFactory(
    private val resourcesProvider: ResourcesProvider
) : CredentialFactory<NotaryCABACredential>() {

    /**
     * The when covers both Success and Error, and a success always yields a list of exactly one
     * Item.
     */
    fun buildCredentialResource(value: Resource<NotaryCABACredential>): Resource<List<CredentialRow>> =
        when (value) {
            is Resource.Success -> {
                // Both casts are of the same data: the CredentialModel view goes into the Item,
                // while the NotaryCABACredential view supplies the fields below.
                val credentialModel = value.data as CredentialModel
                val notaryCABACredential = value.data as NotaryCABACredential

                val header = Header(
                    icon = R.drawable.ic_notary_college,
                    iconColor = R.color.primaryColor,
                    titleRes = R.string.notary_caba_credential_title
                )
                val content = mutableListOf<CredentialRowContent>()

                content.add(Padding8)

                // The QR row is added only when infoEscribano and its qr are both non-null;
                // lastUpdate is wrapped in a Joda LocalDateTime for that row.
                notaryCABACredential.infoEscribano?.qr?.let { qrString ->
                    val lastUpdate = LocalDateTime(notaryCABACredential.lastUpdate)
                    CredentialRowFactory.appendQrRow(lastUpdate, qrString, content)
                }

                content.add(Padding16)

                // A missing infoEscribano or a missing expiry collapses to an empty string, which
                // sends the code to the else branch below.
                val fechaHoraVencimientoCredencial = notaryCABACredential.infoEscribano?.fechaHoraVencimientoCredencial ?: ""

                if (fechaHoraVencimientoCredencial.isNotBlank()) {
                    // The expiry text must match day/month/year hour:minute:second, because Joda's
                    // parseLocalDateTime throws on text that does not fit the pattern.
                    val formatter = DateTimeFormat.forPattern("dd/MM/yyyy HH:mm:ss")
                    val fechaCredencial = formatter.parseLocalDateTime(fechaHoraVencimientoCredencial)
                    // One boolean drives the state text, the icon and the color together, so the
                    // three always agree.
                    val isAfterNow = isAfterNow(fechaCredencial)
                    val state = isAfterNow.let { isCurrent ->
                        if (isCurrent)
                            resourcesProvider.getString(R.string.state_current)
                        else
                            resourcesProvider.getString(R.string.state_defeated)
                    }
                    val icon = if (isAfterNow) R.drawable.ic_valid
                    else R.drawable.ic_invalid
                    val color = if (isAfterNow) R.color.color_38B76F
                    else R.color.color_DF3F2C
                    val stateColumn = Column(R.string.state, state, icon, color)

                    // The same string is parsed again and reformatted to day/month/year only, so
                    // the time part is dropped from the shown expiry.
                    val emissionDate = fechaHoraVencimientoCredencial.let {
                        DateFormatter.formatLocalDateTime(formatter.parseLocalDateTime(it), "dd/MM/yyyy")
                    }
                    val emisionDateColumn = Column(R.string.expiration, emissionDate)

                    //Status and expiration
                    content.add(DoubleColumn(stateColumn, emisionDateColumn))

                } else {
                    // With no expiry the credential is shown as current with the valid icon, as a
                    // single Column instead of a state and expiry pair.
                    val currentState = resourcesProvider.getString(R.string.state_current)
                    content.add(
                        Column(
                            title = R.string.state,
                            description = currentState,
                            icon = R.drawable.ic_valid,
                            textColor = R.color.color_38B76F
                        )
                    )
                }
                content.add(Padding16)

                // Names and surnames
                val namesColumn = Column(R.string.name, notaryCABACredential.infoEscribano?.nombre?.capitalizeWords() ?: "")
                // Each missing field shows as an empty string; capitalizeWords is applied only to
                // name, surname and role, while document number, gender and registration are shown
                // as received.
                val surnamesColumn = Column(R.string.surname, notaryCABACredential.infoEscribano?.apellido?.capitalizeWords() ?: "")
                content.add(DoubleColumn(namesColumn, surnamesColumn))
                content.add(Padding16)

                //Document and gender
                val dniColumn = Column(R.string.dni_number, notaryCABACredential.infoEscribano?.numDoc?.toString() ?: "")
                val genderColumn = Column(R.string.gender, notaryCABACredential.infoEscribano?.sexo ?: "")
                content.add(DoubleColumn(dniColumn, genderColumn))
                content.add(Padding16)

                //Registration and role
                val joinDateColumn = Column(R.string.notary_caba_credential_registration, notaryCABACredential.infoEscribano?.matricula?.toString() ?: "")
                val roleColumn = Column(R.string.notary_caba_credential_role, notaryCABACredential.infoEscribano?.cargo?.capitalizeWords() ?: "")
                content.add(DoubleColumn(joinDateColumn, roleColumn))
                content.add(Padding16)

                // Button
                CredentialRowFactory.appendPrimaryButton(R.string.see_credential, null, null, content)
                content.add(Padding16)

                // Footer
                content.add(Divider)
                // The footer names the data source, and both of its strings are resolved to text
                // here instead of being passed as resource IDs like the row titles.
                content.add(
                    Source(
                        title = resourcesProvider.getString(R.string.credential_source_data),
                        source = resourcesProvider.getString(R.string.notary_caba_credential_ministry)
                    )
                )

                // toList copies the builder, so the Item holds its own list and not the mutable
                // one filled above.
                val item = Item(credentialModel, header, content.toList())
                Resource.success(listOf(item))
            }
            is Resource.Error -> Resource.error(value.httpCode, value.exception)
        }
}
