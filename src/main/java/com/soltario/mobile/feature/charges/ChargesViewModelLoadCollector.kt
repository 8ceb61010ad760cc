/*
 * Converts each Resource from the charges flow into a ChargesStateView and writes it straight into
 * the ViewModel's internal chargesState field.
 */
package com.soltario.mobile.feature.charges

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.feature.credentials.model.CredentialRow
import kotlinx.coroutines.flow.FlowCollector

internal class ChargesViewModelLoadCollector(
    private val viewModel: ChargesViewModel,
) : FlowCollector<Resource<List<CredentialRow>>> {

    override suspend fun emit(resource: Resource<List<CredentialRow>>) {
        // This when is a statement, so a resource that is neither Success nor Error leaves the
        // current state unchanged.
        when (resource) {
            is Resource.Success -> viewModel.chargesState.value =
                ChargesStateView.Success(resource.data)
            is Resource.Error -> viewModel.chargesState.value =
                ChargesStateView.Error()
        }
    }
}
