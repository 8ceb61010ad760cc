/*
 * Empty holder for navigation directions, with a companion object that declares nothing.
 */
package com.soltario.mobile.feature.authenticator.ui.fragment.biometric

class BiometricEnablePromptFragmentDirections {
    companion object
}
