/*
 * Lets the user pick a family member and request DNI activation for that member's document. The
 * fragment attaches the adapter and starts collecting two view-model flows on the view lifecycle,
 * and only then calls loadFamilyMembers. Member state fills the selector and preselects the first
 * entry, while activation state shows a dialog or navigates. Every request goes through
 * checkRequestCooldown, which stores a timestamp per document in shared preferences and calls
 * activeDni only once CLICK_DELAY has passed since the last stored request. The retry button in
 * the error dialog runs the same check, so retries face the same limit.
 */
package com.soltario.mobile.feature.dni.fragment.activation

import android.widget.ArrayAdapter
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.PreferenceManager
import com.soltario.mobile.arch.app.extentions.navigateSafely
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.protocol.dialog.NegativeActionCallback
import com.soltario.mobile.arch.app.protocol.dialog.PositiveActionCallback
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.ui.dialog.enums.DialogResultType
import com.soltario.mobile.arch.app.ui.dialog.generic.DialogActionResult
import com.soltario.mobile.arch.app.ui.dialog.model.DialogModel
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.dni.domain.model.FamilyMember
import com.soltario.mobile.databinding.FragmentDniRequestBinding
import com.soltario.mobile.feature.MainActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DniRequestFragment : BaseFragment<FragmentDniRequestBinding, MainActivity, DniRequestViewModel>(
    FragmentDniRequestBinding::inflate,
) {
    override val viewModel: DniRequestViewModel by viewModel()
    private val preferenceManager: PreferenceManager by inject()
    /**
     * Null until members load, so the request button does nothing before then; after loading it
     * holds the first member, and each selector click replaces it.
     */
    var selectedMember: FamilyMember? = null

    override fun getTitle(): String = getString(R.string.lb_smart_dni_request_title)

    override fun getScreenName(): String? = "dni_request_screen"

    override fun getToolbar(): Toolbar? = binding.header.toolbar

    override fun getViewModel(): BaseViewModel? = viewModel

    override fun getThemeColor(): Int = R.color.primaryColor

    /**
     * Lazy because requireContext needs an attached fragment; the first access is in
     * initObservers. simple_list_item_1 shows each FamilyMember through its toString, which is the
     * same text written into the field when members load.
     */
    val familyMembersAdapter: ArrayAdapter<FamilyMember> by lazy {
        ArrayAdapter<FamilyMember>(requireContext(), android.R.layout.simple_list_item_1)
    }

    override fun initObservers() {
        // Attached before the collectors start, so the first list emission fills an adapter that
        // is already wired to the selector.
        binding.spFamilyMembers.setAdapter(familyMembersAdapter)

        // Launched in the view lifecycle scope, so collection is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.familyMembersStateView.collect { stateView ->
                when (stateView) {
                    FamilyMembersStateView.Loading -> {
                        showLoading()
                    }
                    is FamilyMembersStateView.LoadFamilyMembers -> {
                        hideLoading()

                        crashAnalytics?.logBreadcrumb(
                            "DNI_REQUEST",
                            mapOf(
                                "message" to "Family group listing was done successfully",
                                "familyGroupSize" to stateView.members.size,
                            )
                        )

                        // For an empty list, the selector and request button keep their layout
                        // state, so nothing can be requested. The adapter is cleared first, so a
                        // second emission does not duplicate entries.
                        if (stateView.members.isNotEmpty()) {
                            familyMembersAdapter.clear()
                            familyMembersAdapter.addAll(stateView.members)
                            familyMembersAdapter.notifyDataSetChanged()
                            selectedMember = stateView.members.first()
                            // The false argument stops the dropdown from filtering its entries
                            // down to the preset text.
                            binding.spFamilyMembers.setText(stateView.members.first().toString(), false)
                            binding.spFamilyMembers.isEnabled = true
                            binding.requestDni.isEnabled = true
                        }
                    }
                    is FamilyMembersStateView.Error -> {
                        hideLoading()

                        crashAnalytics?.logBreadcrumb(
                            "DNI_REQUEST",
                            mapOf(
                                "message" to "An error occurred while retrieving the Family Group List",
                                "httpCode" to stateView.errorCode,
                                "httpMessage" to stateView.exception.message,
                            )
                        )
                        // The original exception is recorded here, unlike the activation error
                        // path, which wraps only the message.
                        crashAnalytics?.recordException(stateView.exception)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dniActivationStateView.collect { stateView ->
                if (stateView == DniActivationStateView.Idle) {
                    return@collect
                }

                when (stateView) {
                    DniActivationStateView.Loading -> showLoading()

                    DniActivationStateView.Idle -> {}

                    is DniActivationStateView.Success -> {
                        hideLoading()
                        crashAnalytics?.logBreadcrumb(
                            "DNI_REQUEST",
                            mapOf(
                                "message" to "Dni Request Success",
                                "dni" to selectedMember?.document,
                                "name" to selectedMember?.name,
                                "lastName" to selectedMember?.lastName,
                            )
                        )
                        findNavController().navigate(R.id.action_activate_dni_to_activated)
                    }
                    is DniActivationStateView.Error -> {
                        hideLoading()
                        crashAnalytics?.logBreadcrumb(
                            "DNI_REQUEST",
                            mapOf(
                                "message" to "DNI Request Service Failed",
                                "httpCode" to stateView.errorCode,
                                "httpMessage" to stateView.exception.message,
                            )
                        )
                        // A new Exception is built from the message, so the recorded stack trace
                        // starts in this fragment and not at the original failure.
                        crashAnalytics?.recordException(Exception(stateView.exception.message))

                        // Code 408 shows the "too many" text. Codes 409, 410, 426 and 404 open the
                        // already-exists screen. Code 400 and any unlisted code, for example 500,
                        // fall through to the retry-minutes text.
                        when (stateView.errorCode) {
                            408 -> {
                                showErrorDialog(getString(R.string.lb_smart_dni_request_too_many))
                            }
                            400 -> {
                                showErrorDialog(getString(R.string.lb_smart_dni_request_retry_minutes))
                            }
                            409,
                            410,
                            426,
                            404,
                            -> {
                                // True when the selected document equals the dniNumber of the
                                // logged-in user, so the next screen can tell the user's own DNI
                                // from a relative's.
                                val isSame = selectedMember?.document == sessionManager().getUserInfo()?.dniNumber
                                findNavController().navigateSafely(
                                    DniRequestFragmentDirections.actionActivateDniToAlreadyExists(
                                        stateView.errorCode,
                                        selectedMember?.document.orEmpty(),
                                        isSame,
                                    )
                                )
                            }
                            else -> {
                                showErrorDialog(getString(R.string.lb_smart_dni_request_retry_minutes))
                            }
                        }
                    }
                }
            }
        }

        // Called after both collectors are launched.
        viewModel.loadFamilyMembers()

        // The position indexes the adapter, which holds the list from the latest non-empty
        // emission.
        binding.spFamilyMembers.setOnItemClickListener { _, _, position, _ ->
            selectedMember = familyMembersAdapter.getItem(position)
        }

        binding.requestDni.setDebouncedClickListener {
            // The click is ignored while no member is selected.
            selectedMember?.let { checkRequestCooldown() }
        }

        binding.btnSecondaryAction.setDebouncedClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * The key embeds the document, so each family member has an independent cooldown. A document
     * never requested reads the default 0, so currentTime minus 0 passes the check. The timestamp
     * is stored before activeDni is called, so a request that later fails still starts the
     * ten-minute wait. Example: last request at T and a click at T plus 4 min 30 s gives 600000
     * minus 270000, which is 330000 ms. That is 330 s, shown as 5 minutes and 30 seconds.
     */
    fun checkRequestCooldown() {
        val document = selectedMember?.document ?: return
        val PREF_KEY = "request_last_click_$document"
        val lastClick = preferenceManager.sharedPreferences.getLong(PREF_KEY, 0L)
        val currentTime = System.currentTimeMillis()

        if (currentTime - lastClick >= CLICK_DELAY) {
            preferenceManager.put(PREF_KEY, currentTime)
            viewModel.activeDni(document)
        } else {
            val lastClickTime = preferenceManager.sharedPreferences.getLong(PREF_KEY, 0L)
            // Integer division truncates, so 330.9 s of remaining time is shown as 330 s.
            val remainingTime = (CLICK_DELAY - (System.currentTimeMillis() - lastClickTime)) / 1000
            val minutes = remainingTime / 60
            val seconds = remainingTime % 60
            // getString and parentFragmentManager need an attached fragment, so the dialog is
            // skipped once the fragment is detached.
            if (isAdded) {
                showErrorDialog(getString(R.string.lb_smart_dni_request_retry_time, minutes, seconds))
            }
        }
    }

    /**
     * The dialog is built on parentFragmentManager and carries the activate title, the given
     * message, retry and cancel labels, and the FAILED result type. Retry goes back through
     * checkRequestCooldown rather than calling the view model directly, so tapping retry within
     * the cooldown opens a new countdown dialog. Cancel runs an empty callback.
     */
    fun showErrorDialog(message: String) {
        DialogActionResult(parentFragmentManager).apply {
            dialogModel =
                DialogModel(
                    getString(R.string.lb_smart_dni_activate_title),
                    message,
                    getString(R.string.lb_smart_dni_request_retry),
                    getString(R.string.lb_smart_dni_revoke_cancel),
                    DialogResultType.FAILED,
                    true,
                )
            setPositiveCallback(
                object : PositiveActionCallback {
                    override fun onPositive() {
                        checkRequestCooldown()
                    }
                }
            )
            setNegativeCallback(
                object : NegativeActionCallback {
                    override fun onNegative() {}
                }
            )
            showDialog()
        }
    }

    private companion object {
        /**
         * 600000 ms. The remaining-time countdown in checkRequestCooldown is also derived from
         * this value.
         */
        private const val CLICK_DELAY = 10 * 60 * 1000L // 10 minutos en milisegundos
    }
}
