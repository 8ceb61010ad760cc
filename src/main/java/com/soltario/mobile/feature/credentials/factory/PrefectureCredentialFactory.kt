/*
 * Converts a prefecture credential Resource into display rows. On success it returns a single Item
 * holding a fixed header, an optional QR, state and document, name and surname, degree, a button
 * and a source row. On error it re-wraps the http code and exception. The same payload is cast
 * twice, to CredentialModel for the Item and to PrefectureCredential for field access. Nullable
 * text fields fall back to empty strings, so missing data gives blank columns rather than
 * failures.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.app.extentions.capitalizeWords
import com.soltario.mobile.arch.features.credential.domain.model.CredentialModel
import com.soltario.mobile.arch.features.credential.domain.model.PrefectureCredential
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.Header
import org.joda.time.LocalDateTime
import org.koin.core.annotation.Factory

@Factory
class PrefectureCredentialFactory(
    private val resourcesProvider: ResourcesProvider,
) : CredentialFactory<PrefectureCredential>() {
    fun buildPrefectureResource(value: Resource<PrefectureCredential>): Resource<List<CredentialRow>> = when (value) {
        is Resource.Success -> {
            // model is the payload seen as CredentialModel and is used only for the Item at the
            // end. It is the same object as prefectureModel.
            val model = value.data as CredentialModel
            val header = Header(
                icon = R.drawable.ic_prefectura_naval,
                iconColor = R.color.primaryColor,
                titleRes = R.string.prefecture_credential_title,
            )
            val rows = mutableListOf<CredentialRowContent>()
            // A leading Padding8 comes before the QR, so a credential without a QR starts with
            // Padding8 followed by Padding16.
            rows.add(CredentialRowContent.Padding8)
            val prefectureModel = value.data as PrefectureCredential
            // The QR is skipped when qr is null, and its timestamp comes from lastUpdate.
            prefectureModel.qr?.let { qr ->
                rows.add(
                    CredentialRowContent.QR(
                        lastUpdate = LocalDateTime(prefectureModel.lastUpdate),
                        qr = qr,
                    )
                )
            }
            rows.add(CredentialRowContent.Padding16)
            // The state is shown as the raw estado text, and validity is decided by a
            // case-insensitive match against "vigente". For example, "VIGENTE" gets ic_valid and
            // the first color, while any other value or null gets ic_invalid and the second color.
            // A null estado compares as false because the other operand is non-null, and its
            // description is empty.
            rows.add(
                CredentialRowContent.DoubleColumn(
                    left = CredentialRowContent.Column(
                        title = R.string.state,
                        description = prefectureModel.estado.orEmpty(),
                        icon = if (prefectureModel.estado.equals(
                                "vigente",
                                ignoreCase = true
                            )
                        ) R.drawable.ic_valid else R.drawable.ic_invalid,
                        textColor = if (prefectureModel.estado.equals(
                                "vigente",
                                ignoreCase = true
                            )
                        ) R.color.color_38B76F else R.color.color_DF3F2C
                    ),
                    right = CredentialRowContent.Column(
                        title = R.string.DNI,
                        description = prefectureModel.documento.orEmpty(),
                    ),
                )
            )
            rows.add(CredentialRowContent.Padding16)
            // Name and surname go through capitalizeWords only when they are non-null; null gives
            // an empty description.
            rows.add(
                CredentialRowContent.DoubleColumn(
                    left = CredentialRowContent.Column(
                        title = R.string.name,
                        description = prefectureModel.nombre?.capitalizeWords().orEmpty(),
                    ),
                    right = CredentialRowContent.Column(
                        title = R.string.surname,
                        description = prefectureModel.apellido?.capitalizeWords().orEmpty(),
                    ),
                )
            )
            rows.add(CredentialRowContent.Padding16)
            // The degree is shown as grado, or empty when it is null.
            rows.add(
                CredentialRowContent.Column(
                    title = R.string.prefecture_credential_degree,
                    description = prefectureModel.grado.orEmpty(),
                )
            )
            rows.add(CredentialRowContent.Padding16)
            rows.add(CredentialRowContent.PrimaryButton(textRes = R.string.see_credential))
            rows.add(CredentialRowContent.Padding16)
            rows.add(CredentialRowContent.Divider)
            // The source row names the ministry string as the origin of the data.
            rows.add(
                CredentialRowContent.Source(
                    title = resourcesProvider.getString(R.string.credential_source_data),
                    source = resourcesProvider.getString(R.string.prefecture_credential_ministry)
                )
            )

            // The Item carries the CredentialModel view of the payload, while the rows were built
            // from the PrefectureCredential view.
            Resource.success(listOf(CredentialRow.Item(model, header, rows.toList())))
        }
        is Resource.Error -> Resource.error(value.httpCode, value.exception)
    }
}
