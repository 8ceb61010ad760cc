/*
 * Shows a list of phones in a RecyclerView, with a loading shimmer driven by the view model's
 * state. setupView attaches the adapter, fills the toolbar from the session's user info, collects
 * PhonesViewModel.phoneStateView and then asks the view model to load phones. Each state toggles
 * the shimmer and replaces the adapter's items. The toolbar buttons open the menu and profile
 * screens.
 */
package com.soltario.mobile.feature.phones

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.BitmapUtils
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.extentions.setGone
import com.soltario.mobile.arch.app.extentions.setVisible
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.databinding.FragmentPhonesBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.phones.ui.adapter.PhoneAdapter
import app.callbacks.ActionDispatcher
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhonesFragment : BaseFragment<FragmentPhonesBinding, MainActivity, PhonesViewModel>(
    inflater = FragmentPhonesBinding::inflate,
) {

    override val viewModel: PhonesViewModel by viewModel()

    /**
     * Lazy, so requireContext() is only called when setupView first reads the adapter, once the
     * fragment is attached.
     */
    private val phoneAdapter: PhoneAdapter by lazy {
        PhoneAdapter(
            context = requireContext(),
            detailsAction = ActionDispatcher(this, 3)
        )
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun getScreenName(): String = "phones_screen"

    override fun setupView() {
        binding.rvPhones.adapter = phoneAdapter

        // Skipped when there is no user info, which leaves the verified badge and profile image as
        // the layout defines them.
        sessionManager.userInfo?.let {
            with(binding.toolbar) {
                toolbarProfileVerified.isVisible = sessionManager.isValidated()
                val bitmap = BitmapUtils.decodeBase64Bitmap(it.profileImage?.image)
                // A null bitmap, from a missing image or a failed decode, falls back to the
                // placeholder drawable.
                if (bitmap != null){
                    profileImage.setImageBitmap(bitmap)
                } else {
                    profileImage.setImageResource(R.drawable.ic_photo_placeholder)
                }
            }
        }

        // Collection is tied to the view's lifecycle, so it stops when the view is destroyed
        // instead of outliving it with a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.phoneStateView.collect { phoneUiState ->
                when (phoneUiState) {
                    is PhonesStateView.Error -> {
                        binding.shimmerViewContainer.apply {
                            stopShimmer()
                            setGone()
                        }
                        // The list is left as it is here: only the shimmer is hidden, and the
                        // exception is reported if a crash manager exists.
                        crashAnalyticsManager?.recordException(phoneUiState.exception)
                    }
                    PhonesStateView.Loading -> {
                        binding.shimmerViewContainer.apply {
                            setVisible()
                            startShimmer()
                        }
                        // Clears old rows so they don't show next to the shimmer during a reload.
                        phoneAdapter.setItems(listOf())
                    }

                    is PhonesStateView.Phones -> {
                        binding.shimmerViewContainer.apply {
                            stopShimmer()
                            setGone()
                        }
                        phoneAdapter.setItems(phoneUiState.phones)
                    }
                }
            }
        }

        // Starts a new request each time setupView runs, and the results arrive through the
        // collector above.
        viewModel.getPhones()

        binding.toolbar.toolbarMenu.setDebouncedClickListener {
            findNavController().navigate(R.id.action_phonesFragment_to_menuFragment)
        }
        binding.toolbar.profileImage.setOnClickListener {
            findNavController().navigate(R.id.action_phones_to_profile)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
