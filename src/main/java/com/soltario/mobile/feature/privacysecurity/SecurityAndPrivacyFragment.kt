/*
 * Shows the security and privacy settings list and handles its row taps: password change opens an
 * in-app web view, account deletion opens a URL externally, and the biometric row either runs a
 * biometric prompt or navigates to the biometric enable screen. The fragment's initialized step
 * binds the adapter, collects the view model's settings state into the shimmer and list, builds
 * the BiometricPrompt and its PromptInfo, and then loads settings. A successful prompt clears the
 * stored jwtFID and reloads, so the list reflects the new state.
 */
package com.soltario.mobile.feature.privacysecurity

import androidx.appcompat.widget.Toolbar
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.navigateSafely
import com.soltario.mobile.arch.app.extentions.setGone
import com.soltario.mobile.arch.app.navigation.IntentUtils
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.credential.domain.model.SecurityAndPrivacy
import com.soltario.mobile.arch.features.credential.domain.model.SecurityAndPrivacyAndPrivacyChangePassword
import com.soltario.mobile.arch.features.credential.domain.model.SecurityAndPrivacyAndPrivacyDeleteAccount
import com.soltario.mobile.arch.features.credential.domain.model.SecurityAndPrivacyAndPrivacyFaceId
import com.soltario.mobile.databinding.FragmentSecurityAndPrivacyBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import java.util.concurrent.Executor
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class SecurityAndPrivacyFragment : BaseFragment<FragmentSecurityAndPrivacyBinding, MainActivity, SecurityAndPrivacyViewModel>(
    FragmentSecurityAndPrivacyBinding::inflate
) {

    companion object {
        const val defaultIndex: Int = 0

        /**
         * The adapter click lambda gets a pair of row and content and only acts on Card rows whose
         * model is SecurityAndPrivacy; every other combination falls through and does nothing.
         */
        fun createAdapter(fragment: SecurityAndPrivacyFragment): CredentialsAdapter {
            return CredentialsAdapter(fragment.requireContext(), false) { pair ->
                val row = pair.first
                val content = pair.second
                if (row is CredentialRow.Card) {
                    val model = row.model
                    if (model is SecurityAndPrivacy) {
                        if (content is CredentialRowContent.ItemRow) {
                            val model2 = content.model
                            // A content model that is neither the change-password nor the
                            // delete-account type matches no branch and is ignored.
                            when {
                                model2 is SecurityAndPrivacyAndPrivacyChangePassword -> {
                                    fragment.findNavController()
                                        .navigateSafely(
                                            SecurityAndPrivacyFragmentDirections.actionToSecurityAndPrivacyWebViewFragment(
                                                model2.link
                                            )
                                        )
                                }
                                model2 is SecurityAndPrivacyAndPrivacyDeleteAccount -> {
                                    IntentUtils.openUrl(fragment.requireContext(), model2.link)
                                }
                            }
                            // Returning here keeps an ItemRow from also being checked as an
                            // ItemButtonRow below.
                            return@CredentialsAdapter
                        }
                        if (content is CredentialRowContent.ItemButtonRow) {
                            val model3 = content.model
                            if (model3 is SecurityAndPrivacyAndPrivacyFaceId) {
                                // When a jwtFID is stored, tapping the row runs the prompt, whose
                                // success handler clears it; without one, the user is sent to the
                                // enable flow with their user info, or nothing happens if no user
                                // info is stored.
                                if (fragment.getSessionManager().hasJwtFid()) {
                                    val biometricManager =
                                        BiometricManager.from(fragment.requireContext())
                                    if (biometricManager.canAuthenticate(BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS) {
                                        // promptInfo stays null when initialized found neither
                                        // strong nor weak biometrics, so the tap is then ignored
                                        // even if weak biometrics became available later.
                                        val promptInfo = fragment.promptInfo ?: return@CredentialsAdapter
                                        fragment.biometricPrompt.authenticate(promptInfo)
                                    }
                                } else {
                                    val userInfo =
                                        fragment.getSessionManager().getUserInfo() ?: return@CredentialsAdapter
                                    fragment.findNavController().navigateSafely(
                                        SecurityAndPrivacyFragmentDirections.actionToBiometricEnablePromptFragment(
                                            userInfo
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override val viewModel by viewModel<SecurityAndPrivacyViewModel>()

    /**
     * Lazy, so the adapter and its requireContext call are created only when first used in
     * initialized, once the fragment is attached.
     */
    private val adapter: CredentialsAdapter by lazy {
        createAdapter(this)
    }

    /**
     * Built in initialized and read by the click handler in createAdapter.
     */
    private var promptInfo: BiometricPrompt.PromptInfo? = null

    private lateinit var executor: Executor

    /**
     * Must be assigned in initialized before any biometric row tap; a tap earlier would throw
     * because the lateinit is unset.
     */
    private lateinit var biometricPrompt: BiometricPrompt

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun getToolbar(): Toolbar {
        return binding.header.toolbar
    }

    override fun getToolbarColorRes(): Int {
        return R.color.primaryColor
    }

    override fun initialized() {
        binding.apply {
            recyclerView.adapter = adapter
            // Adds the decoration only while the RecyclerView has none, so running this again on
            // the same view does not stack a second one.
            if (recyclerView.itemDecorationCount == 0) {
                com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.addDefaultItemDecoration(recyclerView)
            }
        }
        // The collector is tied to the view lifecycle, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Loading only starts the shimmer; Error and Settings both stop and hide it, and only
            // Settings replaces the adapter's items.
            viewModel.settingsStateView.collect {
                when (it) {
                    SettingsStateView.Loading -> {
                        binding.shimmerViewContainer.startShimmer()
                    }
                    is SettingsStateView.Error -> {
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                    }
                    is SettingsStateView.Settings -> {
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                        adapter.setItems(it.settings)
                    }
                }
            }
        }

        // The main executor makes the authentication callbacks run on the UI thread, where the
        // session and view model are touched.
        executor = ContextCompat.getMainExecutor(requireContext())
        biometricPrompt =
            BiometricPrompt(
                this,
                executor,
                object : BiometricPrompt.AuthenticationCallback() {
                    // Only success is overridden; errors and failed attempts keep the base
                    // callback behaviour, so the stored jwtFID is left unchanged.
                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        val sessionManager = getSessionManager()
                        val userInfo = sessionManager.getUserInfo()
                        // Setting jwtFID to null and saving makes the next hasJwtFid check in the
                        // click handler take the enable-flow branch.
                        userInfo?.jwtFID = null
                        sessionManager.saveUserInfo(userInfo)
                        // Reloading refreshes the list so the biometric row reflects the cleared
                        // state.
                        viewModel.load()
                        super.onAuthenticationSucceeded(result)
                    }
                })

        // Prefer strong biometrics and fall back to weak ones
        val allowedAuthenticators = if (BiometricManager.from(requireContext()).canAuthenticate(BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS) {
            BIOMETRIC_STRONG
        } else if (BiometricManager.from(requireContext()).canAuthenticate(BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS) {
            BIOMETRIC_WEAK
        } else
            null
        // With no usable authenticator, promptInfo stays null and the biometric tap is ignored.
        if (allowedAuthenticators != null) {
            // A negative button text is required here, since the androidx builder rejects a prompt
            // without one unless device credentials are among the allowed authenticators.
            promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.security_and_privacy_face_id_disabled_title_prompt_title))
                .setSubtitle(getString(R.string.security_and_privacy_face_id_disabled_title_prompt_description))
                .setNegativeButtonText(getString(R.string.biometric_authentication_used_prompt_manually))
                .setAllowedAuthenticators(allowedAuthenticators)
                .setConfirmationRequired(false)
                .build()
        }

        // Another screen setting a result under this key triggers a reload of the settings.
        setFragmentResultListener("REFRESH_SETTINGS") { _, _ ->
            viewModel.load()
        }

        // The first load runs after the collector and the prompt are set up, so its emitted states
        // and any later success callback find them ready.
        viewModel.load()
    }

    override fun getScreenName(): String {
        // Fixed identifier returned to the base fragment; changing it changes the name the screen
        // is reported under.
        return "security_and_privacy_screen"
    }

    override fun getTitle(): String {
        return getString(R.string.security_and_privacy)
    }
}
