/*
 * Builds a single Card for a procedure. On success it holds the model, a short italic prompt and a
 * button leading to turns, with padding above and below. On error it keeps the http code and
 * exception. No header or source row is added.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.features.credential.domain.model.ProcedureModel
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import org.koin.core.annotation.Factory

@Factory
class ProcedureCredentialFactory(
    private val resourcesProvider: ResourcesProvider,
) : CredentialFactory<ProcedureModel>() {

    fun buildProcedureResource(value: Resource<ProcedureModel>): Resource<List<CredentialRow>> = when (value) {
        is Resource.Success -> {
            // The cast throws if the payload is null or of another type.
            val selectedResource = value.data as ProcedureModel
            val rows = mutableListOf<CredentialRowContent>()
            // There is Padding8 at the top and Padding16 at the bottom, with no spacer between the
            // body and the button.
            rows.add(CredentialRowContent.Padding8)
            rows.add(
                CredentialRowContent.Body(
                    isItalic = true,
                    text = resourcesProvider.getString(R.string.procedure_tramitar_or_turn),
                )
            )
            rows.add(CredentialRowContent.PrimaryButton(textRes = R.string.procedure_go_to_turns))
            rows.add(CredentialRowContent.Padding16)
            // The result list always holds exactly one Card.
            Resource.success(
                listOf(
                    CredentialRow.Card(
                        selectedResource,
                        rows.toList(),
                    )
                )
            )
        }

        is Resource.Error -> Resource.error(value.httpCode, value.exception)
    }
}
