/*
 * Turns an educational degrees credential into one display row per certificate it holds. Each row
 * repeats the holder's name, surname and document, taken from the outer credential. Those sit
 * beside the certificate's own issue date, institution and title, which come from the loop item.
 * The loop item is also each row's model, and every certificate's QR timestamp uses the
 * credential-wide lastUpdate. Errors pass the HTTP code and exception through unchanged.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import credentials.CredentialRowFactory
import com.soltario.mobile.arch.app.DateFormatter
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.features.credential.domain.model.EducationalDegreesCredential
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Column
import com.soltario.mobile.feature.credentials.model.Header
import org.joda.time.LocalDateTime
import org.koin.core.annotation.Factory

@Factory
class EducationalDegreesCredentialsFactory(
    private val resourcesProvider: ResourcesProvider
) : CredentialFactory<EducationalDegreesCredential>() {

    /**
     * A credential with no certificates still yields a success, holding an empty list.
     */
    fun toCredentialRows(value: Resource<EducationalDegreesCredential>): Resource<List<CredentialRow>> {
        return when (value) {
            is Resource.Success -> {
                val element = value.data as EducationalDegreesCredential
                val rows = if (value is Resource.Success) {
                    val result = mutableListOf<CredentialRow.Item>()
                    // Each certificate is handled on its own, so two certificates give two Items
                    // in the same order as certificados.
                    element.certificados.forEach {
                        // This inner rows shadows the outer one and collects the content of a
                        // single certificate only.
                        val rows = mutableListOf<CredentialRowContent>().apply {
                            // A certificate without a QR gets no QR row, and its content starts
                            // straight with the name columns.
                            it.qr?.let { code -> CredentialRowFactory.appendQrRow(LocalDateTime(element.lastUpdate), code, this) }
                            add(
                                CredentialRowContent.DoubleColumn(
                                    left = Column(R.string.name, element.nombre),
                                    right = Column(R.string.surname, element.apellido)
                                )
                            )
                            add(CredentialRowContent.Padding8)
                            add(
                                CredentialRowContent.DoubleColumn(
                                    left = Column(R.string.DNI, element.documento),
                                    right = Column(
                                        R.string.date_of_issuance,
                                        it.fechaEmision?.let { date -> DateFormatter.formatInputDate(date, "dd/MM/yyyy") }
                                            ?: "-"
                                    )
                                )
                            )
                            add(CredentialRowContent.Padding8)
                            add(
                                Column(R.string.educational_degrees_credential_educational_institution, it.institucionEducativa
                                    ?: "")
                            )
                            add(CredentialRowContent.Padding16)
                            CredentialRowFactory.appendPrimaryButton(R.string.educational_degrees_credential_download, null, null, this)
                            add(CredentialRowContent.Padding16)
                            add(CredentialRowContent.Divider)
                            add(
                                CredentialRowContent.Source(
                                    resourcesProvider.getString(R.string.credential_source_data),
                                    resourcesProvider.getString(R.string.educational_degrees_credential_source)
                                )
                            )
                        }
                        // The header title is the certificate's tituloObtenido text instead of a
                        // string resource, and the model is the certificate rather than the whole
                        // credential.
                        result.add(
                            CredentialRow.Item(
                                model = it,
                                header = Header(
                                    icon = R.drawable.ic_educational_degrees,
                                    iconColor = R.color.primaryColor,
                                    title = it.tituloObtenido
                                ),
                                content = rows.toList()
                            )
                        )
                    }
                    // toList gives a read-only copy of the accumulated items as the success
                    // payload.
                    result.toList()
                } else emptyList<CredentialRow>()
                Resource.success(rows)
            }

            is Resource.Error -> {
                Resource.error(value.httpCode, value.exception)
            }
        }
    }
}
