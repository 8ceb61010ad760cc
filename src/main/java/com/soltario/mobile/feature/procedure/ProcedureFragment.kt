/*
 * Shows the user's procedures as credential cards in a RecyclerView and routes taps on them.
 * setupRecyclerView attaches an adapter built by createAdapter, collects the view model's
 * productsStateView to drive the shimmer and the adapter's rows, then asks the view model to load
 * with getProcedure. Taps reach the adapter's action as a pair of row and content. Only Card rows
 * are handled: they are dispatched first on the card's model type and then on the tapped content
 * type. The result is in-app navigation, an in-app web view or an external URL.
 */
package com.soltario.mobile.feature.procedure

import androidx.appcompat.widget.Toolbar
import androidx.camera.view.f
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.navigateSafely
import com.soltario.mobile.arch.app.extentions.setGone
import com.soltario.mobile.arch.app.navigation.IntentUtils
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.credential.domain.model.ProcedureFreePassModel
import com.soltario.mobile.arch.features.credential.domain.model.ProcedureModel
import com.soltario.mobile.arch.features.credential.domain.model.ProcedureSubsidyApplicationModel
import com.soltario.mobile.arch.features.credential.domain.model.ProcedureSymbolModel
import com.soltario.mobile.databinding.FragmentMyProcedureBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class ProcedureFragment : BaseFragment<FragmentMyProcedureBinding, MainActivity, ProcedureViewModel>(
    FragmentMyProcedureBinding::inflate,
) {
    companion object {
        /**
         * Kept in the companion and given the fragment explicitly; the action lambda calls
         * requireContext and findNavController only when a tap arrives, so the fragment must still
         * be attached at that moment.
         */
        fun createAdapter(fragment: ProcedureFragment): CredentialsAdapter {
            return CredentialsAdapter(
                context = fragment.requireContext(),
                isCompact = false,
                action = { pair ->
                    val (row, content) = pair
                    if (row is CredentialRow.Card) {
                        // Read into a local val so the branches below can smart-cast it to each
                        // procedure model type and read its fields, as the subsidy branch does
                        // with inscripcion.
                        val model = row.model
                        // Models of any other type match no branch, so their taps do nothing.
                        when (model) {
                            is ProcedureModel -> {
                                when (content) {
                                    is CredentialRowContent.PrimaryButton -> {
                                        f.navigate(
                                            R.id.action_procedureFragment_to_my_turns_graph,
                                            fragment.findNavController(),
                                        )
                                    }

                                    is CredentialRowContent.Body -> {
                                        // Tapping the body of a generic procedure card hands a
                                        // fixed external page to IntentUtils instead of navigating
                                        // inside the app.
                                        IntentUtils.openUrl(
                                            context = fragment.requireContext(),
                                            url = "https://www.argentina.gob.ar/tramitar",
                                        )
                                    }

                                    else -> {}
                                }
                            }

                            is ProcedureSymbolModel -> {
                                when (content) {
                                    is CredentialRowContent.PrimaryButton -> {
                                        // The symbol and free pass cards both open the general web
                                        // view destination with a fixed URL and a title string
                                        // resource; only the URL and the title differ.
                                        fragment.findNavController().navigateSafely(
                                            ProcedureFragmentDirections
                                                .actionProcedureFragmentToGeneralWebViewFragment(
                                                    url = "https://front-app.argentina.gob.ar/solicitar-simbolo",
                                                    title = fragment.getString(R.string.procedure_symbol_request),
                                                ),
                                        )
                                    }

                                    else -> {}
                                }
                            }

                            is ProcedureFreePassModel -> {
                                when (content) {
                                    is CredentialRowContent.PrimaryButton -> {
                                        fragment.findNavController().navigateSafely(
                                            ProcedureFragmentDirections
                                                .actionProcedureFragmentToGeneralWebViewFragment(
                                                    url = "https://front-app.argentina.gob.ar/solicitar-pase",
                                                    title =
                                                        fragment.getString(
                                                            R.string.procedure_free_pass_request,
                                                        ),
                                                ),
                                        )
                                    }
                                    is CredentialRowContent.InformationContact -> {
                                        // The free pass contact block opens its information page
                                        // externally rather than in the web view.
                                        IntentUtils.openUrl(
                                            context = fragment.requireContext(),
                                            url = "https://www.argentina.gob.ar/servicio/obtener-la-exencion-de-pago-de-peaje-para-personas-con-discapacidad",
                                        )
                                    }
                                    else -> {}
                                }
                            }
                            is ProcedureSubsidyApplicationModel -> {
                                when (content) {
                                    is CredentialRowContent.PrimaryButton -> {
                                        // A null inscripcion list is treated as empty, so the
                                        // lookups below return null instead of failing.
                                        val inscripciones = model.inscripcion.orEmpty()
                                        // Prefers the first inscription whose deletedAt is null;
                                        // if every one has deletedAt set, the first in the list is
                                        // used, so this is null only when the list is empty.
                                        val inscriptionForSubsidy =
                                            inscripciones
                                                .find { it.deletedAt == null }
                                                ?: inscripciones.firstOrNull()

                                        // Detail counts as available when the preferred
                                        // inscription has a nivelLuz or a nivelGas value.
                                        val hasSubsidyInDetail =
                                            inscriptionForSubsidy?.nivelLuz != null ||
                                                inscriptionForSubsidy?.nivelGas != null

                                        // When the preferred inscription has neither value, the
                                        // first other inscription that has one is taken instead;
                                        // with A having deletedAt and nivelLuz set and B having
                                        // neither, inscriptionForSubsidy is B, hasSubsidyInDetail
                                        // is false, the fallback is A, and A's reasons are shown.
                                        val fallbackInscription =
                                            if (hasSubsidyInDetail) {
                                                null
                                            } else {
                                                inscripciones.firstOrNull {
                                                    it != inscriptionForSubsidy &&
                                                        (it.nivelLuz != null || it.nivelGas != null)
                                                }
                                            }

                                        val selectedInscription =
                                            fallbackInscription ?: inscriptionForSubsidy

                                        // Reached only for an empty list, since
                                        // inscriptionForSubsidy falls back to the first entry; the
                                        // user is then sent to the general subsidies page.
                                        if (selectedInscription == null) {
                                            IntentUtils.openUrl(
                                                context = fragment.requireContext(),
                                                url = "https://www.argentina.gob.ar/subsidios",
                                            )
                                        } else {
                                            // Each reason list is passed as an array, or as null
                                            // when the inscription has none; motivoGarrafa takes
                                            // no part in choosing the inscription above.
                                            fragment.findNavController().navigateSafely(
                                                ProcedureFragmentDirections
                                                    .actionProcedureFragmentToSubsidyDetailFragment(
                                                        luzReasons =
                                                            selectedInscription.motivoLuz?.toTypedArray(),
                                                        gasReasons =
                                                            selectedInscription.motivoGas?.toTypedArray(),
                                                        garrafaReasons =
                                                            selectedInscription.motivoGarrafa?.toTypedArray(),
                                                    ),
                                            )
                                        }
                                    }
                                    // A null content does nothing, while any other non-button
                                    // content on this card opens the general subsidies page,
                                    // unlike the other cards, where unmatched content is ignored.
                                    null -> {}
                                    else -> {
                                        IntentUtils.openUrl(
                                            context = fragment.requireContext(),
                                            url = "https://www.argentina.gob.ar/subsidios",
                                        )
                                    }
                                }
                            }
                        }
                    }
                },
            )
        }
    }

    /**
     * Resolved lazily from Koin on first access and also returned by getViewModel for the base
     * class.
     */
    override val viewModel: ProcedureViewModel by inject()
    /**
     * Built on first use inside setupRecyclerView and kept for the fragment's lifetime, so a
     * recreated view is given the same adapter instance.
     */
    private val adapter by lazy { createAdapter(this) }

    override fun getToolbarColor(): Int = R.color.primaryColor

    override fun getToolbar(): Toolbar = binding.header.toolbar

    override fun getViewModel(): BaseViewModel = viewModel

    override fun setupRecyclerView() {
        binding.recyclerView.run {
            adapter = this@ProcedureFragment.adapter
            // Adds the list decoration only once.
            if (itemDecorationCount == 0) {
                com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.addDefaultItemDecoration(this)
            }
        }
        // Collection is tied to the view lifecycle scope, so states keep arriving until the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // States are handled in arrival order; Loading only starts the shimmer and leaves the
            // current rows untouched.
            viewModel.productsStateView.collect { state ->
                when (state) {
                    ProcedureStateView.Loading -> {
                        binding.shimmerViewContainer.startShimmer()
                    }

                    is ProcedureStateView.Success -> {
                        // The shimmer is stopped and hidden on success and on error.
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                        // Only a success state supplies rows to the adapter.
                        adapter.setItems(state.credentials)
                    }

                    is ProcedureStateView.Error -> {
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                        // An error shows nothing to the user here; the exception is recorded only
                        // when the base class's crashAnalyticsManager is non-null.
                        crashAnalyticsManager?.recordException(state.exception)
                    }
                }
            }
        }

        // Requested after the collector is launched; lifecycleScope runs on the main immediate
        // dispatcher, so collection has already started when the load begins.
        viewModel.getProcedure()
    }

    override fun getScreenName(): String = "my_procedure_screen"

    override fun getTitle(): String = getString(R.string.my_procedures)
}
