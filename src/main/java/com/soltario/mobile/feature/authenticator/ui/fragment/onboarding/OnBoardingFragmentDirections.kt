/*
 * Empty holder for navigation directions, with a companion object that declares nothing.
 */
package com.soltario.mobile.feature.authenticator.ui.fragment.onboarding

class OnBoardingFragmentDirections {
    companion object
}
