/*
 * Lets the user enter a DNI and submit it to SonAddViewModel, then reacts to the states that the
 * view model publishes. Loading shows progress. Error logs a breadcrumb and the exception, then
 * opens the error screen. Success logs a breadcrumb, posts a refresh result for other fragments,
 * opens the success screen and clears the input. Listeners and collection are set up in
 * bindListeners, and collection is tied to the view lifecycle.
 */
package com.soltario.mobile.feature.sons.fragment.add

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.Toolbar
import androidx.camera.view.f
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.navigateSafely
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.databinding.FragmentSonAddBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.sons.contants.SonsConstants
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SonAddFragment :
    BaseFragment<FragmentSonAddBinding, MainActivity, SonAddViewModel>(FragmentSonAddBinding::inflate) {

    /**
     * Koin supplies the view model, and getViewModel returns it to BaseFragment.
     */
    private val viewModelLazy: SonAddViewModel by viewModel()

    /**
     * Any edit to the DNI field removes its current error, so an error shown on the field
     * disappears as soon as the user types.
     */
    private val dniTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(editable: Editable?) {
            binding.dni.error = null
        }
    }

    override fun getToolbar(): Toolbar = binding.header.toolbar

    override fun getTitle() = getString(R.string.sons_details_title)

    override fun getScreenName(): String = "add_son_screen"

    override fun getViewModel(): SonAddViewModel = viewModelLazy

    override fun bindListeners() {
        binding.dni.addTextChangedListener(dniTextWatcher)
        // The field text is sent as it stands, with no trimming or checks here, and repeated taps
        // are throttled by the debounced listener.
        binding.btnSaveData.setDebouncedClickListener { viewModelLazy.add(binding.dni.text.toString()) }

        // Collection ends with the view. The StateFlow replays its current value first: a screen
        // rebuilt after Success or Error (back from the result screen) skips it, not handling that
        // state again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModelLazy.sonAddStateView.drop(1).collect { viewState ->
                when (viewState) {
                    SonAddStateView.Loading -> showLoading()
                    // Idle is the starting value and changes nothing on screen.
                    SonAddStateView.Idle -> Unit
                    is SonAddStateView.Error -> {
                        hideLoading()
                        // The breadcrumb records the DNI text as it was entered at the time of the
                        // failure.
                        crashAnalyticsManager?.logBreadcrumb(
                            crash = "SON_ADD",
                            keysAndValues = mapOf(
                                "message" to "An error occurred while adding the child",
                                "dni" to binding.dni.text
                            )
                        )
                        crashAnalyticsManager?.recordException(exception = viewState.exception)
                        // navigates to the error screen
                        f.navigate(R.id.action_sonAddFragment_to_sonAssociatedErrorFragment, findNavController())
                    }

                    // Success and Error both call hideLoading before any navigation, so the
                    // progress indicator shown on Loading does not stay up.
                    SonAddStateView.Success -> {
                        hideLoading()
                        crashAnalyticsManager?.logBreadcrumb(
                            crash = "SON_ADD",
                            keysAndValues = mapOf(
                                "message" to "The child was added successfully",
                                "dni" to binding.dni.text
                            )
                        )
                        // The refresh key and an empty bundle are sent; a listener registered under
                        // that key only learns that a child was added.
                        setFragmentResult(SonsConstants.REFRESH_SONS, bundleOf())
                        // navigateSafely is used here, while the error path goes through f.navigate with
                        // the NavController.
                        findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_sonAddFragment_to_sonAssociatedSuccessFragment))
                        // The field is cleared after navigation starts, and the text watcher then
                        // removes any error on it.
                        binding.dni.text?.clear()
                    }
                }
            }
        }
    }
}
