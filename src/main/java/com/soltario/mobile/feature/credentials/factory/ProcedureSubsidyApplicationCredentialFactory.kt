/*
 * Builds the display card for a subsidy application from a loaded model, or an invitation card
 * when loading failed. On success it picks one main inscription, and sometimes a second "pending"
 * one, from the model's inscription list. From that main inscription it adds rows for identity
 * fields, the requested services, the period and a per-service granted status. All rows go into
 * one mutable list in display order, and that list becomes a single CredentialRow.Card. Both
 * branches return Resource.success, so callers never get an error from this factory.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.DateFormatter
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.features.credential.domain.model.ProcedureSubsidyApplicationModel
import credentials.CredentialRowFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import org.joda.time.LocalDateTime
import org.koin.core.annotation.Factory

/**
 * Koin creates a new instance on each injection; its only state is the resources provider, used to
 * resolve string resources at build time.
 */
@Factory
class ProcedureSubsidyApplicationCredentialFactory(
    private val resourcesProvider: ResourcesProvider
) : CredentialFactory<ProcedureSubsidyApplicationModel>() {

    /**
     * Builds the row list in strict display order, so moving an add call moves that row on screen.
     * The Success branch reads several fields only from the main inscription chosen below. The
     * Error branch drops the http code and exception and builds a fixed card around a placeholder
     * model.
     */
    fun buildSubsidyApplicationRows(value: Resource<ProcedureSubsidyApplicationModel>): Resource<List<CredentialRow>> {
        return when (value) {
            is Resource.Success -> {
                val credential = value.data
                val rows = mutableListOf<CredentialRowContent>()
                // A null inscription list becomes empty, so the main inscription is null and every
                // field falls back to an empty string or a default.
                val inscripcionList = value.data.inscripcion ?: emptyList()

                // Seleccionar la primera sin deletedAt (o la primera de la lista)
                var topInscripcion = inscripcionList.firstOrNull { it.deletedAt == null } ?: inscripcionList.firstOrNull()

                // La pendiente: si topInscripcion no tiene niveles, se busca otra que sí los tenga y topInscripcion pasa a ser la pendiente
                val pendingInscripcion = if (topInscripcion?.nivelLuz == null && topInscripcion?.nivelGas == null && topInscripcion?.nivelGarrafa == null) {
                    // Buscar otra inscripción distinta que tenga algún nivel
                    val effectiveNext = inscripcionList.firstOrNull { it != topInscripcion && (it.nivelLuz != null || it.nivelGas != null || it.nivelGarrafa != null) }
                    // Example: the list holds A (no deletedAt, all three levels null) and B
                    // (nivelGas set). A is chosen first, B is found here, the main inscription
                    // becomes B and A becomes the pending one. The search does not check
                    // deletedAt, so B may be a deleted entry.
                    if (effectiveNext != null) {
                        // Usar la que tiene niveles para la info principal y topInscripcion pasa a ser la pendiente
                        val pending = topInscripcion
                        // The main inscription is reassigned before any row is built, so every
                        // later field read uses the inscription that has levels.
                        topInscripcion = effectiveNext
                        pending
                    } else {
                        // No other inscription has levels, so the level-less one stays as the main
                        // inscription and the "in analysis" path below handles it.
                        null
                    }
                } else {
                    // The chosen inscription already has at least one level, so no pending alert
                    // is shown.
                    null
                }

                // Header con color
                rows.add(
                    CredentialRowContent.Header(
                        iconRes = R.drawable.ic_subsidy_application,
                        iconColor = R.color.primaryColor,
                        titleRes = R.string.procedure_subsidy_application)
                )

                // Pending info message (if any)
                if (pendingInscripcion != null) {
                    // Keeps only the text before the first space of createdAt, dropping a time
                    // part; a null createdAt passes an empty string to the formatter.
                    val dateRequest = pendingInscripcion.createdAt?.split(" ")?.getOrNull(0) ?: ""
                    val formattedDate = DateFormatter.formatInputDate(dateRequest)
                    rows.add(
                        CredentialRowContent.Body(
                            text = resourcesProvider.getFormattedString(
                                R.string.procedure_subsidy_application_pending_alert,
                                formattedDate,
                                pendingInscripcion.clave ?: ""
                            ))
                    )
                }

                rows.add(CredentialRowContent.Padding16)

                // Inscription data
                rows.add(
                    CredentialRowContent.Column(
                        title = R.string.procedure_subsidy_application_cuil,
                        description = topInscripcion?.cuil ?: ""
                    )
                )
                rows.add(
                    CredentialRowContent.Column(
                        title = R.string.procedure_subsidy_application_email,
                        description = topInscripcion?.email ?: ""
                    )
                )
                rows.add(
                    CredentialRowContent.Column(
                        title = R.string.procedure_subsidy_application_management_number,
                        description = topInscripcion?.clave ?: ""
                    )
                )
                // Same split as the pending date: only the first space-separated token of
                // createdAt is formatted.
                val createDate = topInscripcion?.createdAt?.split(" ")?.getOrNull(0) ?: ""
                val date = DateFormatter.formatInputDate(createDate)
                rows.add(
                    CredentialRowContent.Column(
                        title = R.string.procedure_subsidy_application_create_at,
                        description = date
                    )
                )

                // Lógica para "Solicitado"
                val solicitaLuz = topInscripcion?.claveMotivoLuz?.contains("NO SOLICITADO") != true
                // A service counts as requested unless its reason contains "NO SOLICITADO",
                // matched case-sensitively; a null reason or null main inscription counts as
                // requested, so all three services show by default.
                val solicitaGas = topInscripcion?.claveMotivoGas?.contains("NO SOLICITADO") != true
                val solicitaGarrafa = topInscripcion?.claveMotivoGarrafa?.contains("NO SOLICITADO") != true

                val solicitadoStr = mutableListOf<String>()
                if (solicitaLuz) solicitadoStr += "Luz"
                if (solicitaGas) solicitadoStr += "Gas"
                if (solicitaGarrafa) solicitadoStr += "Garrafa"
                // Example: only gas has "NO SOLICITADO", so the text is "Luz - Garrafa"; all three
                // marked gives "Ninguno".
                val requestedText = if (solicitadoStr.isEmpty()) "Ninguno" else solicitadoStr.joinToString(" - ")

                rows.add(
                    CredentialRowContent.Column(
                        title = R.string.procedure_subsidy_application_requested,
                        description = requestedText
                    )
                )

                // "Periodo": las dos partes separadas por "-" se invierten y se unen con "/"
                topInscripcion?.periodo?.let { periodo ->
                    val parts = periodo.split("-")
                    // A value with exactly two dash-separated parts "a-b" is shown as "b/a"; one
                    // part or three or more parts are shown unchanged.
                    val formattedPeriod = if (parts.size == 2) "${parts[1]}/${parts[0]}" else periodo
                    rows.add(
                        CredentialRowContent.Column(
                            title = R.string.procedure_subsidy_application_period,
                            description = formattedPeriod
                        )
                    )
                }

                // Se muestra el botón del motivo si algún servicio solicitado tiene nivel "no"
                val tieneMotivoLampNo = solicitaLuz && topInscripcion?.nivelLuz.equals("no", true)
                // The nullable String equals with ignoreCase = true returns false for a null
                // level, so a missing level never triggers the button.
                val tieneMotivoGasNo = solicitaGas && topInscripcion?.nivelGas.equals("no", true)
                val tieneMotivoBalonNo = solicitaGarrafa && topInscripcion?.nivelGarrafa.equals("no", true)
                // Computed before the status rows but used only after them, so the button comes
                // below all granted rows.
                val showWhyNotSubsidyButton = tieneMotivoLampNo || tieneMotivoGasNo || tieneMotivoBalonNo

                // Case: no hay datos de estado procesados
                if (topInscripcion?.nivelLuz == null && topInscripcion?.nivelGas == null && topInscripcion?.nivelGarrafa == null) {
                    // Si no hay nada y se solicitó, se informa en proceso
                    if (solicitaLuz || solicitaGas || solicitaGarrafa) {
                        // Reached only when all three levels are null. If no service was requested
                        // either, no status row is added at all.
                        rows.add(
                            CredentialRowContent.Column(
                                title = R.string.procedure_subsidy_application_granted_general,
                                description = resourcesProvider.getString(R.string.procedure_subsidy_application_status_in_analysis),
                                textColor = R.color.color_EBB507,
                            )
                        )
                    }
                } else {
                    // Hay datos de estado, se informa el resultado

                    if(solicitaLuz){
                        // Only "si" or "no", in any letter case, produce a row; any other non-null
                        // level for a requested service adds nothing, even though the in-analysis
                        // row was also skipped.
                        val luzSi = topInscripcion?.nivelLuz.equals("si", true)
                        if(topInscripcion?.nivelLuz.equals("no", true) || luzSi){
                            rows.add(
                                CredentialRowContent.Column(
                                    title = R.string.procedure_subsidy_application_granted_light,
                                    description = if (luzSi) "SI" else "NO",
                                    textColor = if (luzSi) R.color.color_38B76F else R.color.color_DF3F2C
                                )
                            )
                        }
                    }

                    // Same rule as light: a row only for a requested service whose level is "si"
                    // or "no".
                    if(solicitaGas){
                        val gasSi = topInscripcion?.nivelGas.equals("si", true)
                        if(topInscripcion?.nivelGas.equals("no", true) || gasSi){
                            rows.add(
                                CredentialRowContent.Column(
                                    title = R.string.procedure_subsidy_application_granted_gas,
                                    description = if (gasSi) "SI" else "NO",
                                    textColor = if (gasSi) R.color.color_38B76F else R.color.color_DF3F2C
                                )
                            )
                        }
                    }

                    // Same rule again for the garrafa level.
                    if(solicitaGarrafa){
                        val garrafaSi = topInscripcion?.nivelGarrafa.equals("si", true)
                        if(topInscripcion?.nivelGarrafa.equals("no", true) || garrafaSi){
                            rows.add(
                                CredentialRowContent.Column(
                                    title = R.string.procedure_subsidy_application_granted_garrafa,
                                    description = if (garrafaSi) "SI" else "NO",
                                    textColor = if (garrafaSi) R.color.color_38B76F else R.color.color_DF3F2C
                                )
                            )
                        }
                    }
                }

                if(showWhyNotSubsidyButton){
                    rows.add(CredentialRowContent.Padding16)
                    // The current rows list is passed in, so whatever the helper adds follows the
                    // padding just added; both null arguments are passed unchanged.
                    CredentialRowFactory.appendPrimaryButton(R.string.procedure_subsidy_why_no_subsidy_button, null, null, rows)
                }

                // Padding, divider, padding frames the source row; the same pattern closes it
                // below.
                rows.add(CredentialRowContent.Padding16)
                rows.add(CredentialRowContent.Divider)
                rows.add(CredentialRowContent.Padding8)

                // Source
                rows.add(
                    CredentialRowContent.Source(
                        title = resourcesProvider.getString(R.string.procedure_subsidy_application_data_source_title),
                        source = resourcesProvider.getString(R.string.procedure_subsidy_application_data_source_value),
                    )
                )

                rows.add(CredentialRowContent.Padding8)
                rows.add(CredentialRowContent.Divider)
                rows.add(CredentialRowContent.Padding16)

                // Footer de información de la inscripción
                rows.add(
                    CredentialRowContent.InformationContact(
                        text = resourcesProvider.getString(R.string.procedure_subsidy_application_inscription_footer),
                        iconColor = R.color.primaryColor,
                    )
                )

                rows.add(CredentialRowContent.Padding16)

                // The card carries the model as received, not the chosen inscription.
                Resource.success(
                    listOf(CredentialRow.Card(credential, rows))
                )

            }
            is Resource.Error -> {
                // A placeholder model with no inscriptions and lastUpdate set to the current local
                // time as text, so the card has a model even though loading failed.
                val emptyModel = ProcedureSubsidyApplicationModel(
                    inscripcion = null,
                    lastUpdate = LocalDateTime().toString()
                )

                val rows = mutableListOf<CredentialRowContent>()

                // Header con ícono
                rows.add(
                    CredentialRowContent.Header(
                        iconRes = R.drawable.ic_subsidy_application,
                        iconColor = R.color.primaryColor,
                        titleRes = R.string.procedure_subsidy_application)
                )

                rows.add(CredentialRowContent.Padding16)

                // Mensaje inicial
                rows.add(
                    CredentialRowContent.Body(
                        text = resourcesProvider.getString(R.string.procedure_subsidy_application_description)
                    )
                )

                rows.add(CredentialRowContent.Padding16)

                // Button added between the description and the divider, with both optional
                // arguments null.
                CredentialRowFactory.appendPrimaryButton(R.string.procedure_go_to_application, null, null, rows)

                rows.add(CredentialRowContent.Padding16)
                rows.add(CredentialRowContent.Divider)
                rows.add(CredentialRowContent.Padding16)

                // Info extra
                rows.add(
                    CredentialRowContent.InformationContact(
                        text = resourcesProvider.getString(R.string.procedure_subsidy_application_footer),
                        iconColor = R.color.primaryColor,
                    )
                )

                rows.add(CredentialRowContent.Padding16)

                Resource.success(
                    listOf(CredentialRow.Card(emptyModel, rows))
                )
            }
        }
    }

}
