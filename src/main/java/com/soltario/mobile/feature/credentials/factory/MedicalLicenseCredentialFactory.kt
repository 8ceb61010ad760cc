/*
 * Builds rows for the medical-license credential in two layouts chosen by isDetail. When isDetail
 * is true, it returns one summary item with explanatory text, a primary button and the source.
 * Otherwise it returns a professional-data card, a title row, and one item per license showing its
 * QR, profession, expiry, number and issuer. Errors are sent to crashAnalyticsManager and turned
 * into an empty success, so callers never receive an error Resource from here.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import credentials.CredentialRowFactory
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.features.credential.domain.model.MedicalLicensesResponse
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.Header
import org.joda.time.LocalDateTime
import org.koin.core.annotation.Factory

@Factory
class MedicalLicenseCredentialFactory(
    private val resourcesProvider: ResourcesProvider,
    private val crashAnalyticsManager: CrashAnalyticsManager,
) : CredentialFactory<MedicalLicensesResponse>() {
    /**
     * Both layouts end in a list that the trailing let wraps in Resource.success, so each branch
     * must finish with its list as the last expression.
     */
    fun buildRows(model: Resource<MedicalLicensesResponse>, isDetail: Boolean): Resource<List<CredentialRow>> {
        return when (model) {
            is Resource.Success -> {
                if (isDetail) {
                    val medicalLicenseModel = model.data
                    // The summary layout builds one Item whose model is the whole response,
                    // whereas the list layout makes each license its own model.
                    val header = Header(
                        icon = R.drawable.ic_medical_licenses,
                        iconColor = R.color.primaryColor,
                        titleRes = R.string.medical_licenses,
                    )

                    val medicalLicenseItem = mutableListOf<CredentialRowContent>()
                    medicalLicenseItem.add(
                        CredentialRowContent.Padding16
                    )
                    medicalLicenseItem.add(
                        CredentialRowContent.Body(
                            resourcesProvider.getString(R.string.medical_licenses_body)
                        )
                    )
                    medicalLicenseItem.add(
                        CredentialRowContent.Padding16,
                    )
                    // The null arguments are passed through unchanged; the button lands between
                    // the body text and the closing divider and source.
                    CredentialRowFactory.appendPrimaryButton(R.string.medical_licenses_see_credentials, null, null, medicalLicenseItem)
                    medicalLicenseItem.add(CredentialRowContent.Padding16)
                    medicalLicenseItem.add(CredentialRowContent.Divider)
                    medicalLicenseItem.add(
                        CredentialRowContent.Source(
                            title = resourcesProvider.getString(R.string.credential_source_data),
                            source = resourcesProvider.getString(R.string.ministry_of_health),
                        )
                    )
                    listOf(CredentialRow.Item(model = medicalLicenseModel, header = header, content = medicalLicenseItem.toList()))
                } else {
                    val medicalLicensesModel = model.data
                    val allItems = mutableListOf<CredentialRow>()
                    val body = mutableListOf<CredentialRowContent>()
                    // The professional card shows the full name, then DNI and license key side by
                    // side; each falls back to empty text when profesional or the field is null.
                    body.add(CredentialRowContent.Header(title = resourcesProvider.getString(R.string.medical_licenses_details_title)))
                    body.add(CredentialRowContent.Column(title = R.string.name_and_last, description = medicalLicensesModel.profesional?.person ?: ""))
                    body.add(
                        CredentialRowContent.DoubleColumn(
                            left = CredentialRowContent.Column(
                                title = R.string.DNI,
                                description = medicalLicensesModel.profesional?.numeroDocumento ?: ""
                            ),
                            right = CredentialRowContent.Column(
                                title = R.string.medical_licenses_details_number_license,
                                description = medicalLicensesModel.profesional?.claveProfesional ?: ""
                            )
                        )
                    )
                    // Two trailing padding rows close the card before the title row that
                    // introduces the licenses.
                    body.add(CredentialRowContent.Padding16)
                    body.add(CredentialRowContent.Padding8)

                    allItems.add(
                        CredentialRow.Card(
                            model = medicalLicensesModel,
                            content = body.toList()
                        )
                    )

                    // The title is added even when licenses is null or empty, so the list layout
                    // always returns at least two rows.
                    allItems.add(
                        CredentialRow.Title(resourcesProvider.getString(R.string.medical_licenses_credentials))
                    )

                    // Each license becomes its own Item in response order; a null licenses list
                    // adds none.
                    medicalLicensesModel.licenses?.forEach {
                        // The header title prefers leyendaEmite, then origenEmite, then empty
                        // text, and the same chain fills the issuer column below.
                        val header = Header(
                            icon = R.drawable.ic_medical_licenses,
                            iconColor = R.color.primaryColor,
                            title = it.leyendaEmite ?: it.origenEmite ?: "",
                        )
                        val medicalLicenseItem = mutableListOf<CredentialRowContent>()
                        // A QR row is added only when this license has a qr, stamped with the
                        // response-level lastUpdate that every license shares.
                        it.qr?.also { qrContent ->
                            val date = LocalDateTime(medicalLicensesModel.lastUpdate)
                            medicalLicenseItem.add(
                                CredentialRowContent.QR(lastUpdate = date, qrContent)
                            )
                        }
                        medicalLicenseItem.add(CredentialRowContent.Padding8)
                        // With an expiry date, profession and expiry share one double column;
                        // without it, profession stands alone. For example, a null
                        // fechaVtoMatricula and a null profesion give a single column with empty
                        // text.
                        it.fechaVtoMatricula?.also { dateCredentials ->
                            medicalLicenseItem.add(
                                CredentialRowContent.DoubleColumn(
                                    left = CredentialRowContent.Column(
                                        title = R.string.medical_licenses_details_profession,
                                        description = it.profesion ?: ""
                                    ),
                                    right = CredentialRowContent.Column(
                                        title = R.string.expiry_date,
                                        description = dateCredentials
                                    )
                                )
                            )
                        } ?: run {
                            medicalLicenseItem.add(
                                CredentialRowContent.Column(
                                    title = R.string.medical_licenses_details_profession,
                                    description = it.profesion ?: ""
                                )
                            )
                        }

                        medicalLicenseItem.add(
                            CredentialRowContent.Column(
                                title = R.string.medical_licenses_details_number_credential,
                                description = it.matricula ?: ""
                            )
                        )
                        medicalLicenseItem.add(
                            CredentialRowContent.Column(
                                title = R.string.medical_licenses_details_emit_for,
                                description = it.leyendaEmite ?: it.origenEmite ?: ""
                            )
                        )
                        // The tail matches the summary layout: padding, primary button, padding,
                        // divider, source.
                        medicalLicenseItem.add(
                            CredentialRowContent.Padding16
                        )
                        CredentialRowFactory.appendPrimaryButton(R.string.medical_licenses_see_credentials, null, null, medicalLicenseItem)
                        medicalLicenseItem.add(CredentialRowContent.Padding16)
                        medicalLicenseItem.add(CredentialRowContent.Divider)
                        medicalLicenseItem.add(
                            CredentialRowContent.Source(
                                title = resourcesProvider.getString(R.string.credential_source_data),
                                source = resourcesProvider.getString(R.string.ministry_of_health),
                            )
                        )
                        // For example, a license with a qr and an expiry yields the QR, Padding8,
                        // the double column, the number and issuer columns, padding, whatever the
                        // button helper appends, padding, divider and source.
                        allItems.add(
                            CredentialRow.Item(model = it, header = header, content = medicalLicenseItem.toList())
                        )
                    }
                    // toList copies the rows gathered so far, so later changes to allItems would
                    // not reach the returned list.
                    allItems.toList()
                }.let { items ->
                    Resource.success(data = items)
                }
            }
            is Resource.Error -> {
                // The exception is reported before it is dropped. httpCode is ignored, and the
                // result is an empty success, so callers see no rows rather than an error.
                crashAnalyticsManager.recordException(model.exception)
                Resource.success(data = emptyList())
            }
        }
    }
}
