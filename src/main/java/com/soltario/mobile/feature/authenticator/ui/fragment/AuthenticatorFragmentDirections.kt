/*
 * Builds the navigation action that carries a UserInfo and a settings flag from the authenticator
 * screen to the biometric prompt screen. The companion factory returns the data class typed as
 * NavDirections. The navigation controller then reads actionId and arguments, and each read of
 * arguments packs both values into a new Bundle.
 */
package com.soltario.mobile.feature.authenticator.ui.fragment

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.soltario.mobile.R
import com.soltario.mobile.arch.features.authentication.domain.model.UserInfo

import java.io.Serializable

class AuthenticatorFragmentDirections {
    data class ActionAuthenticatorFragmentToBiometricVerificationPromptFragment(
        val userInfo: UserInfo,
        val sourceSettings: Boolean = false,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_authenticatorFragment_to_biometricVerificationPromptFragment

        override val arguments: Bundle get() = Bundle().apply {
            when {
                // The check runs on the class, not the instance, so every call takes the same
                // branch; Parcelable is tested first, so a type implementing both is stored as
                // Parcelable.
                Parcelable::class.java.isAssignableFrom(UserInfo::class.java) ->
                    putParcelable("userInfo", userInfo as Parcelable)
                Serializable::class.java.isAssignableFrom(UserInfo::class.java) ->
                    putSerializable("userInfo", userInfo as Serializable)
                else -> throw UnsupportedOperationException(
                    UserInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an" +
                        " Enum."
                )
            }
            // The flag is written even when false, so the destination finds the key in every
            // bundle.
            putBoolean("sourceSettings", sourceSettings)
        }
    }

    companion object {
        fun actionAuthenticatorFragmentToBiometricVerificationPromptFragment(
            userInfo: UserInfo,
            sourceSettings: Boolean = false,
        ): NavDirections =
            ActionAuthenticatorFragmentToBiometricVerificationPromptFragment(userInfo, sourceSettings)
    }
}
