/*
 * Builds the card for the automotive symbol procedure. The isProcessed flag of the model picks
 * between two fixed layouts. Each layout has a header title and right icon, a body text and a
 * button label. Errors pass through unchanged.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.features.credential.domain.model.ProcedureSymbolModel
import credentials.CredentialRowFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import org.koin.core.annotation.Factory

@Factory
class ProcedureSymbolCredentialFactory(
    private val resourcesProvider: ResourcesProvider
) : CredentialFactory<ProcedureSymbolModel>() {

    /**
     * On success returns one Card holding the model; on error returns Resource.error with the same
     * http code and exception.
     */
    fun buildSymbolRows(value: Resource<ProcedureSymbolModel>): Resource<List<CredentialRow>> {
        return when (value) {
            is Resource.Success -> {
                val credential = value.data
                val rows = mutableListOf<CredentialRowContent>()

                val titleAction = if (credential.isProcessed) R.string.procedure_symbol_emit else R.string.procedure_symbol
                // A value of 0 is passed instead of a drawable id when the symbol is not
                // processed.
                val actionIcon = if (credential.isProcessed) R.drawable.ic_check else 0

                rows.add(
                    CredentialRowContent.Header(
                        iconRes = R.drawable.ic_digital_automotive_symbol,
                        iconResRight = actionIcon,
                        iconColor = R.color.primaryColor,
                        titleRes = titleAction)
                )

                // Both branches add the same padding, body, button and padding sequence and differ
                // only in the string resources used.
                if (credential.isProcessed) {
                    rows.add(CredentialRowContent.Padding16)
                    rows.add(CredentialRowContent.Body(text = resourcesProvider.getString(R.string.procedure_symbol_emit_body)))
                    rows.add(CredentialRowContent.Padding16)
                    CredentialRowFactory.appendPrimaryButton(R.string.procedure_symbol_edit, null, null, rows)
                    rows.add(CredentialRowContent.Padding16)
                } else {
                    rows.add(CredentialRowContent.Padding16)
                    rows.add(CredentialRowContent.Body(text = resourcesProvider.getString(R.string.procedure_symbol_description)))
                    rows.add(CredentialRowContent.Padding16)
                    CredentialRowFactory.appendPrimaryButton(R.string.procedure_symbol_request, null, null, rows)
                    rows.add(CredentialRowContent.Padding16)
                }

                Resource.success(
                    listOf(CredentialRow.Card(credential, rows))
                )

            }
            is Resource.Error -> {
                // Unlike the subsidy factory, an error is propagated and no placeholder card is
                // built.
                Resource.error(value.httpCode, value.exception)
            }
        }
    }

}
