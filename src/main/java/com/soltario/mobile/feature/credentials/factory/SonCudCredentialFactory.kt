/*
 * Builds the disability-certificate card from a loaded SonCudCredential: a QR row, a status and
 * issue-date pair, identity columns, action buttons and the data source. buildCudCredential is a
 * single when over the Resource. A success with data gives a one-item list, a success without data
 * gives an empty list, and an error keeps its httpCode and exception. Visible texts are resolved
 * through ResourcesProvider at build time, while column titles stay as resource ids.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.DateFormatter
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.app.extentions.capitalizeWords
import com.soltario.mobile.arch.features.credential.domain.model.SonCudCredential
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Column
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Divider
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Padding16
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Padding8
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.PrimaryButton
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.SecondaryButton
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Source
import com.soltario.mobile.feature.credentials.model.Header
import org.joda.time.LocalDateTime
import org.koin.core.annotation.Factory

@Factory
class SonCudCredentialFactory(
    private val resourcesProvider: ResourcesProvider
) : CredentialFactory<SonCudCredential>() {

    /**
     * Returns a new Resource rather than reusing the input, because the payload type changes from
     * SonCudCredential to a list of rows.
     */
    fun buildCudCredential(cudState: Resource<SonCudCredential>): Resource<List<CredentialRow>> = when (cudState) {
        is Resource.Success -> {
            val cud = cudState.data
            val elements = if (cud != null) {
                val header = Header(
                    icon = R.drawable.ic_cud,
                    iconColor = R.color.primaryColor,
                    titleRes = R.string.unique_disability_certificate
                )
                val content = mutableListOf<CredentialRowContent>().apply {
                    // The QR row is always added first. It is built directly from qr64 rather than
                    // through a helper, with lastUpdate wrapped in a Joda LocalDateTime.
                    add(
                        CredentialRowContent.QR(
                            lastUpdate = LocalDateTime(cud.lastUpdate),
                            qr = cud.qr64
                        )
                    )
                    // The issue date arrives with a space between date and time. Swapping spaces
                    // for "T" gives ISO 8601 form, so "yyyy-MM-dd HH:mm:ss" becomes
                    // "yyyy-MM-ddTHH:mm:ss" before formatting. Every space is replaced, not only
                    // the first.
                    val iso8601 = cud.fechaEmision.replace(" ", "T")
                    // Status is a case-sensitive substring test on estado: any value containing
                    // "SI" counts as current, and anything else counts as expired. This one flag
                    // picks the status text, the valid or invalid icon and the text colour
                    // together.
                    val state = cud.estado.contains("SI")
                    val statusColumn = CredentialRowContent.Column(
                        title = R.string.state,
                        description = if (state) {
                            resourcesProvider.getString(R.string.state_current)
                        } else {
                            resourcesProvider.getString(R.string.state_expired)
                        },
                        icon = if (state) R.drawable.ic_valid else R.drawable.ic_invalid,
                        textColor = if (state) R.color.color_38B76F else R.color.color_DF3F2C
                    )
                    // The formatted ISO string fills the column titled date_update, which is
                    // paired with the status column in one DoubleColumn.
                    val issueDate: String = DateFormatter.formatInputDate(iso8601, null)
                    add(
                        CredentialRowContent.DoubleColumn(
                            statusColumn,
                            Column(
                                title = R.string.date_update,
                                description = issueDate
                            )
                        )
                    )
                    // DNI and CUD numbers are shown exactly as received, with no formatting.
                    val dni = cud.numeroDni
                    add(
                        CredentialRowContent.DoubleColumn(
                            Column(
                                title = R.string.dni_number,
                                description = dni
                            ),
                            Column(
                                title = R.string.unique_disability_certificate_number,
                                description = cud.numeroCud
                            )
                        )
                    )
                    // Name and surname are passed through capitalizeWords before display.
                    add(
                        CredentialRowContent.DoubleColumn(
                            Column(
                                title = R.string.name,
                                description = cud.nombre.capitalizeWords()
                            ),
                            Column(
                                title = R.string.surname,
                                description = cud.apellido.capitalizeWords()
                            )
                        )
                    )
                    // The buttons carry only string resource ids; no action is attached here.
                    add(Padding16)
                    add(PrimaryButton(R.string.see_credential))
                    add(SecondaryButton(R.string.unique_disability_certificate_download))
                    add(Padding8)
                    // The list ends with the Source block, with no trailing divider or padding
                    // after it.
                    add(Divider)
                    add(
                        Source(
                            title = resourcesProvider.getString(R.string.credential_source_data),
                            source = resourcesProvider.getString(
                                R.string.unique_disability_certificate_source
                            )
                        )
                    )
                }.toList()

                // The item carries the whole SonCudCredential together with the header and the
                // read-only copy of the content.
                listOf(CredentialRow.Item(cud, header, content))
            } else {
                emptyList<CredentialRow>()
            }

            Resource.success(elements)
        }
        is Resource.Error -> Resource.error(
            httpCode = cudState.httpCode,
            exception = cudState.exception
        )
    }
}
