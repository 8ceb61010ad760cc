/*
 * Shows the user's credentials as a list and decides what happens when a row's button is pressed,
 * based on the credential model type and which button was hit. The fragment starts collecting the
 * view model's document state before it asks for credentials. Loading, Success and Error states
 * then drive the shimmer placeholder, the pull-to-refresh spinner and the adapter's items. Row
 * actions either navigate, open an external page, show a credential section of image paths, or ask
 * the view model to download a file. Refreshes come from the toolbar menu, pull-to-refresh and a
 * fragment result keyed "REFRESH_DOCUMENTS".
 */
package com.soltario.mobile.feature.documents

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.camera.view.f
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.navigateSafely
import com.soltario.mobile.arch.app.extentions.setGone
import com.soltario.mobile.arch.app.extentions.setVisible
import com.soltario.mobile.arch.app.navigation.IntentUtils
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.features.credential.domain.model.AnmacCredentialsModel
import com.soltario.mobile.arch.features.credential.domain.model.CMACredentialModel
import com.soltario.mobile.arch.features.credential.domain.model.CriminalRecordsCredential
import com.soltario.mobile.arch.features.credential.domain.model.CudCredential
import com.soltario.mobile.arch.features.credential.domain.model.DniCredential
import com.soltario.mobile.arch.features.credential.domain.model.DriverLicense
import com.soltario.mobile.arch.features.credential.domain.model.EducationalDegreesCredential
import com.soltario.mobile.arch.features.credential.domain.model.EnacomCredential
import com.soltario.mobile.arch.features.credential.domain.model.EnacomRafCredential
import com.soltario.mobile.arch.features.credential.domain.model.FreePassCredential
import com.soltario.mobile.arch.features.credential.domain.model.MedicalLicensesResponse
import com.soltario.mobile.arch.features.credential.domain.model.NauticalCredentialModel
import com.soltario.mobile.arch.features.credential.domain.model.NotaryCABACredential
import com.soltario.mobile.arch.features.credential.domain.model.PrefectureCredential
import com.soltario.mobile.arch.features.credential.domain.model.PublicLawyersAssociationCapFed
import com.soltario.mobile.arch.features.credential.domain.model.PublicLawyersAssociationPBA
import com.soltario.mobile.arch.features.credential.domain.model.SymbolCredential
import com.soltario.mobile.arch.features.credential.mechanism.exception.CredentialNoAssociatedException
import com.soltario.mobile.databinding.FragmentMyDocumentsBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.authenticator.ui.fragment.FunctionDispatcher
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.ui.CredentialSection
import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The binding is inflated through inflateLambda by BaseFragment. The view model handed to
 * BaseFragment is the same Koin-provided instance returned by getViewModel.
 */
class MyDocumentsFragment : BaseFragment<FragmentMyDocumentsBinding, MainActivity, MyDocumentsViewModel>(
    inflateLambda = FragmentMyDocumentsBinding::inflate
) {

    /**
     * Koin resolves this lazily on first access and scopes it to the fragment. Every state read
     * and download call in this class goes through this one instance.
     */
    private val documentsViewModel: MyDocumentsViewModel by viewModel()

    /**
     * The adapter is built once per fragment instance, not per view. Its items therefore survive a
     * view being destroyed and recreated, which the Loading branch relies on to choose between the
     * shimmer and the pull-to-refresh spinner.
     */
    private val adapter: CredentialsAdapter by lazy {
        createAdapter()
    }

    /**
     * Set to true on Loading and back to false on Success or Error. Being internal, it can be read
     * from elsewhere in the module.
     */
    internal var isLoading = false

    /**
     * The action callback receives a pair: first is the row and second is the button content that
     * was pressed. Only CredentialRow.Item rows react; any other row kind is ignored.
     * requireContext() runs when the lazy adapter is first touched, which happens in setupView, so
     * the fragment is attached by then.
     */
    private fun createAdapter(): CredentialsAdapter =
        CredentialsAdapter(
            requireContext(),
            isCompact = false,
            action = { row ->
                val currentRow = row.first
                val buttonType = row.second
                if (currentRow is CredentialRow.Item) {
                    // Each branch matches one credential model type and, where the type offers
                    // several buttons, a nested when picks by button content. Kotlin runs only the
                    // first matching branch, so a model fitting more than one type check takes the
                    // earliest one.
                    when (val currentModel = currentRow.model) {
                        is DniCredential -> {
                            // PrimaryButton and SecondaryButton go to their own destinations. Any
                            // other button content, including InformationContact, falls into the
                            // else branch and goes to the change-device destination.
                            when (buttonType) {
                                is CredentialRowContent.PrimaryButton -> {
                                    f.navigate(R.id.action_myDocsFragment_to_myDniGraph, findNavController())
                                }
                                is CredentialRowContent.SecondaryButton-> {
                                    f.navigate(R.id.action_myDocsFragment_to_dni_activate, findNavController())
                                }
                                else -> {
                                    f.navigate(R.id.action_myDocsFragment_to_dni_change_device, findNavController())
                                }
                            }
                        }
                        is CMACredentialModel -> {
                            // crashAnalyticsManager() can return null. Then only the log is
                            // skipped and the navigation below still runs.
                            crashAnalyticsManager()?.let {
                                f.logMessage("message", "Show details CMA", it, "DOCUMENTS")
                            }
                            // The CMA branch has no button check, so every button on this row
                            // leads to the same destination.
                            f.navigate(
                                R.id.action_myDocsFragment_to_aeronauticalCredentialsFragment,
                                findNavController()
                            )
                        }
                        is CriminalRecordsCredential -> {
                            // Only PrimaryButton triggers the view model download. Every other
                            // button opens an external page in place of the download.
                            when (buttonType) {
                                is CredentialRowContent.PrimaryButton -> {
                                    crashAnalyticsManager()?.let {
                                        f.logMessage("message", "Criminal record certificate download", it, "DOCUMENTS")
                                    }
                                    documentsViewModel.downloadCriminalRecords()
                                }
                                else -> {
                                    crashAnalyticsManager()?.let {
                                        f.logMessage("message", "Criminal record open url", it, "DOCUMENTS")
                                    }
                                    IntentUtils.openUrl(
                                        requireContext(), "https://records.example/certificate"
                                    )
                                }
                            }
                        }
                        is NauticalCredentialModel -> {
                            // No button check here either, so any button on a nautical row opens
                            // the image section.
                            crashAnalyticsManager()?.let {
                                f.logMessage("message", "Show image Nautical", it, "DOCUMENTS")
                            }
                            // The images go into the section in front, back, qr order. Nulls are
                            // dropped by addCredentialSection, so a missing back image just
                            // shortens the list.
                            addCredentialSection(
                                titleRes = R.string.sports_nautical_certificate,
                                currentModel.images.front,
                                currentModel.images.back,
                                currentModel.images.qr
                            )
                        }
                        is DriverLicense -> {
                            // PrimaryButton shows the license images and InformationContact opens
                            // an external data-correction page. Any other button does nothing.
                            when (buttonType) {
                                is CredentialRowContent.PrimaryButton -> {
                                    crashAnalyticsManager()?.let {
                                        f.logMessage("message", "Show image driver license", it, "DOCUMENTS")
                                    }
                                    addCredentialSection(
                                        titleRes = R.string.driver_license,
                                        currentModel.frente, currentModel.dorso, currentModel.qr
                                    )
                                }
                                is CredentialRowContent.InformationContact -> {
                                    IntentUtils.openUrl(
                                        requireContext(),
                                        "https://portal.example/servicios/licencia-digital/rectificar-datos"
                                    )
                                }
                                else -> Unit
                            }
                        }
                        is CudCredential -> {
                            // PrimaryButton shows the images. Any other button downloads, passing
                            // the model itself to the view model so it has the credential's data.
                            when (buttonType) {
                                is CredentialRowContent.PrimaryButton -> {
                                    crashAnalyticsManager()?.let {
                                        f.logMessage("message", "Show image CUD", it, "DOCUMENTS")
                                    }
                                    addCredentialSection(
                                        titleRes = R.string.unique_disability_certificate,
                                        currentModel.frente, currentModel.dorso, currentModel.qr
                                    )
                                }
                                else -> {
                                    crashAnalyticsManager()?.let {
                                        f.logMessage("message", "CUD certificate download", it, "DOCUMENTS")
                                    }
                                    documentsViewModel.downloadCud(currentModel)
                                }
                            }
                        }
                        is PublicLawyersAssociationCapFed -> {
                            crashAnalyticsManager()?.let {
                                f.logMessage("message", "Show image Public Lawyer Cap.", it, "DOCUMENTS")
                            }
                            // This branch ignores the button type and always opens the image
                            // section for the federal capital lawyers credential.
                            addCredentialSection(
                                titleRes = R.string.public_lawyers_association_of_the_federal_capital,
                                currentModel.frente,
                                currentModel.dorso,
                                currentModel.qr
                            )
                        }
                        is PublicLawyersAssociationPBA -> {
                            crashAnalyticsManager()?.let {
                                f.logMessage("message", "Show image Public Lawyer PBA", it, "DOCUMENTS")
                            }
                            // This model stores its images under credencialFrente and
                            // credencialDorso, not frente and dorso, so the fields differ from the
                            // Cap. Fed. branch.
                            addCredentialSection(
                                titleRes = R.string.public_lawyers_association_of_pba,
                                currentModel.credencialFrente, currentModel.credencialDorso,
                                currentModel.qr
                            )
                        }
                        is SymbolCredential -> {
                            // Symbol rows have three actions: show images, download, and open the
                            // request procedure in the general web view. Any other button does
                            // nothing.
                            when (buttonType) {
                                is CredentialRowContent.PrimaryButton -> {
                                    crashAnalyticsManager()?.let {
                                        f.logMessage("message", "Show image Symbol", it, "DOCUMENTS")
                                    }
                                    // Only two images are passed, the credential and its QR, so
                                    // this section never has a back side.
                                    addCredentialSection(
                                        titleRes = R.string.symbol_international_access,
                                        currentModel.credencial,
                                        currentModel.qr
                                    )
                                }
                                is CredentialRowContent.SecondaryButton-> {
                                    crashAnalyticsManager()?.let {
                                        f.logMessage("message", "Symbol certificate download", it, "DOCUMENTS")
                                    }
                                    documentsViewModel.downloadSymbolUseCase(currentModel)
                                }
                                is CredentialRowContent.InformationContact -> {
                                    crashAnalyticsManager()?.let {
                                        f.logMessage("message", "Request automotive symbol", it, "DOCUMENTS")
                                    }
                                    // This uses the generated directions class with a title
                                    // argument and navigateSafely, not f.navigate with a raw
                                    // action id.
                                    val action = MyDocumentsFragmentDirections
                                        .actionMyDocsFragmentToGeneralWebViewFragment(
                                            getString(R.string.procedure_symbol_request),
                                        )
                                    findNavController().navigateSafely(action)
                                }
                                else -> Unit
                            }
                        }
                        is FreePassCredential -> {
                            // FreePass passes four images, with the extra imagen placed before the
                            // QR. Any non-primary button opens an external page.
                            when (buttonType) {
                                is CredentialRowContent.PrimaryButton -> {
                                    crashAnalyticsManager()?.let {
                                        f.logMessage("message", "Show image FreePass", it, "DOCUMENTS")
                                    }
                                    addCredentialSection(
                                        titleRes = R.string.free_pass_multimodal,
                                        currentModel.frente,
                                        currentModel.dorso,
                                        currentModel.imagen,
                                        currentModel.qr
                                    )
                                }
                                else -> {
                                    IntentUtils.openUrl(
                                        requireContext(), "https://portal.example/servicios/pase-libre-pba"
                                    )
                                }
                            }
                        }
                        is EducationalDegreesCredential -> {
                            // Only PrimaryButton navigates; other buttons on an educational
                            // degrees row are ignored.
                            when (buttonType) {
                                is CredentialRowContent.PrimaryButton -> {
                                    crashAnalyticsManager()?.let {
                                        f.logMessage("message", "Show details educational degrees", it, "DOCUMENTS")
                                    }
                                    f.navigate(
                                        R.id.action_myDocsFragment_to_educationalDegreesFragment,
                                        findNavController()
                                    )
                                }
                                else -> Unit
                            }
                        }
                        is MedicalLicensesResponse -> {
                            // Medical license rows navigate on any button, because there is no
                            // button check.
                            crashAnalyticsManager()?.let {
                                f.logMessage("message", "Show details Medical License", it, "DOCUMENTS")
                            }
                            f.navigate(
                                R.id.action_myDocsFragment_to_medicalLicensesCredentialsFragment,
                                findNavController()
                            )
                        }
                        is AnmacCredentialsModel -> {
                            // Only PrimaryButton navigates to the credentials screen; other
                            // buttons do nothing.
                            when (buttonType) {
                                is CredentialRowContent.PrimaryButton -> {
                                    crashAnalyticsManager()?.let {
                                        f.logMessage("message", "Show renar credentials", it, "DOCUMENTS")
                                    }
                                    f.navigate(
                                        R.id.action_myDocsFragment_to_anmacCredentialsFragment,
                                        findNavController()
                                    )
                                }
                                else -> Unit
                            }
                        }
                        is PrefectureCredential -> {
                            when (buttonType) {
                                is CredentialRowContent.PrimaryButton -> {
                                    crashAnalyticsManager()?.let {
                                        f.logMessage("message", "Show image Prefecture", it, "DOCUMENTS")
                                    }
                                    // Prefecture rows show front, back and qr on PrimaryButton
                                    // only.
                                    addCredentialSection(
                                        titleRes = R.string.prefecture_credential_title,
                                        currentModel.front,
                                        currentModel.back,
                                        currentModel.qr
                                    )
                                }
                                else -> Unit
                            }
                        }
                        is NotaryCABACredential -> {
                            when (buttonType) {
                                is CredentialRowContent.PrimaryButton -> {
                                    crashAnalyticsManager()?.let {
                                        f.logMessage("message", "Show image Notary CABA", it, "DOCUMENTS")
                                    }
                                    // infoEscribano is nullable. When it is null, all three
                                    // arguments are null and addCredentialSection passes an empty
                                    // image list to addSection.
                                    addCredentialSection(
                                        titleRes = R.string.notary_caba_credential_title,
                                        currentModel.infoEscribano?.imagen,
                                        currentModel.infoEscribano?.dorso,
                                        currentModel.infoEscribano?.qr
                                    )
                                }
                                else -> Unit
                            }
                        }
                        is EnacomCredential -> {
                            when (buttonType) {
                                is CredentialRowContent.PrimaryButton -> {
                                    crashAnalyticsManager()?.let {
                                        f.logMessage("message", "Show image Enacom", it, "DOCUMENTS")
                                    }
                                    // Enacom's QR field is imagenQr, while EnacomRaf below uses
                                    // qr, so the two branches are not interchangeable.
                                    addCredentialSection(
                                        titleRes = R.string.enacom_credential_title,
                                        currentModel.certificadoFrente,
                                        currentModel.certificadoDorso,
                                        currentModel.imagenQr
                                    )
                                }
                                else -> Unit
                            }
                        }
                        is EnacomRafCredential -> {
                            when (buttonType) {
                                is CredentialRowContent.PrimaryButton -> {
                                    crashAnalyticsManager()?.let {
                                        f.logMessage("message", "Show image Enacom Raf", it, "DOCUMENTS")
                                    }
                                    addCredentialSection(
                                        titleRes = R.string.enacomraf_credential_title,
                                        currentModel.certificadoFrente,
                                        currentModel.certificadoDorso,
                                        currentModel.qr
                                    )
                                }
                                else -> Unit
                            }
                        }
                        else -> {
                            // An Item whose model matches none of the branches only reaches print
                            // and gets no visible action.
                            print(currentRow)
                        }
                    }
                }
            }
        )

    /**
     * imagePath is a vararg of nullable paths. filterNotNull drops the missing ones while keeping
     * order: for example, ("a", null, "c") becomes ["a", "c"]. The title is resolved from the
     * string resource, and both colour arguments use primaryColor.
     */
    private fun addCredentialSection(
        @StringRes titleRes: Int,
        vararg imagePath: String?,
    ) {
        addSection(
            (imagePath.filterNotNull().toList()),
            CredentialSection(
                getString(titleRes),
                R.color.primaryColor,
                R.color.primaryColor
            )
        )
    }

    /**
     * This is the background colour resource given to BaseFragment, and it is the same
     * primaryColor used for credential sections.
     */
    override fun getBackgroundColorRes(): Int = R.color.primaryColor

    override fun getViewModel(): MyDocumentsViewModel = documentsViewModel

    /**
     * The toolbar comes from the included header layout. setupView clears and re-inflates its menu
     * on every call.
     */
    override fun getToolbar(): Toolbar = binding.header.toolbar

    /**
     * Wires the list, toolbar and refresh sources, starts observing state, then requests
     * credentials. Because the adapter outlives the view, each call reattaches the same adapter to
     * a new RecyclerView.
     */
    override fun setupView() {
        binding.recyclerView.adapter = adapter
        // The count check stops a second default decoration being added if setupView runs again on
        // a RecyclerView that already has one.
        if (binding.recyclerView.itemDecorationCount == 0) {
            com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.addDefaultItemDecoration(binding.recyclerView)
        }
        // The menu is cleared before inflating so that repeated setupView calls do not stack
        // duplicate refresh items.
        getToolbar().menu.clear()
        getToolbar().inflateMenu(R.menu.toolbar_menu_refresh)
        // The toolbar and pull-to-refresh each get their own DocumentsFragmentListeners instance
        // built around this fragment.
        getToolbar().setOnMenuItemClickListener(DocumentsFragmentListeners(this))
        binding.pullToRefresh.setOnRefreshListener(DocumentsFragmentListeners(this))

        // The collector is tied to the view's lifecycleScope and is cancelled when the
        // view is destroyed; it must be started before getCredentials so the first Loading
        // state is not missed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each state replaces the previous UI. Success and Error both hide the shimmer and
            // stop the refresh spinner, so a stuck loading indicator can only persist while no
            // further state arrives.
            documentsViewModel.documentStateView.collect { state ->
                when (state) {
                    is DocumentStateView.Success -> {
                        isLoading = false
                        binding.pullToRefresh.isRefreshing = false
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                        // The items are replaced with the new credential rows before the adapter
                        // is reattached below.
                        adapter.setItems(state.credentials)
                        // Reattach the adapter so the list is laid out again
                        binding.recyclerView.apply {
                            adapter = null
                            adapter = this@MyDocumentsFragment.adapter
                        }
                    }
                    is DocumentStateView.Error -> {
                        // On Error the current items are left as they are, so an earlier
                        // successful list stays on screen after a failed refresh.
                        isLoading = false
                        binding.pullToRefresh.isRefreshing = false
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                        // CredentialNoAssociatedException is not sent to crash reporting; every
                        // other exception is recorded, if a manager is available.
                        if (state.exception !is CredentialNoAssociatedException) {
                            crashAnalyticsManager()?.recordException(
                                exception = state.exception,
                            )
                        }
                    }

                    is DocumentStateView.Loading -> {
                        isLoading = true
                        // An empty adapter means there is nothing to show yet, so the shimmer
                        // covers the list. For example, on a first load with 0 items the shimmer
                        // starts. After a view recreation with 5 cached items, only the
                        // pull-to-refresh spinner appears over the existing list.
                        if (adapter.items.size == 0) {
                            binding.shimmerViewContainer.setVisible()
                            binding.shimmerViewContainer.startShimmer()
                            // The list is set to empty explicitly while the shimmer shows.
                            adapter.setItems(emptyList())
                        } else {
                            // Existing rows stay visible and only the spinner signals the reload.
                            binding.pullToRefresh.isRefreshing = true
                        }
                    }
                }
            }
        }
        // Each run of setupView issues a new credentials request through the view model.
        documentsViewModel.getCredentials()

        // Registering again for the same key replaces the earlier listener, so repeated setupView
        // calls keep one handler. The key and bundle are forwarded to a FunctionDispatcher built
        // with this fragment and 1.
        setFragmentResultListener("REFRESH_DOCUMENTS") { key, result -> FunctionDispatcher(this, 1)(key, result) }
    }

    /**
     * The title comes from a string resource, so it follows the device locale.
     */
    override fun getTitle(): String = getString(R.string.my_documents)

    override fun getScreenName(): String = "my_documents_screen"

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
