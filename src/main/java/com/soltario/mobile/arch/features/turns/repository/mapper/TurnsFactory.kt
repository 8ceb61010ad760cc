/*
 * Maps a turns list response into UI rows. The companion function gives the home screen only the
 * first turn, while toTurnRows builds the full turns list screen. Both turn an Error into a
 * successful result that carries nothing, so callers of these mappers never see an error. Both
 * cast the data to TurnsResponse, so any other Success payload throws ClassCastException.
 */
package com.soltario.mobile.arch.features.turns.repository.mapper

import com.soltario.mobile.R
import credentials.CredentialRowFactory
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.features.credential.domain.model.TurnRequestCredential
import com.soltario.mobile.arch.features.turns.domain.model.TurnsResponse
import com.soltario.mobile.feature.credentials.factory.CredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Body
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Header
import com.soltario.mobile.feature.home.adapter.HomeItems
import org.koin.core.annotation.Factory

@Factory
class TurnsFactory(
    private val resourcesProvider: ResourcesProvider
) : CredentialFactory<TurnsResponse>() {

    companion object {
        /**
         * A null or empty result gives Turns(null). Otherwise the first entry is used, so three
         * turns give Turns holding only the first.
         */
        fun toHomeItems(resource: Resource<*>) = when (resource) {
            is Resource.Success -> {
                val detailResponse = (resource.data as TurnsResponse).result
                if (detailResponse.isNullOrEmpty()) {
                    Resource.success(HomeItems.Turns(null))
                } else {
                    Resource.success(HomeItems.Turns(detailResponse?.first()))
                }
            }
            is Resource.Error -> Resource.success(HomeItems.Turns(null))
        }
    }

    /**
     * An Error gives an empty mutable list wrapped as success, the same result as a success with
     * no rows.
     */
    fun toTurnRows(resource: Resource<*>) = when (resource) {
        is Resource.Success -> {
            val rows = mutableListOf<CredentialRow>()
            val turnResponse = (resource.data as TurnsResponse).result
            // With turns, there is one Turn row per entry in response order, then an information
            // card. For example, two turns give three rows.
            if (turnResponse.isNullOrEmpty().not()) {
                turnResponse?.forEach {
                    rows.add(CredentialRow.Turn(it))
                }
                rows.add(CredentialRow.Card(TurnRequestCredential, buildList {
                    add(Header(titleRes = R.string.my_turns_information_title))
                    add(
                        Body(
                            resourcesProvider.getString(R.string.my_turns_information_details)
                        )
                    )
                    add(CredentialRowContent.Padding8)
                    // The builder list is passed in, so the button rows land between the two
                    // paddings.
                    CredentialRowFactory.appendPrimaryButton(R.string.my_turns_get_turn, null, null, this)
                    add(CredentialRowContent.Padding16)
                }))
            } else {
                // With no turns, there is a single Empty row, and its primary button reuses the
                // get-turn text from the information card.
                rows.add(
                    CredentialRow.Empty(
                        title = resourcesProvider.getString(R.string.my_turns_no_programmed_turns),
                        buttonPrimary = CredentialRowContent.PrimaryButton(
                            text = resourcesProvider.getString(R.string.my_turns_get_turn)
                        )
                    )
                )
            }
            Resource.success(rows)
        }
        is Resource.Error -> Resource.success(mutableListOf<CredentialRow>())
    }

}
