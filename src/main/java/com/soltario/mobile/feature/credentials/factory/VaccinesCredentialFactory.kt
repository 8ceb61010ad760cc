/*
 * Turns a loaded vaccination history into grouped display rows. Every application is filed under
 * its general vaccine name, or under its SNI vaccine name when that is missing, and each group
 * becomes one CredentialRow.Item listing its doses. Applications with neither name are left out of
 * the rows and are only reported as a crash-analytics breadcrumb. After the groups, a fixed card
 * inviting the user to request dose registration is always appended, so a success with no value or
 * no applications still yields that one card. Load errors are passed through with their httpCode
 * and exception.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.DateFormatter
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.features.credential.domain.model.Application
import com.soltario.mobile.arch.features.credential.domain.model.VaccinesInformationCredential
import com.soltario.mobile.arch.features.credential.domain.model.VaccinesResponse
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.Header
import org.joda.time.DateTime
import org.koin.core.annotation.Factory

@Factory
class VaccinesCredentialFactory(
    private val resourcesProvider: ResourcesProvider,
    private val crashAnalytics: CrashAnalyticsManager,
) : CredentialFactory<VaccinesResponse>() {
    /**
     * Row order is one Item per vaccine group, in the order each name is first met, followed by
     * the registration card.
     */
    fun buildVaccinesRows(value: Resource<VaccinesResponse>): Resource<List<CredentialRow>> =
        when (value) {
            is Resource.Success -> {
                val response = value.data
                val rows =
                    buildList {
                        // When value is null, grouping is skipped and the result contains only the
                        // registration card.
                        if (response.value != null) {
                            val applications = response.value.applications
                            // Applications grouped by vaccine name; unnamed ones are only reported
                            val applicationsMap = mutableMapOf<String, MutableList<Application>>()
                            // mutableMapOf returns an insertion-ordered map, so groups keep the
                            // order of their first application. Each group also keeps the order of
                            // applications in the response. For example, applications A (name X),
                            // B (name Y) and C (name X) give group X = [A, C], then group Y = [B].
                            applications.forEach { application ->
                                val key = application.nombreGeneralVacuna ?: application.sniVacunaNombre
                                // Both names feed one string key, so two applications share a
                                // group whenever the general name of one equals the SNI name of
                                // the other.
                                key?.also { name ->
                                    if (applicationsMap.keys.contains(name)) {
                                        applicationsMap[name]?.add(application)
                                    } else {
                                        applicationsMap[name] = mutableListOf(application)
                                    }
                                } ?: run {
                                    // A nameless application is not added to any group; only this
                                    // breadcrumb, with its two ids and raw date, records that it
                                    // was dropped.
                                    crashAnalytics.logBreadcrumb(
                                        eventname = "MY_VACCINES",
                                        params =
                                            mapOf(
                                                "message" to "Vaccine without name",
                                                "idSniAplicacion" to application.idSniAplicacion.toString(),
                                                "idSniVacuna" to application.idSniVacuna.toString(),
                                                "applicationDate" to application.applicationDate,
                                            ),
                                    )
                                }
                            }

                            // Every group list is created with its first application, so
                            // value.first() cannot throw here. That first application is the row
                            // model and supplies the header title. Its key was non-null, so the
                            // title resolves to a real name, and orEmpty only satisfies the type.
                            applicationsMap.forEach { (_, value) ->
                                val item =
                                    CredentialRow.Item(
                                        model = value.first(),
                                        header =
                                            Header(
                                                icon = 0,
                                                iconColor = R.color.primaryColor,
                                                title = value.first().nombreGeneralVacuna ?: value.first().sniVacunaNombre.orEmpty(),
                                            ),
                                        content =
                                            buildList {
                                                // Each application adds the same block: a dose title
                                                // on a shaded background, the vaccine name, date and
                                                // lot, place, then city and province. A Padding16
                                                // closes the block and separates it from the next
                                                // dose.
                                                value.forEach { application ->
                                                    add(
                                                        CredentialRowContent.Title(
                                                            text = application.sniDosisNombre,
                                                            background = R.color.color_F0F0F0,
                                                        ),
                                                    )
                                                    add(CredentialRowContent.Padding8)
                                                    addColumn(
                                                        title = R.string.vaccine,
                                                        body = application.sniVacunaNombre.orEmpty(),
                                                    )
                                                    add(CredentialRowContent.Padding8)
                                                    // The date column removes APPLICATION_DATE_FORMAT
                                                    // from the raw string before Joda parses it, then
                                                    // DateFormatter formats the result. For example,
                                                    // yyyy-MM-dd 00:00:00 becomes yyyy-MM-dd before
                                                    // parsing. A null from formatDateTime is shown as an
                                                    // empty string.
                                                    addDoubleColumn(
                                                        columnOne =
                                                            CredentialRowContent.Column(
                                                                title = R.string.date,
                                                                description =
                                                                    DateFormatter.formatDateTime(
                                                                        DateTime(
                                                                            application.applicationDate.replace(APPLICATION_DATE_FORMAT, ""),
                                                                        ),
                                                                    ).orEmpty(),
                                                            ),
                                                        columnTwo =
                                                            CredentialRowContent.Column(
                                                                title = R.string.lot,
                                                                description = application.lote,
                                                            ),
                                                    )
                                                    add(CredentialRowContent.Padding8)
                                                    addColumn(
                                                        title = R.string.place,
                                                        body = application.origenNombre,
                                                    )
                                                    add(CredentialRowContent.Padding8)
                                                    addDoubleColumn(
                                                        columnOne =
                                                            CredentialRowContent.Column(
                                                                title = R.string.city,
                                                                description = application.origenLocalidad,
                                                            ),
                                                        columnTwo =
                                                            CredentialRowContent.Column(
                                                                title = R.string.province,
                                                                description = application.origenProvincia,
                                                            ),
                                                    )
                                                    add(CredentialRowContent.Padding16)
                                                }
                                            },
                                    )
                                // The Item goes into the outer row list, not into the group
                                // content, so each vaccine gets its own row.
                                add(item)
                            }
                        }
                        // This card is added outside the value check, so it is present in every
                        // success result. Its model is the VaccinesInformationCredential object
                        // itself, not data from this response.
                        add(
                            CredentialRow.Card(
                                model = VaccinesInformationCredential,
                                content =
                                    buildList {
                                        add(CredentialRowContent.Header(titleRes = R.string.vaccines_request_dose_registration))
                                        add(CredentialRowContent.Body(resourcesProvider.getString(R.string.vaccines_request_dose_registration_message)))
                                        add(CredentialRowContent.Padding8)
                                        add(CredentialRowContent.SecondaryButton(R.string.vaccines_request_registration_action))
                                        add(CredentialRowContent.Padding16)
                                    },
                            ),
                        )
                    }
                Resource.success(rows)
            }
            is Resource.Error -> {
                // An Error builds no rows and keeps its httpCode and exception.
                Resource.error(value.httpCode, value.exception)
            }
        }

    /**
     * replace matches this suffix as literal text, so a date with any other time part reaches
     * DateTime unchanged.
     */
    companion object {
        // Time suffix removed from applicationDate before it is parsed
        private const val APPLICATION_DATE_FORMAT = " 00:00:00"
    }
}
