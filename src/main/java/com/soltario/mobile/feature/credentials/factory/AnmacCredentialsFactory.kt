/*
 * Converts a loaded AnmacCredentialsModel into an ordered list of CredentialRow entries, and
 * passes an error result on with its code and exception. A success is read in a fixed order: the
 * clu card, the it card, then the aten group and the aport group, each group opened by a Title row
 * only when it has entries. Every card is a CredentialRow.Item with the same layout: an optional
 * QR row stamped with the whole model's lastUpdate, field rows split by padding, a see-credential
 * button, a divider and a source footer. The clu, it and aport cards judge status by comparing
 * stid with AnmacStatus.VALID, and most nullable text fields fall back to an empty string.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import credentials.CredentialRowFactory
import com.soltario.mobile.arch.app.DateFormatter
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.features.credential.domain.model.AnmacCredentialsModel
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.Header
import org.joda.time.LocalDateTime
import org.koin.core.annotation.Factory

/**
 * Koin builds a new instance for each injection. Its only state is resourcesProvider, which
 * supplies the header titles, the group titles and the source footer texts, so nothing is kept
 * between calls.
 */
@Factory
class AnmacCredentialsFactory(
    private val resourcesProvider: ResourcesProvider,
) : CredentialFactory<AnmacCredentialsModel>() {
    /**
     * Returns a Resource whose success value is the row list. Rows are appended to one mutable
     * list in the order of the blocks below, so moving a block changes the display order. A model
     * whose clu and it are null and whose aten and aport are null or empty still gives a success
     * with an empty list.
     */
    fun buildRows(value: Resource<AnmacCredentialsModel>) =
        when (value) {
            is Resource.Success -> {
                val model = value.data
                val items = mutableListOf<CredentialRow>()
                // No card is built when clu is null; otherwise the value of the let is the Item
                // that gets added to items.
                model.clu?.let { clu ->

                    val clugrey = clu.let {
                        // The header text is resolved here through resourcesProvider, while the
                        // icon and color are passed on as resource ids.
                        val header =
                            Header(
                                icon = R.drawable.ic_anmac,
                                iconColor = R.color.primaryColor,
                                title = resourcesProvider.getString(R.string.anmac_see_credential_legitimate_user_title),
                            )

                        // Built fresh for each card so contents never mix. When qr is null no QR
                        // row is added and the card opens with the padding below. When qr has no
                        // base64, marker, substringAfter returns the whole string unchanged.
                        // Example: data:image/png;base64,xyz hands xyz to appendQrRow, together
                        // with the model-wide lastUpdate rather than a per-card time.
                        val contents = mutableListOf<CredentialRowContent>()
                        // The QR arrives as a data URI; only the base64 payload is kept
                        it.qr?.let { qr ->
                            CredentialRowFactory.appendQrRow(LocalDateTime(model.lastUpdate), qr.substringAfter("base64,"), contents)
                        }
                        contents.add(CredentialRowContent.Padding8)


                        // Only stid equal to 1 (AnmacStatus.VALID) counts as valid. Example: stid
                        // 2 (EXPIRED), stid 3 (DISABLED), any other number or null all give false,
                        // so the card shows ic_invalid and the invalid color.
                        val stateValid = it.stid == AnmacStatus.VALID.value
                        // The text shown is st as received and is not derived from stid; a null st
                        // gives an empty description.
                        val stateDescription = it.st ?: ""
                        val stateIcon = if (stateValid) R.drawable.ic_valid else R.drawable.ic_invalid
                        val stateIconColor = if (stateValid) R.color.color_38B76F else R.color.color_DF3F2C

                        val state = CredentialRowContent.Column(
                            title = R.string.state,
                            description = stateDescription,
                            icon = stateIcon,
                            textColor = stateIconColor,
                        )

                        // A null fvenc is passed as an empty string, and formatInputDate decides
                        // what that shows.
                        val expirationDate = CredentialRowContent.Column(
                            title = R.string.expiration,
                            description = DateFormatter.formatInputDate(it.fvenc ?: "", "dd/MM/yyyy"),
                        )

                        // State and expiration share one row, with state first.
                        contents.add(
                            CredentialRowContent.DoubleColumn(state, expirationDate)
                        )
                        contents.add(CredentialRowContent.Padding8)

                        // Holder, DNI and type each get their own Column row, separated by
                        // Padding8.
                        contents.add(
                            CredentialRowContent.Column(
                                title = R.string.anmac_clu_credential_holder,
                                description = it.tit ?: ""
                            )
                        )
                        contents.add(CredentialRowContent.Padding8)

                        contents.add(
                            CredentialRowContent.Column(
                                title = R.string.DNI,
                                description = it.dni.toString()
                            )
                        )
                        contents.add(CredentialRowContent.Padding8)

                        contents.add(
                            CredentialRowContent.Column(
                                title = R.string.anmac_clu_credential_type,
                                description = it.t ?: ""
                            )
                        )
                        contents.add(CredentialRowContent.Padding16)

                        // Only the label is set here; this factory attaches no action to the
                        // button.
                        contents.add(
                            CredentialRowContent.PrimaryButton(
                                textRes = R.string.see_credential
                            )
                        )
                        contents.add(CredentialRowContent.Padding16)
                        // The divider and source footer close every card, and both footer strings
                        // are read from resources on each call.
                        contents.add(CredentialRowContent.Divider)
                        contents.add(
                            CredentialRowContent.Source(
                                title = resourcesProvider.getString(R.string.credential_source_data),
                                source = resourcesProvider.getString(R.string.anmac_credential_source),
                            )
                        )

                        // The clu model itself is stored in the Item next to its header and
                        // contents.
                        CredentialRow.Item(
                            model = it,
                            header = header,
                            content = contents,
                        )

                    }
                    clugrey?.let { items.add(it) }
                }

                // The it card repeats the clu layout under the instructor title, showing matr and
                // cat where clu shows DNI and t. Nothing is added when it is null.
                model.it?.let { it ->
                    val itmodel = it.let {
                        val header =
                            Header(
                                icon = R.drawable.ic_anmac,
                                iconColor = R.color.primaryColor,
                                title = resourcesProvider.getString(R.string.anmac_see_credential_instructor_title),
                            )

                        val contents = mutableListOf<CredentialRowContent>()
                        // The QR is handled as on the clu card: it is skipped when qr is null and
                        // cut to the text after base64,.
                        it.qr?.let { qr ->
                            CredentialRowFactory.appendQrRow(LocalDateTime(model.lastUpdate), qr.substringAfter("base64,"), contents)
                        }
                        contents.add(CredentialRowContent.Padding8)


                        // The same status rule applies: only stid 1 gives the valid icon and
                        // color.
                        val stateValid = it.stid == AnmacStatus.VALID.value
                        val stateDescription = it.st ?: ""
                        val stateIcon = if (stateValid) R.drawable.ic_valid else R.drawable.ic_invalid
                        val stateIconColor = if (stateValid) R.color.color_38B76F else R.color.color_DF3F2C

                        val state = CredentialRowContent.Column(
                            title = R.string.state,
                            description = stateDescription,
                            icon = stateIcon,
                            textColor = stateIconColor,
                        )

                        val expirationDate = CredentialRowContent.Column(
                            title = R.string.expiration,
                            description = DateFormatter.formatInputDate(it.fvenc ?: "", "dd/MM/yyyy"),
                        )

                        contents.add(
                            CredentialRowContent.DoubleColumn(state, expirationDate)
                        )
                        contents.add(CredentialRowContent.Padding8)

                        contents.add(
                            CredentialRowContent.Column(
                                title = R.string.anmac_clu_credential_holder,
                                description = it.tit ?: ""
                            )
                        )
                        contents.add(CredentialRowContent.Padding8)

                        contents.add(
                            CredentialRowContent.Column(
                                title = R.string.anmac_credential_instructor_registration,
                                description = it.matr.toString()
                            )
                        )
                        contents.add(CredentialRowContent.Padding8)

                        // cat falls back to an empty string when null.
                        contents.add(
                            CredentialRowContent.Column(
                                title = R.string.anmac_credential_instructor_category,
                                description = it.cat ?: ""
                            )
                        )
                        contents.add(CredentialRowContent.Padding16)

                        contents.add(
                            CredentialRowContent.PrimaryButton(
                                textRes = R.string.see_credential
                            )
                        )
                        contents.add(CredentialRowContent.Padding16)
                        contents.add(CredentialRowContent.Divider)
                        contents.add(
                            CredentialRowContent.Source(
                                title = resourcesProvider.getString(R.string.credential_source_data),
                                source = resourcesProvider.getString(R.string.anmac_credential_source),
                            )
                        )

                        // As with clu, the it model goes into the Item.
                        CredentialRow.Item(
                            model = it,
                            header = header,
                            content = contents,
                        )

                    }
                    itmodel?.let { items.add(itmodel) }
                }


                // A null or empty aten list adds nothing, not even its Title, so the heading never
                // appears without cards under it.
                model.aten?.let { aten ->
                    if (aten.isNotEmpty()) {
                        items.add(
                            CredentialRow.Title(
                                title = resourcesProvider.getString(R.string.anmac_credential_possessions_title)
                            )
                        )
                        // One Item per entry, appended directly to items in list order.
                        aten.forEach {
                            // The header title is ab with surrounding whitespace trimmed, or empty
                            // when ab is null. Example: " abc " gives "abc".
                            val header =
                                Header(
                                    icon = R.drawable.ic_anmac,
                                    iconColor = R.color.primaryColor,
                                    title = (it.ab?.trim()) ?: "",
                                )

                            // A fresh content list for each entry; the QR row follows the same
                            // rules as on the single cards.
                            val contents = mutableListOf<CredentialRowContent>()
                            it.qr?.let { qr ->
                                CredentialRowFactory.appendQrRow(LocalDateTime(model.lastUpdate), qr.substringAfter("base64,"), contents)
                            }
                            contents.add(CredentialRowContent.Padding8)

                            // Aten cards have no state or expiration row. Holder and DNI share the
                            // first field row, and DNI falls back to an empty string here.
                            contents.add(
                                CredentialRowContent.DoubleColumn(
                                    CredentialRowContent.Column(
                                        title = R.string.anmac_clu_credential_holder,
                                        description = it.tit ?: ""
                                    ),
                                    CredentialRowContent.Column(
                                        title = R.string.DNI,
                                        description = it.dni ?: ""
                                    ),
                                )
                            )

                            contents.add(CredentialRowContent.Padding8)

                            // nro is turned into text with toString(), and descr follows on its
                            // own row with an empty-string fallback.
                            contents.add(
                                CredentialRowContent.Column(
                                    title = R.string.anmac_aten_credential_number,
                                    description = it.nro.toString()
                                )
                            )
                            contents.add(CredentialRowContent.Padding8)

                            contents.add(
                                CredentialRowContent.Column(
                                    title = R.string.anmac_aten_credential_description,
                                    description = it.descr ?: ""
                                )
                            )

                            contents.add(CredentialRowContent.Padding16)

                            contents.add(
                                CredentialRowContent.PrimaryButton(
                                    textRes = R.string.see_credential
                                )
                            )
                            contents.add(CredentialRowContent.Padding16)
                            contents.add(CredentialRowContent.Divider)
                            contents.add(
                                CredentialRowContent.Source(
                                    title = resourcesProvider.getString(R.string.credential_source_data),
                                    source = resourcesProvider.getString(R.string.anmac_credential_source),
                                )
                            )

                            // The entry's own model is stored in its Item.
                            items.add(
                                CredentialRow.Item(
                                    model = it,
                                    header = header,
                                    content = contents,
                                )
                            )
                        }
                    }
                }

                // The same gating as aten applies: a null or empty aport list adds no Title and no
                // cards. The aport group always comes after the aten group.
                model.aport?.let { aport ->
                    if (aport.isNotEmpty()) {
                        items.add(
                            CredentialRow.Title(
                                title = resourcesProvider.getString(R.string.anmac_credential_carrying_title)
                            )
                        )
                        // One Item per entry, in list order.
                        aport.forEach {
                            val header =
                                Header(
                                    icon = R.drawable.ic_anmac,
                                    iconColor = R.color.primaryColor,
                                    title = (it.ab?.trim()) ?: "",
                                )

                            val contents = mutableListOf<CredentialRowContent>()
                            it.qr?.let { qr ->
                                CredentialRowFactory.appendQrRow(LocalDateTime(model.lastUpdate), qr.substringAfter("base64,"), contents)
                            }
                            contents.add(CredentialRowContent.Padding8)


                            // Unlike aten, aport cards show status and expiration, using the same
                            // stid rule where only 1 is valid.
                            val stateValid = it.stid == AnmacStatus.VALID.value
                            val stateDescription = it.st ?: ""
                            val stateIcon = if (stateValid) R.drawable.ic_valid else R.drawable.ic_invalid
                            val stateIconColor = if (stateValid) R.color.color_38B76F else R.color.color_DF3F2C

                            val state = CredentialRowContent.Column(
                                title = R.string.state,
                                description = stateDescription,
                                icon = stateIcon,
                                textColor = stateIconColor,
                            )

                            val expirationDate = CredentialRowContent.Column(
                                title = R.string.expiration,
                                description = DateFormatter.formatInputDate(it.fvenc ?: "", "dd/MM/yyyy"),
                            )

                            contents.add(
                                CredentialRowContent.DoubleColumn(state, expirationDate)
                            )

                            contents.add(CredentialRowContent.Padding8)

                            // Holder and DNI share a row, as on aten cards.
                            contents.add(
                                CredentialRowContent.DoubleColumn(
                                    CredentialRowContent.Column(
                                        title = R.string.anmac_clu_credential_holder,
                                        description = it.tit ?: ""
                                    ),
                                    CredentialRowContent.Column(
                                        title = R.string.DNI,
                                        description = it.dni ?: ""
                                    ),
                                )
                            )

                            contents.add(CredentialRowContent.Padding8)

                            // The number and type row is added only when t is not null, so a null
                            // t also hides nro and leaves the Padding8 before and after next to
                            // each other. Example: t null with nro 5 gives no number row.
                            it.t?.let { type ->
                                contents.add(
                                    CredentialRowContent.DoubleColumn(
                                        CredentialRowContent.Column(
                                            title = R.string.anmac_aten_credential_number,
                                            description = it.nro.toString()
                                        ),
                                        CredentialRowContent.Column(
                                            title = R.string.anmac_clu_credential_type,
                                            description = type
                                        ),
                                    )
                                )
                            }

                            contents.add(CredentialRowContent.Padding8)

                            // descr gets its own row with an empty-string fallback, as on aten
                            // cards.
                            contents.add(
                                CredentialRowContent.Column(
                                    title = R.string.anmac_aten_credential_description,
                                    description = it.descr ?: ""
                                )
                            )

                            contents.add(CredentialRowContent.Padding16)

                            contents.add(
                                CredentialRowContent.PrimaryButton(
                                    textRes = R.string.see_credential
                                )
                            )
                            contents.add(CredentialRowContent.Padding16)
                            contents.add(CredentialRowContent.Divider)
                            contents.add(
                                CredentialRowContent.Source(
                                    title = resourcesProvider.getString(R.string.credential_source_data),
                                    source = resourcesProvider.getString(R.string.anmac_credential_source),
                                )
                            )

                            // Added inside the loop, so aport cards keep the order of the aport
                            // list.
                            items.add(
                                CredentialRow.Item(
                                    model = it,
                                    header = header,
                                    content = contents,
                                )
                            )
                        }
                    }
                }

                // Wraps every collected row, in the order it was added, as a success.
                Resource.success(items)
            }

            is Resource.Error -> {
                // Keeps the httpCode and exception of the incoming error and builds no rows.
                Resource.error(value.httpCode, value.exception)
            }
        }
}
