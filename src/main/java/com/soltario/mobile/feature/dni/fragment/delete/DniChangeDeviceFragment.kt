/*
 * Shows a screen where the user picks a family member and cancels that member's DNI after a device
 * change. initialized wires the dropdown adapter, starts two collectors on the view model's state
 * streams, sets the button listeners and only then asks the view model to load the members. A
 * loaded list fills the dropdown and enables the delete button. Confirming the dialog sends the
 * selected member's document to deleteDni, and the outcome comes back through the second
 * collector. selectedFamilyMember is the shared state: the list load and item clicks write it, and
 * the dialogs and breadcrumbs read it.
 */
package com.soltario.mobile.feature.dni.fragment.delete

import android.widget.ArrayAdapter
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.protocol.dialog.NegativeActionCallback
import com.soltario.mobile.arch.app.protocol.dialog.PositiveActionCallback
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.ui.dialog.enums.DialogResultType
import com.soltario.mobile.arch.app.ui.dialog.generic.DialogActionResult
import com.soltario.mobile.arch.app.ui.dialog.model.DialogModel
import com.soltario.mobile.arch.features.dni.domain.model.FamilyMember
import com.soltario.mobile.databinding.FragmentDniChangeDeviceBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.dni.fragment.activation.FamilyMembersStateView
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The base class takes the inflater and supplies binding, showLoading/hideLoading and
 * crashAnalytics; every breadcrumb goes through a safe call on crashAnalytics, so logging is
 * skipped when it is null.
 */
class DniChangeDeviceFragment : BaseFragment<FragmentDniChangeDeviceBinding, MainActivity, DniDeleteViewModel>(
    bindingInflater = FragmentDniChangeDeviceBinding::inflate
) {

    /**
     * getViewModel returns this Koin-resolved instance, so every getViewModel() call in this
     * fragment uses the same view model.
     */
    private val dniDeleteViewModel: DniDeleteViewModel by viewModel()
    /**
     * Lazy because requireContext only works once the fragment is attached; the first access
     * happens in initialized. simple_list_item_1 renders each member with its toString().
     */
    val familyMembersAdapter: ArrayAdapter<FamilyMember> by lazy {
        ArrayAdapter<FamilyMember>(requireContext(), android.R.layout.simple_list_item_1)
    }
    /**
     * Stays null until a non-empty list loads or the user taps an item; while it is null,
     * confirming or retrying the delete does nothing, because of the ?.let calls.
     */
    var selectedFamilyMember: FamilyMember? = null

    override fun getScreenName(): String = "dni_change_device_screen"
    override fun getTitleText(): String = getString(R.string.lb_smart_dni_change_device_title)
    override fun getToolbar(): Toolbar = binding.header.toolbar
    override fun getViewModel(): DniDeleteViewModel = dniDeleteViewModel
    override fun getPrimaryColorRes(): Int = R.color.primaryColor

    override fun initialized() {
        binding.spFamilyMembers.setAdapter(familyMembersAdapter)
        // The position indexes the adapter, which holds the list from the last non-empty load.
        binding.spFamilyMembers.setOnItemClickListener { _, _, position, _ ->
            selectedFamilyMember = familyMembersAdapter.getItem(position)
        }

        // This collector and the one for deletion run side by side in the view's lifecycle
        // scope, each reacting to its own state stream.
        viewLifecycleOwner.lifecycleScope.launch {
            // collect suspends for as long as the view lifecycle scope is active and is cancelled
            // with the view.
            getViewModel().familyMembersStateView.collect { state ->
                when (state) {
                    FamilyMembersStateView.Loading -> showLoading()
                    is FamilyMembersStateView.LoadFamilyMembers -> {
                        hideLoading()
                        crashAnalytics?.logBreadcrumb(
                            "DNI_CHANGE_DEVICE", mapOf(
                                "message" to "Family group listing was done successfully",
                                "familyGroupSize" to state.members.size
                            )
                        )
                        // An empty list only logs and hides loading: nothing is selected, and the
                        // dropdown and delete button keep their current enabled state.
                        if (state.members.isNotEmpty()) {
                            // addAll appends to whatever the adapter already holds, so it is
                            // cleared first to replace earlier items.
                            familyMembersAdapter.clear()
                            familyMembersAdapter.addAll(state.members)
                            familyMembersAdapter.notifyDataSetChanged()
                            // Preselects the first member, so a list [A, B] gives
                            // selectedFamilyMember = A and the field shows A's text; passing false
                            // to setText skips filtering, so the dropdown is not reopened.
                            selectedFamilyMember = state.members.first()
                            binding.spFamilyMembers.setText(state.members.first().toString(), false)
                            binding.spFamilyMembers.isEnabled = true
                            binding.btnDeleteDni.isEnabled = true
                        }
                    }

                    is FamilyMembersStateView.Error -> {
                        // A load error is only logged and recorded; the dropdown keeps its
                        // previous contents and no dialog is shown.
                        hideLoading()
                        crashAnalytics?.logBreadcrumb(
                            "DNI_CHANGE_DEVICE", mapOf(
                                "message" to "An error occurred while retrieving the Family Group List",
                                "httpCode" to state.errorCode,
                                "httpMessage" to state.exception.message
                            )
                        )
                        crashAnalytics?.recordException(state.exception)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            getViewModel().dniDeleteStateView.collect {
                when (it) {
                    // Idle is the neutral state and needs no UI change.
                    DniDeleteStateView.Idle -> {}
                    DniDeleteStateView.Loading -> showLoading()
                    is DniDeleteStateView.Success -> {
                        hideLoading()
                        // Writes Idle into the view model's delete state before acting on the
                        // result.
                        getViewModel().dniDeleteState.value = DniDeleteStateView.Idle
                        crashAnalytics?.logBreadcrumb(
                            "DNI_CHANGE_DEVICE", mapOf(
                                "message" to "The existing DNI was cancelled correctly",
                                "dni" to selectedFamilyMember?.document,
                                "status" to it.data.status,
                                "success" to it.data.success,
                                "httpCode" to it.data.code,
                            )
                        )
                        // Leaves this screen once the cancellation succeeds; the breadcrumb above
                        // reads selectedFamilyMember before navigation.
                        findNavController().navigate(R.id.action_change_device_fragment_to_deleted_success)
                    }

                    is DniDeleteStateView.Error -> {
                        hideLoading()
                        // Same reset to Idle as on success, done before the error dialog opens.
                        getViewModel().dniDeleteState.value = DniDeleteStateView.Idle

                        crashAnalytics?.logBreadcrumb(
                            "DNI_CHANGE_DEVICE",
                            mapOf(
                                "message" to "DNI cancellation failed due to device change",
                                "dni" to selectedFamilyMember?.document,
                                "httpMessage" to it.exception.message,
                                "httpCode" to it.httpCode
                            )
                        )
                        crashAnalytics?.recordException(it.exception)

                        val message = getString(R.string.lb_smart_dni_request_error)
                        // The error dialog offers a retry that reuses the current selection.
                        showErrorDialog(message)
                    }
                }
            }
        }

        // Listeners and collectors are in place before the load starts, so its Loading state is
        // collected as it arrives.
        setListeners()
        getViewModel().loadFamilyMembers()
    }

    private fun setListeners() {
        // A debounced listener is used here, and each accepted click builds and shows a fresh
        // confirmation dialog.
        binding.btnDeleteDni.setDebouncedClickListener {
            crashAnalytics?.logBreadcrumb(
                "DNI_CHANGE_DEVICE",
                mapOf(
                    "message" to "Click on delete DNI",
                    "dni" to selectedFamilyMember?.document
                )
            )
            // The dialog is attached to parentFragmentManager; the model takes title, body,
            // confirm and cancel labels, a result type and a flag.
            val dialog = DialogActionResult(parentFragmentManager)
            dialog.dialogModel =
                DialogModel(
                    getString(R.string.lb_smart_dni_change_device_title),
                    getString(R.string.lb_smart_dni_change_device_delete_dialog),
                    getString(R.string.lb_smart_dni_revoke_confirm),
                    getString(R.string.lb_smart_dni_revoke_cancel),
                    DialogResultType.IN_PROGRESS,
                    true
                )
            dialog.setPositiveCallback(object : PositiveActionCallback {
                override fun onPositive() {
                    crashAnalytics?.logBreadcrumb(
                        "DNI_CHANGE_DEVICE",
                        mapOf(
                            "message" to "Click on confirm delete DNI",
                            "dni" to selectedFamilyMember?.document
                        )
                    )
                    // Does nothing when no member is selected or its document is null; otherwise
                    // deleteDni starts the request, and its Loading, Success or Error states reach
                    // the second collector.
                    selectedFamilyMember?.document?.let { dni -> getViewModel().deleteDni(dni) }
                }
            })
            dialog.setNegativeCallback(object : NegativeActionCallback {
                override fun onNegative() {
                    // Cancelling only logs a breadcrumb; no delete request is made.
                    crashAnalytics?.logBreadcrumb(
                        "DNI_CHANGE_DEVICE",
                        mapOf(
                            "message" to "I cancel the action of deleting the DNI",
                            "dni" to selectedFamilyMember?.document
                        )
                    )
                }
            })
            dialog.showDialog()
        }
        binding.btnCancel.setDebouncedClickListener {
            // Goes back without deleting anything.
            findNavController().navigateUp()
        }
    }

    // Lets the user retry deleting the selected member's DNI after a failure.
    private fun showErrorDialog(message: String) {
        // Built like the confirmation dialog, but with the FAILED result type and the caller's
        // message as its body.
        val dialog = DialogActionResult(parentFragmentManager)
        dialog.dialogModel =
            DialogModel(
                getString(R.string.lb_smart_dni_change_device_delete_dni),
                message,
                getString(R.string.lb_smart_dni_revoke),
                getString(R.string.lb_smart_dni_revoke_close),
                DialogResultType.FAILED,
                false
            )
        dialog.setPositiveCallback(object : PositiveActionCallback {
            override fun onPositive() {
                // The retry repeats deleteDni for whichever member is selected at tap time, so its
                // result goes through the same collector and can open this dialog again.
                selectedFamilyMember?.document?.let { dni -> getViewModel().deleteDni(dni) }
            }
        })
        dialog.setNegativeCallback(object : NegativeActionCallback {
            // The close action has no behaviour of its own.
            override fun onNegative() {}
        })
        dialog.showDialog()
    }
}
