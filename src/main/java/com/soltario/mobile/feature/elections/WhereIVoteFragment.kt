/*
 * Shows a list of credential rows fed by a view model that is built from the navigation argument,
 * and reacts to taps on those rows. The view model receives the PadronCredential passed as
 * votingInfo. setupContent collects the view model's state, and on Success it shows the
 * last-update time of the first row's credential and hands every row to the adapter. Taps come
 * back from the adapter into handleClick, which either opens the claims page in a browser or asks
 * the view model to start a download.
 */
package com.soltario.mobile.feature.elections

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.DateFormatter
import com.soltario.mobile.arch.app.navigation.IntentUtils
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.features.credential.domain.model.PadronCredential
import com.soltario.mobile.databinding.FragmentWhereIVoteBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import kotlinx.coroutines.launch
import org.joda.time.LocalDateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Calendar

class WhereIVoteFragment :
    BaseFragment<FragmentWhereIVoteBinding, MainActivity, WhereIVoteViewModel>(
        bindingInflater = FragmentWhereIVoteBinding::inflate
    ) {

    internal val args: WhereIVoteFragmentArgs by navArgs()

    /**
     * Koin receives args.votingInfo as the factory parameter, so the first access to viewModel
     * reads the arguments, and fromBundle throws if votingInfo is missing.
     */
    override val viewModel: WhereIVoteViewModel by viewModel {
        parametersOf(args.votingInfo)
    }

    /**
     * This is lazy because requireContext only works once the fragment is attached; every row tap
     * is routed to handleClick.
     */
    private val adapter: CredentialsAdapter by lazy {
        CredentialsAdapter(
            requireContext(),
            action = ::handleClick
        )
    }

    override val themeColorRes: Int get() = R.color.primaryColor

    override val screenName: String get() = "where_i_vote_screen"

    override val toolbar: Toolbar get() = binding.header.toolbar

    /**
     * The year comes from the device clock on each read, and it fills the title string's
     * placeholder.
     */
    override val title: String
        get() = getString(
            R.string.do_i_voting_title,
            Calendar.getInstance().get(Calendar.YEAR)
        )

    override fun setupContent() {
        binding.recyclerView.adapter = adapter

        // Collection is tied to the view lifecycle scope; Error and Loading currently leave
        // the screen as it is.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission replaces what the screen shows, so a later Success overwrites the rows
            // from an earlier one.
            viewModel.whereIVoteStateView.collect {
                when (it) {
                    is WhereIVoteStateView.Success -> {
                        // The update label is set only when the first row holds a PadronCredential
                        // with a non-null lastUpdate; otherwise it keeps its previous text. The
                        // value goes through a Joda LocalDateTime and is shown as day/month/year
                        // hour:minute followed by a literal hs.
                        getPadronCredential(it.credentials)?.let { data ->
                            data.lastUpdate?.let { updateDate ->
                                binding.tvUpdateDate.text = getString(
                                    R.string.last_updated,
                                    DateFormatter.formatLocalDateTime(
                                        LocalDateTime(updateDate),
                                        "dd/MM/yyyy HH:mm 'hs'"
                                    )
                                )
                            }
                        }
                        // Rows reach the adapter even when no update date could be shown.
                        adapter.setItems(it.credentials)
                    }
                    is WhereIVoteStateView.Error -> {}
                    is WhereIVoteStateView.Loading -> {}
                }
            }
        }
    }

    /**
     * pair.second identifies which part of the row was tapped. Taps on rows that are not Cards,
     * and on Cards whose model is not a PadronCredential, do nothing.
     */
    internal fun handleClick(pair: Pair<CredentialRow, CredentialRowContent?>) {
        when (val it = pair.first) {
            is CredentialRow.Card -> {
                when (val model = it.model) {
                    is PadronCredential -> {
                        when (pair.second) {
                            is CredentialRowContent.PrimaryButton -> {
                                // The type is lowercased before the prefix check. For example,
                                // "PX" becomes "px" and opens the claims page, while "AX" starts a
                                // download.
                                model.type?.lowercase()?.let { type ->
                                    if (type.startsWith("p")) {
                                        IntentUtils.openUrl(
                                            requireContext(),
                                            "https://www.padron.gov.ar/cne_reclamos"
                                        )
                                    } else {
                                        viewModel.downloadDoIVoting(it.model as PadronCredential)
                                    }
                                } ?: viewModel.downloadDoIVoting(it.model as PadronCredential)
                            }
                            is CredentialRowContent.InformationContact -> {
                                // Taps on the contact part open the same claims page for every
                                // credential type.
                                IntentUtils.openUrl(
                                    requireContext(),
                                    "https://www.padron.gov.ar/cne_reclamos"
                                )
                            }
                            else -> {}
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Yields null on an empty list, and yields null unless the first row is a
     * Card holding a PadronCredential.
     */
    private fun getPadronCredential(credentials: List<CredentialRow>): PadronCredential? =
        (credentials.firstOrNull() as? CredentialRow.Card)?.model as? PadronCredential
}
