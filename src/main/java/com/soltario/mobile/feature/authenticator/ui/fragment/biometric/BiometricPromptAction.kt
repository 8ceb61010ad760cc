/*
 * Click handler that either starts authentication through the fragment's biometricPrompt and
 * promptInfo, or skips enabling and leaves the screen, after logging which choice was made.
 */
package com.soltario.mobile.feature.authenticator.ui.fragment.biometric

import com.soltario.mobile.arch.app.extentions.logEvent

/**
 * Click action of the biometric prompt screen: 0 starts the biometric authentication,
 * any other value skips enabling it.
 */
class BiometricPromptAction(
    private val fragment: BiometricEnablePromptFragment,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                fragment.logEvent("biometric_enable_access", null)
                // The prompt's result is handled elsewhere, so this branch only launches it.
                fragment.biometricPrompt.authenticate(fragment.promptInfo)
            }

            else -> {
                fragment.logEvent("biometric_enable_access_manually", null)
                // If the screen was opened from settings, it pops back. Otherwise it carries on
                // with the flow that follows enabling.
                if (fragment.navArgs.sourceSettings) {
                    fragment.popBackStackIfNeeded()
                } else {
                    fragment.navigateAfterEnable()
                }
            }
        }
    }
}
