/*
 * Builds the medulla donation credential as one Item row whose header is passed beside its
 * contents, not inside the contents list as the card factories do. The contents show a fixed
 * expression text, the registration date, name and surname, document number and province, with
 * each pair of fields side by side, then a source footer. Personal fields come from the
 * credential. The province is read from the session's user info each time rows are built. Errors
 * keep their HTTP code and exception.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.DateFormatter
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.app.extentions.capitalizeWords
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.features.credential.domain.model.MedullaDonationCredential
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Column
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Divider
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.DoubleColumn
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Padding16
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Padding8
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Source
import com.soltario.mobile.feature.credentials.model.Header
import org.koin.core.annotation.Factory

@Factory
class MedullaDonationCredentialFactory(
    private val resourcesProvider: ResourcesProvider,
    private val sessionManager: SessionManager
) : CredentialFactory<MedullaDonationCredential>() {

    fun buildRows(value: Resource<MedullaDonationCredential>): Resource<List<CredentialRow>> {
        when (value) {
            is Resource.Success -> {
                val credential = value.data as MedullaDonationCredential
                // This Header is the model-package type, not CredentialRowContent.Header. It goes
                // into the Item row itself and takes no divider flag.
                val header = Header(
                    icon = R.drawable.ic_medulla,
                    iconColor = R.color.primaryColor,
                    titleRes = R.string.medulla_donation_header
                )

                val contents = mutableListOf<CredentialRowContent>()

                contents.add(Padding16)
                // The description is fixed resource text, not taken from the credential.
                contents.add(Column(
                    title = R.string.medulla_donation_expresion,
                    description = resourcesProvider.getString(R.string.medulla_donation_text)
                ))

                contents.add(Padding8)

                // The register date is formatted with formatInputDate instead of being turned into
                // a DateTime first, as the prescription factories do.
                contents.add(Column(
                    title = R.string.organ_donation_expression_date,
                    description = DateFormatter.formatInputDate(credential.registerDate)
                ))

                contents.add(Padding8)

                // DoubleColumn places two labelled Columns side by side. Name and surname come
                // straight from the credential.
                contents.add(DoubleColumn(
                    left = Column(R.string.name, credential.name),
                    right = Column(R.string.surname, credential.lastName)
                ))

                contents.add(Padding8)


                // The province is capitalized word by word. It becomes an empty string when there
                // is no user info or no province name.
                contents.add(DoubleColumn(
                    left = Column(R.string.DNI, credential.documentNumber),
                    right = Column(R.string.province, sessionManager.getUserInfo()?.provinceName?.capitalizeWords().orEmpty())
                ))

                contents.add(Padding16)
                contents.add(Divider)

                // This footer uses the generic source-data title and the incucai string, not the
                // prescription source strings.
                contents.add(Source(
                    title = resourcesProvider.getString(R.string.credential_source_data),
                    source = resourcesProvider.getString(R.string.incucai)))

                // Item takes the credential, the header and the contents in that order.
                return Resource.success(
                    listOf(
                        CredentialRow.Item(
                            credential,
                            header,
                            contents
                            )
                    ))

            }
            is Resource.Error -> {
                return Resource.error(value.httpCode, value.exception)
            }
        }
    }
}
