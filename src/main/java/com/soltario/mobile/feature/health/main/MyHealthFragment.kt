/*
 * Shows the user's health credentials in a list and routes each tap to an image viewer, another
 * screen, a mail or web link, or a certificate download. setupContent attaches the adapter, starts
 * collecting the view model's healthStateView flow, and then asks the view model to load
 * credentials. Each state toggles the shimmer placeholder and either replaces the adapter rows or
 * records the error. Tap handling sits in createAdapter, which dispatches on the row kind, the
 * credential type and the part of the row that was pressed. Every image case ends in addSection,
 * which drops null images before calling showSection.
 */
package com.soltario.mobile.feature.health.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.google.android.gms.internal.mlkit_vision_face_bundled.a_2
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.navigateSafely
import com.soltario.mobile.arch.app.extentions.setGone
import com.soltario.mobile.arch.app.extentions.setVisible
import com.soltario.mobile.arch.app.navigation.IntentUtils
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.credential.domain.model.CannabisModel
import com.soltario.mobile.arch.features.credential.domain.model.OrganDonationCredential
import com.soltario.mobile.arch.features.credential.domain.model.PrescriptionCredential
import com.soltario.mobile.arch.features.credential.domain.model.TransplantedCredential
import com.soltario.mobile.arch.features.credential.domain.model.VaccineCredentail
import com.soltario.mobile.arch.features.credential.domain.model.VaccinesInformationCredential
import com.soltario.mobile.databinding.FragmentMyHealthBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.ui.CredentialSection
import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The generic arguments bind the view binding, host activity and view model types to BaseFragment,
 * and the binding is inflated through FragmentMyHealthBinding::inflate.
 */
class MyHealthFragment : BaseFragment<FragmentMyHealthBinding, MainActivity, MyHealthViewModel>(FragmentMyHealthBinding::inflate) {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Declared as an extension in the companion so the lambda can reach fragment members such
         * as requireContext, viewModel, crashAnalyticsManager and addSection. The action value is
         * destructured into the tapped row and the pressed part of it. Any combination without a
         * matching branch falls through to Unit and does nothing.
         */
        private fun MyHealthFragment.createAdapter() = CredentialsAdapter(
            context = requireContext(),
            action = { (credentialRow, credentialRowContent) ->
                when (credentialRow) {
                    is CredentialRow.Item -> {
                        // Item rows are matched on their concrete credential type, and each type
                        // decides which pressed parts it reacts to.
                        val credential = credentialRow.model
                        when (credential) {
                            is TransplantedCredential -> {
                                // Transplanted rows do not check the pressed part, so any part
                                // shows front, back and QR images; addSection drops those that are
                                // null.
                                crashAnalyticsManager?.logCrashEvent("Show image Transplanted", "HEALTH")

                                addSection(R.string.transplanted_title,
                                    credential.credencialFrente,
                                    credential.credencialDorso,
                                    credential.credencialQr)
                            }

                            is OrganDonationCredential -> {
                                // The primary button shows the donation images, while the
                                // secondary button opens the general web view instead; other parts
                                // are ignored.
                                if (credentialRowContent is CredentialRowContent.PrimaryButton) {
                                    crashAnalyticsManager?.logCrashEvent(
                                        "Show image Organ donation",
                                        "HEALTH"
                                    )
                                    addSection(
                                        R.string.organ_donation_header,
                                        credential.frente,
                                        credential.dorso,
                                        credential.qr)
                                } else if (credentialRowContent is CredentialRowContent.SecondaryButton) {
                                    crashAnalyticsManager?.logCrashEvent("Expression of willingness to donate", "HEALTH")
                                    // The web view argument is the resolved organ donation header
                                    // string, the same one used for organ donation cards below.
                                    findNavController().navigateSafely(
                                        MyHealthFragmentDirections.actionMyHealthFragmentToGeneralWebViewFragment(
                                            getString(R.string.organ_donation_header)
                                        )
                                    )
                                }
                            }

                            is CannabisModel -> {
                                // For cannabis, the primary button opens the detail screen and the
                                // contact part opens a mail link; other parts do nothing.
                                when (credentialRowContent) {
                                    is CredentialRowContent.PrimaryButton -> {
                                        crashAnalyticsManager?.logCrashEvent("Show detail Cannabis", "HEALTH")
                                        findNavController().navigate(R.id.action_myHealthFragment_to_cannabisFragment)
                                    }
                                    is CredentialRowContent.InformationContact -> {
                                        val ctx = requireContext()
                                        // Tries a view intent on the mail URI first. If no
                                        // activity handles it, startActivity throws
                                        // ActivityNotFoundException and the same URI goes to
                                        // IntentUtils.openUrl instead.
                                        try {
                                            ctx.startActivity(
                                                Intent(Intent.ACTION_VIEW).apply {
                                                    data =
                                                        Uri.parse("mailto:programacannabis@health.example")
                                                })
                                        } catch (e: ActivityNotFoundException) {
                                            IntentUtils.openUrl(
                                                ctx,
                                                "mailto:programacannabis@health.example"
                                            )
                                        }

                                    }
                                    else -> Unit
                                }
                            }

                            is VaccineCredentail -> {
                                when (credentialRowContent) {
                                    is CredentialRowContent.PrimaryButton -> {
                                        crashAnalyticsManager?.logCrashEvent("Show image vaccine", "HEALTH")
                                        // Builds the image list in display order: the front image,
                                        // then the back image of each application, then the
                                        // validator QR. For example, a non-null front, two
                                        // applications where one imgDorso is empty, and a null QR
                                        // give two images and one "QR is null" event.
                                        val allImages = ArrayList<String?>()
                                        // ArrayList.add returns true, so the run block executes
                                        // only when frontImage is null. The missing image is then
                                        // logged under a separate key from the tap event.
                                        credential.frontImage
                                            ?.let { allImages.add(it) } ?: run {
                                            crashAnalyticsManager?.logCrashEvent(
                                                "Vaccine front Image is null",
                                                "COVID_OWNER"
                                            )
                                        }
                                        credential.applications
                                            .forEach {
                                                // Empty back images are skipped, and unlike the
                                                // front and QR images they are not logged.
                                                if (it.imgDorso.isNotEmpty()) {
                                                    allImages.add(it.imgDorso)
                                                }
                                            }
                                        credential.validatorQrImg
                                            ?.let { allImages.add(it) } ?: run {
                                            crashAnalyticsManager?.logCrashEvent(
                                                "Vaccine image QR is null",
                                                "COVID_OWNER"
                                            )
                                        }



                                        // The spread passes the list as the vararg. Nothing null
                                        // was added, but addSection filters nulls anyway.
                                        addSection(R.string.covid19_certificate, *allImages.toTypedArray())
                                    }
                                    is CredentialRowContent.SecondaryButton -> {
                                        crashAnalyticsManager?.logCrashEvent("Download covid certificate", "HEALTH")
                                        // Passes the dniNumber of the stored user info. When there
                                        // is no user info or no number, an empty string is passed
                                        // and the download is still requested.
                                        viewModel.downloadCovid19(sessionManager.getUserInfo()?.dniNumber.orEmpty())
                                    }
                                    is CredentialRowContent.InformationContact -> {
                                        // The contact part of a vaccine row opens an external
                                        // information page rather than a mail link.
                                        IntentUtils.openUrl(
                                            requireContext(),
                                            "https://www.portal.example/servicios/vacuna_covid"
                                        )
                                    }
                                    else -> Unit
                                }
                            }
                            else -> Unit
                        }
                    }
                    is CredentialRow.Card -> {
                        // Card rows also dispatch on credential type. Vaccine information and
                        // organ donation cards navigate on any pressed part, while prescription
                        // cards react only to the primary button.
                        when (val credential = credentialRow.model) {
                            is VaccinesInformationCredential -> {
                                findNavController().navigate(
                                    R.id.action_myHealthFragment_to_myVaccinesFragment
                                )
                            }

                            is OrganDonationCredential -> {
                                findNavController().navigateSafely(
                                    MyHealthFragmentDirections.actionMyHealthFragmentToGeneralWebViewFragment(
                                        getString(R.string.organ_donation_header)
                                    )
                                )
                            }

                            is PrescriptionCredential -> {
                                when (credentialRowContent) {
                                    is CredentialRowContent.PrimaryButton -> {
                                        findNavController().navigate(
                                            R.id.action_myHealthFragment_to_MedicalPrescriptionFragment
                                        )
                                    }
                                    else -> Unit
                                }
                            }
                            else -> Unit
                        }
                    }
                    else -> Unit
                }
            })
    }

    override fun getTitle(): String = getString(R.string.my_health)

    override val screenName: String
        get() = "my_health_screen"

    override val viewModel by viewModel<MyHealthViewModel>()

    /**
     * Lazy so that createAdapter, which calls requireContext, runs on first use while the fragment
     * is attached. The same adapter instance is then reused for as long as this fragment instance
     * lives.
     */
    private val adapter by lazy { createAdapter() }

    override fun getViewModelInstance(): BaseViewModel = viewModel

    override fun getToolbarColor() = R.color.primaryColor

    override fun getToolbar(): Toolbar = binding.header.toolbar

    override fun setupContent() {
        // The adapter is attached to the current RecyclerView each time setupContent runs.
        binding.recyclerView.adapter = adapter
        // Add the list decoration only once
        if (binding.recyclerView.itemDecorationCount == 0) {
            a_2.addDefaultItemDecoration(binding.recyclerView)
        }

        // Collection is tied to the view lifecycle scope, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.healthStateView.collect {
                when (it) {
                    is HealthStateView.Loading -> {
                        // Shows and starts the placeholder and clears the rows, so earlier
                        // credentials are not listed under it.
                        binding.shimmerViewContainer.setVisible()
                        binding.shimmerViewContainer.startShimmer()
                        adapter.setItems(emptyList())
                    }

                    is HealthStateView.Health -> {
                        // Stops the shimmer before hiding it, then replaces all rows with the
                        // loaded list.
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                        adapter.setItems(it.credentials)
                    }
                    is HealthStateView.Error -> {
                        // Errors are recorded and the loading placeholder is dismissed.
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                        // On error, the rows keep whatever the last state left, which is empty if
                        // Loading came first. Only the exception is recorded; nothing is shown to
                        // the user here.
                        crashAnalyticsManager?.recordException(it.exception)
                    }
                }
            }
        }

        // Called after the collector is launched, so each run of setupContent requests the
        // credentials again.
        viewModel.getCredentials()
    }

    /**
     * Keeps non-null image strings in argument order, keeps empty strings, and resolves the title
     * resource. For example, addSection(title, "a", null, "b") passes ["a", "b"].
     */
    private fun addSection(@StringRes titleRes: Int, vararg images: String?) {
        val sectionsList = arrayListOf<String>()
        images.forEach {
            if (it != null) {
                sectionsList.add(it)
            }
        }

        // CredentialSection receives primaryColor for both of its colour arguments.
        showSection(images = sectionsList, data = CredentialSection(getString(titleRes), R.color.primaryColor, R.color.primaryColor))
    }
}
