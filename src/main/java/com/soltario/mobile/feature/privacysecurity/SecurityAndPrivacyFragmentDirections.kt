/*
 * Builds the navigation actions that leave the security and privacy screen, each pairing a
 * resource action id with a Bundle of arguments. Callers use the companion factories, which return
 * plain NavDirections, and the Navigation component reads actionId and arguments when the
 * direction is navigated. Both direction classes compare and hash by their argument values.
 */
package com.soltario.mobile.feature.privacysecurity

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltario.mobile.R
import com.soltario.mobile.arch.features.authentication.domain.model.UserInfo
import java.io.Serializable

class SecurityAndPrivacyFragmentDirections private constructor() {

  class ActionToBiometricEnablePromptFragment(
    val userInfo: UserInfo
  ) : NavDirections {
    /**
     * Not a constructor parameter, so every instance carries true and every bundle built here
     * stores sourceSettings as true.
     */
    val sourceSettings: Boolean = true

    override val actionId: Int = R.id.action_to_biometricEnablePromptFragment

    /**
     * Computed on each read, so every access returns a new Bundle.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check picks the Bundle method at run time, and Parcelable is tried first, so a
        // UserInfo implementing both interfaces is stored as a Parcelable under the userInfo key.
        if (Parcelable::class.java.isAssignableFrom(UserInfo::class.java)) {
          result.putParcelable("userInfo", this.userInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserInfo::class.java)) {
          result.putSerializable("userInfo", this.userInfo as Serializable)
        } else {
          // Reached only when UserInfo implements neither interface, and it fails when arguments
          // is read, not when the direction is built.
          throw UnsupportedOperationException(UserInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("sourceSettings", this.sourceSettings)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToBiometricEnablePromptFragment) return false
      if (userInfo != other.userInfo) return false
      if (sourceSettings != other.sourceSettings) return false
      return true
    }

    override fun hashCode(): Int {
      var result = userInfo.hashCode()
      // For example, with a userInfo hash of h and sourceSettings true, whose JVM hash is 1231,
      // the result is 31 * h + 1231.
      result = 31 * result + sourceSettings.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionToBiometricEnablePromptFragment(userInfo=$userInfo, sourceSettings=$sourceSettings)"
    }
  }

  class ActionToSecurityAndPrivacyWebViewFragment(
    val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_securityAndPrivacyWebViewFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToSecurityAndPrivacyWebViewFragment) return false
      if (url != other.url) return false
      return true
    }

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = "ActionToSecurityAndPrivacyWebViewFragment(url=$url)"
  }

  companion object {
    /**
     * The declared return type is NavDirections, so callers see only actionId and arguments, not
     * the concrete class.
     */
    fun actionToBiometricEnablePromptFragment(userInfo: UserInfo): NavDirections =
        ActionToBiometricEnablePromptFragment(userInfo)

    fun actionToSecurityAndPrivacyWebViewFragment(url: String): NavDirections =
        ActionToSecurityAndPrivacyWebViewFragment(url)
  }
}
