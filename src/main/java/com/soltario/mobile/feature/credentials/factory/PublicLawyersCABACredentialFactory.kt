/*
 * Builds the list entry for a public lawyers credential of the federal capital association. On
 * success it adds a QR row, a name and surname pair, the document number and a button. These rows
 * sit under a separately built Header, all wrapped in one CredentialRow.Item. Errors pass through
 * unchanged.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.extentions.capitalizeWords
import com.soltario.mobile.arch.features.credential.domain.model.PublicLawyersAssociationCapFed
import credentials.CredentialRowFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.Header
import org.joda.time.LocalDateTime
import org.koin.core.annotation.Factory

@Factory
class PublicLawyersCABACredentialFactory : CredentialFactory<PublicLawyersAssociationCapFed>() {

    /**
     * Returns a one-element list on success; the header goes into the Item apart from the content
     * rows, unlike the Card based factories.
     */
    fun buildCabaRows(value: Resource<PublicLawyersAssociationCapFed>): Resource<List<CredentialRow>> {

        return when (value) {
            is Resource.Success -> {
                val credential = value.data

                // Header built only from fixed resources, so it does not depend on the credential
                // data.
                val header = Header(
                    icon = R.drawable.ic_public_lawyers,
                    iconColor = R.color.primaryColor,
                    titleRes = R.string.public_lawyers_association_of_the_federal_capital
                )

                val rows = mutableListOf<CredentialRowContent>()

                rows.add(CredentialRowContent.Padding8)

                // lastUpdate is converted through the Joda LocalDateTime constructor before the QR
                // helper gets it; a value that constructor cannot read throws here rather than
                // returning an error.
                CredentialRowFactory.appendQrRow(LocalDateTime(credential.lastUpdate), credential.qr, rows)

                rows.add(CredentialRowContent.Padding16)

                rows.add(
                    CredentialRowContent.DoubleColumn(
                        CredentialRowContent.Column(
                            title = R.string.name,
                            description = credential.nombre.capitalizeWords()
                        ),
                        CredentialRowContent.Column(
                            title = R.string.surname,
                            description = credential.apellido.capitalizeWords()
                        )
                    )
                )

                rows.add(CredentialRowContent.Padding8)

                rows.add(
                    CredentialRowContent.Column(
                        title = R.string.dni_number,
                        description = credential.documento
                    )
                )

                rows.add(CredentialRowContent.Padding16)

                // The button is the last row; no trailing padding follows it.
                CredentialRowFactory.appendPrimaryButton(R.string.see_credential, null, null, rows)

                Resource.success(
                    listOf(CredentialRow.Item(credential, header, rows))
                )

            }
            is Resource.Error -> {
                // Error passed through with its http code and exception.
                Resource.error(value.httpCode, value.exception)
            }
        }
    }
}
