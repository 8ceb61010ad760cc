/*
 * Shows the digital DNI being revoked and reacts to the revoke state that the view model emits.
 * Navigation arguments supply the photo, name and number shown on screen. The photo, if present,
 * arrives as base64 and is decoded before display. The view model's state stream drives a loading
 * indicator, a success path and an error dialog. The success path tells earlier screens to refresh
 * their documents, then moves on. The error dialog can retry the revocation with the same DNI
 * number.
 */
package com.soltario.mobile.feature.dni.fragment.revoke

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.BitmapUtils
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.app.ui.dialog.enums.DialogResultType
import com.soltario.mobile.arch.app.ui.dialog.generic.DialogActionResult
import com.soltario.mobile.arch.app.ui.dialog.model.DialogModel
import com.soltario.mobile.databinding.FragmentDniRevokeBinding
import com.soltario.mobile.feature.MainActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class DniRevokeFragment : BaseFragment<FragmentDniRevokeBinding, MainActivity, DniRevokeViewModel>(
    FragmentDniRevokeBinding::inflate
) {
    override fun getToolbar(): Toolbar = binding.header.toolbar

    /**
     * Delegates to the navigation arguments bundle, so these must have been supplied when this
     * screen was opened.
     */
    private val navArgsLazy by navArgs<DniRevokeFragmentArgs>()
    /**
     * Every read goes through the navArgs delegate, so callbacks that run later still see the same
     * DNI data.
     */
    val args get() = navArgsLazy

    /**
     * Kept as a Lazy so createViewModel and observeState resolve to one and the same view model
     * instance.
     */
    val viewModelLazy: Lazy<DniRevokeViewModel> = viewModel()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        // The photo is optional; when it is null, the image view keeps whatever the layout gives
        // it, while name and number are always assigned.
        args.dniDigital.let { data ->

            data.photo?.let { base64 ->
                val bitmap = BitmapUtils.decodeBase64Bitmap(base64)
                binding.ivImageCard.setImageBitmap(bitmap)
            }

            binding.tvRevokeName.text = data.name
            binding.tvRevokeDni.text = data.dni
        }

        setupButtons()
    }

    override fun getScreenName(): String = "dni_revoke_screen"

    override fun getTitle(): String {
        return getString(R.string.revoke_dni)
    }

    /**
     * Reading value here starts the lazy view model if nothing has read it yet.
     */
    override fun createViewModel(): BaseViewModel = viewModelLazy.value

    override fun getThemeColor(): Int {
        return R.color.primaryColor
    }

    override fun observeState() {
        // Collection is bound to the view's lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection suspends for as long as the view lives, and states are handled in the
            // order they are emitted; Idle intentionally changes nothing on screen.
            viewModelLazy.value.dniDeleteStateView.collect { state: DniDeleteStateView ->

                when (state) {
                    is DniDeleteStateView.Idle -> {
                    }

                    is DniDeleteStateView.Loading -> {
                        showLoading()
                    }

                    is DniDeleteStateView.Success -> {
                        // The empty bundle carries no data; a listener registered under the
                        // REFRESH_DOCUMENTS key reacts to its arrival alone. It is set before
                        // navigating, so the result is already posted when this screen is left.
                        setFragmentResult(
                            "REFRESH_DOCUMENTS",
                            bundleOf()
                        )

                        // crashAnalytics is nullable, so breadcrumbs and exception reports are
                        // skipped entirely when it is absent.
                        crashAnalytics?.logBreadcrumb(
                            category = "DNI_REVOKE",
                            metadata = mapOf(
                                "message" to "Revoke dni success",
                                "dni" to args.dniDigital.dni
                            )
                        )
                        // On Success the loading indicator goes away, the result is handed back
                        // and the revoked screen follows.
                        hideLoading()
                        findNavController().navigate(R.id.action_dniRevokeFragment_to_dniRevokedSuccessFragment)
                    }

                    is DniDeleteStateView.Error -> {
                        // The loading indicator is hidden before the dialog opens, so it does not
                        // stay visible behind the dialog.
                        hideLoading()

                        crashAnalytics?.logBreadcrumb(
                            category = "DNI_REVOKE",
                            metadata = mapOf(
                                "message" to "The DNI could not be revoked",
                                "dni" to args.dniDigital.dni
                            )
                        )
                        // The breadcrumb is logged first, so it is recorded before the exception
                        // is reported.
                        crashAnalytics?.recordException(state.exception)

                        // Error dialog: the positive action retries the revocation, the negative one only logs
                        val dialog =
                            DialogActionResult(parentFragmentManager).apply {
                                // The FAILED result type and the visible primary button make the
                                // dialog offer a retry alongside the close option.
                                dialogModel =
                                    DialogModel(
                                        title = getString(
                                            R.string.lb_smart_dni_change_device_delete_dni
                                        ),
                                        description = getString(
                                            R.string.lb_smart_dni_request_error
                                        ),
                                        primary = getString(
                                            R.string.lb_smart_dni_revoke
                                        ),
                                        secondary = getString(
                                            R.string.lb_smart_dni_revoke_close
                                        ),
                                        state = DialogResultType.FAILED,
                                        showPrimaryButton = true
                                    )

                                setPositiveCallback {
                                    crashAnalytics?.logBreadcrumb(
                                        category = "DNI_REVOKE",
                                        metadata = mapOf(
                                            "message" to "Try to delete the ID again",
                                            "dni" to args.dniDigital.dni
                                        )
                                    )
                                    // If the argument's dni is null, the positive button logs its
                                    // breadcrumb but no retry happens. A retry that fails emits
                                    // another Error, which builds and shows a new dialog.
                                    args.dniDigital.dni?.let {
                                        viewModelLazy.value.revokeDni(it)
                                    }
                                }

                                setNegativeCallback {
                                    crashAnalytics?.logBreadcrumb(
                                        category = "DNI_REVOKE",
                                        metadata = mapOf(
                                            "message" to "I cancel the attempt to erase the ID again",
                                            "dni" to args.dniDigital.dni
                                        )
                                    )
                                }
                            }

                        // A new dialog is built for each Error emission, rather than one being
                        // reused.
                        dialog.showDialog()
                    }
                }
            }
        }

        setupButtons()
    }

    private fun setupButtons() {
        // The delete button does not revoke directly; it first opens the DNI validation step.
        binding.btnDeleteDni.setDebouncedClickListener {
            findNavController().navigate(DniRevokeFragmentDirections.toDniValidation())
        }
        binding.btnSecondaryAction.setDebouncedClickListener {
            // The secondary action leaves this screen by popping back in the navigation stack, and
            // no revoke call is made.
            findNavController().navigateUp()
        }
    }
}
