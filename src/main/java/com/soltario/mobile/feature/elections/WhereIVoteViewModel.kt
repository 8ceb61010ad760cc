/*
 * Builds, once when the view model is created, a single card row describing where and how the
 * holder of a voter-roll credential votes, and publishes it through a state flow that starts as
 * Loading and then becomes Success with the row list. The card's entries depend on the credential
 * type: type "p", compared case-insensitively, gets a provisional title, no voting-place block, no
 * report contact and an error-reporting button, while any other type, including a null type, gets
 * the full layout. Separately, downloadDoIVoting runs the download use case and reports its
 * progress through downloadCredentialState. votingInfo arrives as a Koin injected parameter.
 */
package com.soltario.mobile.feature.elections

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.app.viewmodel.DownLoadFileStateView
import com.soltario.mobile.arch.features.credential.domain.model.PadronCredential
import com.soltario.mobile.feature.credentials.domain.download.DownloadDoIVotingUseCase
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import org.koin.core.annotation.InjectedParam

@KoinViewModel
class WhereIVoteViewModel (
    @InjectedParam private val votingInfo: PadronCredential,
    resourceProvider: ResourcesProvider,
    private val downloadDoIVotingUseCase: DownloadDoIVotingUseCase,
) : BaseViewModel() {

    /**
     * Kept private and mutable and exposed read-only below; starting at Loading means collectors
     * see Loading before the building coroutine has run.
     */
    private val whereIVoteState = MutableStateFlow<WhereIVoteStateView>(WhereIVoteStateView.Loading)
    val whereIVoteStateView: StateFlow<WhereIVoteStateView> = whereIVoteState

    init {
        viewModelScope.launch {
            whereIVoteState.value = WhereIVoteStateView.Loading
            val rows = mutableListOf<CredentialRow>()

            // The card's content is an ordered list in which padding and divider entries sit
            // between the data entries, so moving an add call changes the spacing around that
            // entry.
            rows += CredentialRow.Card(
                model = votingInfo,
                content = mutableListOf<CredentialRowContent>().apply {
                    add(CredentialRowContent.Padding16)
                    // The title embeds the current year from the device calendar; for example,
                    // type "P" lowercases to "p" and picks the provisional title, formatted with
                    // that year.
                    add(
                        CredentialRowContent.Title(
                            if (votingInfo.type?.lowercase().equals("p"))
                                resourceProvider.getFormattedString(R.string.do_i_voting_card_provisional_title,
                                Calendar.getInstance().get(Calendar.YEAR))
                            else
                                resourceProvider.getFormattedString(R.string.do_i_voting_card_title,
                                Calendar.getInstance().get(Calendar.YEAR))
                        )
                    )
                    add(CredentialRowContent.Padding16)
                    // A null type makes the nullable receiver of equals null, so the comparison
                    // yields false and the credential takes the full branch below.
                    if (votingInfo.type?.lowercase().equals("p")) {
                        add(CredentialRowContent.Divider)
                        add(CredentialRowContent.Padding8)
                    } else {
                        add(CredentialRowContent.Divider)
                        add(CredentialRowContent.Padding16)
                        // A missing place or address shows "-", while a missing table or order
                        // number falls back to an empty string.
                        add(CredentialRowContent.Column(R.string.place, votingInfo.locationDescription ?: "-"))
                        add(CredentialRowContent.Padding8)
                        add(CredentialRowContent.Column(R.string.address, votingInfo.locationAddress ?: "-"))
                        add(CredentialRowContent.Padding8)
                        add(
                            CredentialRowContent.DoubleColumn(
                                CredentialRowContent.Column(R.string.do_i_voting_card_table_number, votingInfo.table ?: ""),
                                CredentialRowContent.Column(R.string.do_i_voting_card_order_number, votingInfo.order ?: "")
                            )
                        )
                        add(CredentialRowContent.Padding16)
                        // The circuit and section row needs both values; if only one of them is
                        // present, neither is shown.
                        if (votingInfo.circu != null && votingInfo.secc != null) {
                            add(
                                CredentialRowContent.DoubleColumn(
                                    CredentialRowContent.Column(R.string.circuito, votingInfo.circu!!),
                                    CredentialRowContent.Column(R.string.section, votingInfo.secc!!)
                                )
                            )
                            add(CredentialRowContent.Padding16)
                        }
                        add(CredentialRowContent.Divider)
                        add(CredentialRowContent.Padding16)
                        add(
                            CredentialRowContent.Title(
                                resourceProvider.getString(R.string.do_i_voting_card_your_data_of_voting)
                            )
                        )
                        add(CredentialRowContent.Padding8)
                    }
                    // Name, address and district are each optional, and each is added together
                    // with its trailing padding only when present.
                    if (votingInfo.name != null) {
                        add(CredentialRowContent.Column(R.string.name_and_last, votingInfo.name!!))
                        add(CredentialRowContent.Padding8)
                    }
                    // Only a gender of exactly "M" maps to male; "m", null or any other value
                    // shows the female label.
                    add(
                        CredentialRowContent.DoubleColumn(
                            CredentialRowContent.Column(R.string.DNI, votingInfo.dni),
                            CredentialRowContent.Column(R.string.gender, resourceProvider.getString(if (votingInfo.gender == "M") R.string.male else R.string.female))
                        )
                    )
                    add(CredentialRowContent.Padding8)
                    if (votingInfo.address != null) {
                        add(CredentialRowContent.Column(R.string.address, votingInfo.address!!))
                        add(CredentialRowContent.Padding8)
                    }
                    if (votingInfo.district != null) {
                        add(CredentialRowContent.Column(R.string.district, votingInfo.district!!))
                        // When a district is present, this padding and the one below add up to two
                        // consecutive 16 paddings before the logo.
                        add(CredentialRowContent.Padding16)
                    }

                    add(CredentialRowContent.Padding16)
                    add(CredentialRowContent.Logo())
                    add(CredentialRowContent.Padding16)
                    // The button label also follows the type: "p" gets the report-error text, any
                    // other type gets the download text.
                    add(
                        CredentialRowContent.PrimaryButton(
                            if (votingInfo.type?.lowercase().equals("p"))
                                R.string.do_i_voting_card_report_error
                            else
                                R.string.do_i_voting_card_download
                        )
                    )
                    add(CredentialRowContent.Padding16)
                    add(CredentialRowContent.Divider)
                    add(CredentialRowContent.Padding8)
                    add(
                        CredentialRowContent.Source(
                            resourceProvider.getString(R.string.credential_source_data),
                            resourceProvider.getString(R.string.camera_nacional_electoral)
                        )
                    )
                    // Negating the same comparison means a null type, which compares false, is
                    // negated to true, so it receives the report contact block just like a
                    // non-provisional type.
                    if (!votingInfo.type?.lowercase().equals("p")) {
                        add(CredentialRowContent.Padding8)
                        add(CredentialRowContent.Divider)
                        add(CredentialRowContent.Padding8)
                        add(
                            CredentialRowContent.InformationContact(
                                null,
                                resourceProvider.getString(R.string.do_i_voting_card_report),
                                textColor = R.color.primaryColor
                            )
                        )
                        add(CredentialRowContent.Padding16)
                    }
                }.toList(),
            )

            // toList copies the builder into a read-only list before it is published as Success.
            whereIVoteState.value = WhereIVoteStateView.Success(rows.toList())
        }
    }

    /**
     * Works on the credential passed in rather than on votingInfo, so the caller chooses which
     * record is downloaded.
     */
    fun downloadDoIVoting(
        electoralRoll: PadronCredential
    ) {
        viewModelScope.launch {
            // Loading is set before the call, so observers see progress until the result replaces
            // it.
            downloadCredentialState.value = DownLoadFileStateView.Loading
            // A Success result publishes its data, and an Error result publishes its exception;
            // the when has branches for these two cases only.
            downloadDoIVotingUseCase.download(
                DownloadDoIVotingUseCase.Params(
                    electoralRoll = electoralRoll,
                )
            ).also { resource ->
                when (resource) {
                    is Resource.Success -> downloadCredentialState.value =
                        DownLoadFileStateView.Success(resource.data)

                    is Resource.Error -> downloadCredentialState.value =
                        DownLoadFileStateView.Error(resource.exception)
                }
            }
        }
    }
}
