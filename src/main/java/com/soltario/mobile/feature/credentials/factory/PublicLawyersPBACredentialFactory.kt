/*
 * Builds one list entry per public lawyers credential of the PBA association. Each element of the
 * loaded list is mapped on its own to a CredentialRow.Item with its own header and rows. Those
 * rows are a QR row, name and surname, the cuit value and a button. Errors pass through unchanged.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.extentions.capitalizeWords
import com.soltario.mobile.arch.features.credential.domain.model.PublicLawyersAssociationPBA
import credentials.CredentialRowFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.Header
import org.joda.time.LocalDateTime
import org.koin.core.annotation.Factory

@Factory
class PublicLawyersPBACredentialFactory : CredentialFactory<List<PublicLawyersAssociationPBA>>() {

    /**
     * The number of Items equals the size of the loaded list, in the same order; an empty list
     * gives a success holding an empty list.
     */
    fun buildPbaRows(value: Resource<List<PublicLawyersAssociationPBA>>): Resource<List<CredentialRow>> {

        return when (value) {
            is Resource.Success -> {
                val credentials = value.data

                // Each element gets a fresh header and row list, so no state is shared between
                // items.
                val rows = credentials.map { credential ->

                    val header = Header(
                        icon = R.drawable.ic_public_lawyers,
                        iconColor = R.color.primaryColor,
                        titleRes = R.string.public_lawyers_association_of_pba
                    )

                    val rowsContent = mutableListOf<CredentialRowContent>()
                    rowsContent.add(CredentialRowContent.Padding8)

                    // Same conversion as the CABA factory: each element's lastUpdate passes
                    // through the Joda LocalDateTime constructor, which throws on a value it
                    // cannot read.
                    CredentialRowFactory.appendQrRow(LocalDateTime(credential.lastUpdate), credential.qr, rowsContent)

                    rowsContent.add(CredentialRowContent.Padding16)

                    val columnName = CredentialRowContent.Column(
                        title = R.string.name,
                        description = credential.nombre.capitalizeWords()
                    )
                    val columnSurname = CredentialRowContent.Column(
                        title = R.string.surname,
                        description = credential.apellido.capitalizeWords()
                    )

                    rowsContent.add(CredentialRowContent.DoubleColumn(columnName, columnSurname))
                    rowsContent.add(CredentialRowContent.Padding8)

                    rowsContent.add(
                        CredentialRowContent.Column(
                            title = R.string.cuil_number,
                            description = credential.cuit
                        )
                    )

                    rowsContent.add(CredentialRowContent.Padding16)

                    CredentialRowFactory.appendPrimaryButton(R.string.see_credential, null, null, rowsContent)
                    // Trailing padding after the button, absent in the single-credential CABA
                    // layout.
                    rowsContent.add(CredentialRowContent.Padding8)

                    CredentialRow.Item(credential, header, rowsContent)
                }

                // The mapped Items are returned directly; the list holds no extra Card wrapper.
                Resource.success(rows)

            }
            is Resource.Error -> {
                // Error passed through with its http code and exception.
                Resource.error(value.httpCode, value.exception)
            }
        }
    }
}
