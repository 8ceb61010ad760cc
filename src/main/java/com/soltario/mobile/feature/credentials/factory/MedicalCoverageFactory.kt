/*
 * Builds one card that sums up the user's medical coverages, with one icon-and-text line per
 * coverage plus the data source. A successful list yields that card, using the first coverage as
 * its model. A 404 error is treated as having no coverage and yields a card with an empty-state
 * message. Any other error yields an empty success, so this factory never returns an error
 * Resource.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.features.credential.domain.model.MedicalCoverageCredential
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import org.koin.core.annotation.Factory

@Factory
class MedicalCoverageFactory(
    private val resourcesProvider: ResourcesProvider,
) : CredentialFactory<List<MedicalCoverageCredential>>() {
    fun buildRows(value: Resource<List<MedicalCoverageCredential>>): Resource<List<CredentialRow>> {
        return when (value) {
            is Resource.Success -> {
                val coverageList = arrayListOf<CredentialRow>()
                val medicalCoverageCredential = value.data
                // first() throws on an empty list, so a successful result is expected to contain
                // at least one coverage.
                val medicalCoverageModel = medicalCoverageCredential.first()
                // The body runs in this order: a header with a divider, one line per coverage in
                // list order, then a divider and the Ministry of Health source. For three
                // coverages that makes six entries.
                val body = mutableListOf<CredentialRowContent>().apply {
                    add(
                        CredentialRowContent.Header(
                            titleRes = R.string.health_medical_coverage,
                            showDivider = true
                        )
                    )
                    medicalCoverageCredential.forEach {
                        add(
                            CredentialRowContent.BodyIconDescription(
                                iconRes = R.drawable.ic_medical_coverage,
                                iconColor = R.color.primaryColor,
                                text = it.cobertura
                            )
                        )
                    }
                    add(
                        CredentialRowContent.Divider
                    )
                    add(
                        CredentialRowContent.Source(
                            title = resourcesProvider.getString(R.string.credential_source_data),
                            source = resourcesProvider.getString(R.string.ministry_of_health),
                        )
                    )
                }

                // All coverages share this one Card, so the success list always has exactly one
                // row.
                coverageList.add(
                    CredentialRow.Card(
                        model = medicalCoverageModel,
                        content = body.toList(),
                    ),
                )

                Resource.success(data = coverageList)
            }
            is Resource.Error -> {
                // No coverage found: show a card with the empty-state message
                if (value.httpCode == 404) {
                    // The placeholder uses a default-constructed MedicalCoverageCredential as its
                    // model, and unlike the success card it has no divider or source rows.
                    val coverageList = arrayListOf<CredentialRow>()
                    val model = MedicalCoverageCredential()
                    val body = mutableListOf<CredentialRowContent>().apply {
                        add(
                            CredentialRowContent.Header(
                                titleRes = R.string.health_medical_coverage,
                                showDivider = true
                            )
                        )
                        add(
                            CredentialRowContent.BodyIconDescription(
                                iconRes = R.drawable.ic_medical_coverage,
                                iconColor = R.color.primaryColor,
                                text = resourcesProvider.getString(R.string.health_my_credentials_empty)
                            )
                        )
                    }
                    coverageList.add(
                        CredentialRow.Card(
                            model = model,
                            content = body.toList(),
                        ),
                    )
                    Resource.success(data = coverageList)
                } else {
                    // Any other failure returns no rows instead of passing the error on.
                    Resource.success(data = emptyList())
                }
            }
        }
    }
}
