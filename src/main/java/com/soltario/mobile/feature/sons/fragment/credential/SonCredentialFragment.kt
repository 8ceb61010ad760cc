/*
 * Shows the credentials of the son passed in the navigation arguments, loads them through
 * SonCredentialsViewModel and renders the view model's state stream into a shimmer placeholder and
 * a CredentialsAdapter list. setupUi sets up the toolbar, attaches the adapter, launches the state
 * collector and only then asks the view model for the son's credentials. Each row tap comes back
 * from the adapter as a row and optional content pair. handleClick routes it by row kind,
 * credential model and tapped content to an image section, a view model download, an external page
 * or another screen.
 */
package com.soltario.mobile.feature.sons.fragment.credential

import androidx.camera.view.f
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_face_bundled.a_2
import com.google.android.material.appbar.MaterialToolbar
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.capitalizeWords
import com.soltario.mobile.arch.app.extentions.navigateSafely
import com.soltario.mobile.arch.app.extentions.setGone
import com.soltario.mobile.arch.app.extentions.setVisible
import com.soltario.mobile.arch.app.navigation.IntentUtils
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.features.credential.domain.model.FreePassCredential
import com.soltario.mobile.arch.features.credential.domain.model.SonCudCredential
import com.soltario.mobile.arch.features.credential.domain.model.VaccineCredentail
import com.soltario.mobile.arch.features.credential.domain.model.VaccinesSonInformationCredential
import com.soltario.mobile.databinding.FragmentSonCredentialsBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.ui.CredentialSection
import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SonCredentialFragment : BaseFragment<FragmentSonCredentialsBinding, MainActivity, SonCredentialsViewModel>(
    FragmentSonCredentialsBinding::inflate
) {

    /**
     * Carries the son used for the credentials request, the toolbar title and both navigation
     * actions; it reads the fragment's arguments, so it can only be used once those are set.
     */
    private val navArgs: SonCredentialFragmentArgs by navArgs()

    override val viewModel: SonCredentialsViewModel by viewModel()

    /**
     * Lazy, so requireContext runs on first access in setupUi, when the fragment is attached;
     * touching it before attachment would throw.
     */
    private val adapter: CredentialsAdapter by lazy { createAdapter() }

    companion object {
        const val defaultIndex = 0
    }

    private fun navigateToSonDetails() {
        // Passes the same son on to the details screen; this runs for any toolbar menu item click.
        findNavController().navigateSafely(
            SonCredentialFragmentDirections
                .actionSonCredentialsFragmentToSonDetailsFragment(navArgs.son)
        )
    }

    private fun createAdapter(): CredentialsAdapter {
        // The adapter reports each tap as a pair of the row and the tapped content, which may be
        // null; handleClick decides what it means.
        return CredentialsAdapter(requireContext(), isCompact = false, action = {
            this@SonCredentialFragment.handleClick(it)
        })
    }

    override fun getToolbar(): MaterialToolbar {
        return binding.header.toolbar
    }

    override val screenName = "son_credential_screen"

    /**
     * Builds the screen; the view model is asked for data only after the adapter and the state
     * collector are in place.
     */
    override fun setupUi() {
        getToolbar().apply {
            // Clearing first keeps the edit item from appearing twice if the toolbar already holds
            // a menu when this runs again.
            menu.clear()
            inflateMenu(R.menu.toolbar_menu_edit)
            // Returning true marks the click as handled.
            setOnMenuItemClickListener { navigateToSonDetails() ;true}
        }

        binding.recyclerView.adapter = adapter
        // Decorations are added only when none exist, so a repeated setupUi does not stack them on
        // the same RecyclerView.
        if (binding.recyclerView.itemDecorationCount == 0) {
            a_2.addDefaultItemDecoration(binding.recyclerView)
        }

        // The collector is tied to the view's lifecycleScope, so it is cancelled when the
        // view is destroyed. An Error state records the exception and stops and hides the
        // shimmer.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sonCredentialsStateView
                .collect { state ->
                    when (state) {
                        SonCredentialsStateView.Loading -> {
                            binding.shimmerViewContainer.setVisible()
                            binding.shimmerViewContainer.startShimmer()
                        }

                        is SonCredentialsStateView.LoadCredentials -> {
                            binding.shimmerViewContainer.stopShimmer()
                            binding.shimmerViewContainer.setGone()
                            // Each LoadCredentials state replaces the adapter's items with the new
                            // list rather than appending.
                            adapter.setItems(state.credentials)
                        }

                        is SonCredentialsStateView.Error -> {
                            binding.shimmerViewContainer.stopShimmer()
                            binding.shimmerViewContainer.setGone()
                            crashAnalyticsManager?.recordException(state.exception)
                        }
                    }
                }
        }

        // The request uses the son from the navigation arguments, the same one the title and
        // navigation use.
        viewModel.getCredentials(navArgs.son)
    }

    override fun getTitle(): String {
        // Joins the capitalized first name and last name with a single space.
        return String.format(
            "%s %s",
            navArgs.son.name.capitalizeWords(),
            navArgs.son.lastName.capitalizeWords()
        )
    }

    override fun getThemeColor(): Int {
        return R.color.primaryColor
    }

    /**
     * Works in two passes over the same pair: the first acts only on Item rows, and the second
     * only on Card rows.
     */
    private fun handleClick(pair: Pair<CredentialRow, CredentialRowContent?>) {
        pair.run {
            when (first) {
                is CredentialRow.Card -> {}
                is CredentialRow.Item -> {
                    // The explicit cast is needed because Kotlin cannot smart-cast Pair.first, a
                    // property from another module.
                    val model = (first as CredentialRow.Item).model
                    when (model) {
                        is FreePassCredential -> {
                            // For a free pass, the primary button shows its front, back and QR
                            // images; any other content, including null, opens an external
                            // information page.
                            when (second) {
                                is CredentialRowContent.PrimaryButton ->
                                    addSection(
                                        R.string.free_pass_multimodal,
                                        model.frente,
                                        model.dorso,
                                        model.qr
                                    )

                                else -> {
                                    IntentUtils.openUrl(
                                        requireContext(),
                                        "https://www.argentina.gob.ar/soltario/servicios/pase-libre-pba"
                                    )
                                }
                            }
                        }

                        is SonCudCredential ->
                            when (second) {
                                is CredentialRowContent.PrimaryButton ->
                                    addSection(
                                        R.string.symbol_international_access_credencial_cud,
                                        model.frente,
                                        model.dorso,
                                        model.qr64
                                    )

                                else -> {
                                    // Any content other than the primary button, including null,
                                    // asks the view model to download this CUD credential.
                                    viewModel.downloadCud(model)
                                }
                            }

                        is VaccineCredentail -> {
                            when (second) {
                                is CredentialRowContent.PrimaryButton -> {
                                    // Example: a front image, two applications and a null QR give
                                    // the list front, back of application 1, back of application
                                    // 2, and one "QR is null" message is logged.
                                    val credentials = arrayListOf<String>()
                                    model.frontImage?.let {
                                        credentials.add(it)
                                    } ?: run {
                                        // When crashAnalyticsManager is null, the missing image is
                                        // skipped without logging.
                                        crashAnalyticsManager?.let {
                                            f.logMessage("message", "Vaccine front Image is null", it, "COVID_CHILDREN")
                                        }
                                    }
                                    // One back image is added for each application, in list order.
                                    credentials.addAll(model.applications.map { it.imgDorso })
                                    model.validatorQrImg?.let {
                                        credentials.add(it)
                                    } ?: run {
                                        crashAnalyticsManager?.let {
                                            f.logMessage("message", "Vaccine image QR is null", it, "COVID_CHILDREN")
                                        }
                                    }
                                    // The list is spread into addSection's vararg, so the image
                                    // order is kept in the section.
                                    addSection(
                                        R.string.covid19_vaccine_certificate,
                                        *credentials.toTypedArray()
                                    )
                                }

                                is CredentialRowContent.SecondaryButton -> {
                                    // The download is keyed by the credential owner's dni.
                                    viewModel.downloadCovid19(model.person.dni)
                                }

                                is CredentialRowContent.InformationContact -> {
                                    // Content types not matched here do nothing for vaccine rows.
                                    IntentUtils.openUrl(
                                        requireContext(),
                                        "https://www.argentina.gob.ar/soltario/servicios/vacuna_covid"
                                    )
                                }
                            }
                        }

                        else -> TODO()
                    }
                }

                else -> {}
            }
        }

        // The second pass handles card rows; Item rows were already handled above.
        when (pair.first) {
            is CredentialRow.Card -> {
                val model = (pair.first as CredentialRow.Card).model
                when (model) {
                    is VaccinesSonInformationCredential -> {
                        // Only the secondary button on the vaccines information card reacts, and
                        // it opens the son's vaccines screen.
                        if (pair.second is CredentialRowContent.SecondaryButton) {
                            findNavController().navigateSafely(
                                SonCredentialFragmentDirections
                                    .actionSonCredentialsFragmentToSonVaccinesFragment(navArgs.son)
                            )
                        }
                    }
                }
            }

            is CredentialRow.Item -> {}

            else -> {}
        }
    }

    /**
     * Drops null URLs and keeps the order of the rest. For example, (name, "a", null, "c") shows a
     * section with ["a", "c"]. The section title comes from the string resource, and both colour
     * arguments are primaryColor.
     */
    private fun addSection(sectionNameResearchId: Int, vararg urls: String?) {
        val list = arrayListOf<String>()
        urls.forEach {
            if (it != null) {
                list.add(it)
            }
        }

        showSection(
            list,
            CredentialSection(
                getString(sectionNameResearchId),
                R.color.primaryColor,
                R.color.primaryColor
            )
        )
    }
}
