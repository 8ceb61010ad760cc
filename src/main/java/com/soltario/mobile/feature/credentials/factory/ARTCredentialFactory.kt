/*
 * Turns a Resource of ART credentials into display rows. On success it emits a title row followed
 * by one Item per credential, each with a header naming the employer and a fixed sequence of
 * content rows. On error it passes the HTTP code and exception through unchanged. Strings come
 * from the injected ResourcesProvider, and the shared CredentialRowFactory helpers add the QR and
 * primary button rows to the same list being built.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import credentials.CredentialRowFactory
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.features.credential.domain.model.ArtCredential
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.Header
import org.joda.time.LocalDateTime
import org.koin.core.annotation.Factory

@Factory
class ARTCredentialFactory(private val resourcesProvider: ResourcesProvider) : CredentialFactory<List<ArtCredential>>() {

    fun toCredentialResource(artCredentials: Resource<List<ArtCredential>>): Resource<List<CredentialRow>> {
        return when (artCredentials) {
            is Resource.Success -> {
                val credentialRows = ArrayList<CredentialRow>()

                val result = artCredentials.data

                // An empty list yields a success with no rows at all, not even the title.
                if (result.isNotEmpty()) {
                    credentialRows.add(CredentialRow.Title(resourcesProvider.getString(R.string.my_jobs_credentials_art)))

                    credentialRows.addAll(result.map { artCredential ->
                        val title = resourcesProvider.getFormattedString(R.string.my_jobs_employers, artCredential.poliza.empleador.nombre)

                        val header = Header(icon = R.drawable.ic_art_card, iconColor = R.color.primaryColor, title = title)

                        val contentRows = buildList<CredentialRowContent> {
                            // The helper is handed this builder as its target, so whatever it
                            // appends comes first in the card, ahead of the padding below.
                            CredentialRowFactory.appendQrRow(LocalDateTime(artCredential.lastUpdate), artCredential.poliza.qr, this)

                            add(CredentialRowContent.Padding16.instance)

                            add(CredentialRowContent.Column(R.string.my_jobs_art, artCredential.poliza.art.nombre))

                            add(CredentialRowContent.Padding16.instance)

                            CredentialRowFactory.appendPrimaryButton(R.string.see_credential, null, null, this)

                            add(CredentialRowContent.Padding16.instance)

                            add(CredentialRowContent.Divider.instance)

                            add(CredentialRowContent.Padding16.instance)

                            add(CredentialRowContent.Body(resourcesProvider.getString(R.string.my_jobs_more_information)))

                            add(CredentialRowContent.Padding16.instance)

                            // The art.telefonoDenuncias value is used as the secondary button's
                            // text.
                            add(CredentialRowContent.SecondaryButton(text = artCredential.poliza.art.telefonoDenuncias))

                            add(CredentialRowContent.Padding16.instance)

                            add(CredentialRowContent.Divider.instance)

                            add(CredentialRowContent.Source(resourcesProvider.getString(R.string.credential_source_data), resourcesProvider.getString(R.string.srt)))
                        }

                        // The raw credential is kept on the Item alongside its header and content
                        // rows.
                        CredentialRow.Item(artCredential, header, contentRows)
                    })
                }

                Resource.success(credentialRows)
            }
            is Resource.Error -> Resource.error(artCredentials.httpCode, artCredentials.exception)
        }
    }
}
