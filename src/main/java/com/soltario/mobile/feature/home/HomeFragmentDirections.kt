/*
 * Builds NavDirections for three navigation actions from the home screen, each pairing an action
 * id with a Bundle of arguments. The private constructor leaves the companion factory functions as
 * the way to create them, and each returns the matching data class. Each read of arguments builds
 * a new Bundle. Object arguments are stored as Parcelable if their declared class implements it,
 * otherwise as Serializable, and reading arguments throws if the class is neither.
 */
package com.soltario.mobile.feature.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltario.mobile.R
import com.soltario.mobile.arch.features.credential.domain.model.PadronCredential
import com.soltario.mobile.arch.features.forceUpdate.domain.ForceUpdateVersion
import java.io.Serializable

class HomeFragmentDirections private constructor() {
  data class ActionHomeFragmentToForceUpdateActivity(
    val `data`: ForceUpdateVersion,
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_forceUpdateActivity

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, not on the runtime type of data, so every instance
        // takes the same branch, and Parcelable wins if both apply.
        if (Parcelable::class.java.isAssignableFrom(ForceUpdateVersion::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ForceUpdateVersion::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          // The exception is thrown when arguments is read, not when the direction object is
          // created.
          throw UnsupportedOperationException(ForceUpdateVersion::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Only title lacks a default, and since it comes last, callers that keep the defaults must pass
   * title by name.
   */
  data class ActionHomeFragmentToGeneralWebViewFragment(
    val url: String = "https://front-app.example/mis-vouchers",
    val statusBarColor: Int = R.color.primaryColor,
    val progressBarColor: Int = R.color.primaryColor,
    val title: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_generalWebViewFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        // Both colors are stored as resource ids, not resolved color values.
        result.putInt("statusBarColor", this.statusBarColor)
        result.putInt("progressBarColor", this.progressBarColor)
        result.putString("title", this.title)
        return result
      }
  }

  data class ActionHomeFragmentToWhereIVoteFragment(
    val votingInfo: PadronCredential,
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_whereIVoteFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PadronCredential::class.java)) {
          result.putParcelable("votingInfo", this.votingInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PadronCredential::class.java)) {
          result.putSerializable("votingInfo", this.votingInfo as Serializable)
        } else {
          throw UnsupportedOperationException(PadronCredential::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionHomeFragmentToForceUpdateActivity(`data`: ForceUpdateVersion): NavDirections =
        ActionHomeFragmentToForceUpdateActivity(`data`)

    /**
     * These defaults repeat the data class's defaults, so omitted arguments give the same bundle
     * either way.
     */
    fun actionHomeFragmentToGeneralWebViewFragment(
      url: String = "https://front-app.example/mis-vouchers",
      statusBarColor: Int = R.color.primaryColor,
      progressBarColor: Int = R.color.primaryColor,
      title: String,
    ): NavDirections = ActionHomeFragmentToGeneralWebViewFragment(url, statusBarColor, progressBarColor, title)

    fun actionHomeFragmentToWhereIVoteFragment(votingInfo: PadronCredential): NavDirections =
        ActionHomeFragmentToWhereIVoteFragment(votingInfo)
  }
}
