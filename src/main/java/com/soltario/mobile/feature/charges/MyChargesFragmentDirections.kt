/*
 * Describes the three navigation actions the charges list can take, each as a `NavDirections` data
 * class that pairs a fixed action ID with an arguments `Bundle` built from its fields. The
 * fragment obtains these objects only through the companion's factory functions. Each read of
 * `arguments` builds a fresh `Bundle`, and every key has to match the argument name the
 * destination screen reads.
 */
package com.soltario.mobile.feature.charges

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.soltario.mobile.R
import com.soltario.mobile.arch.features.credential.domain.model.ChargeCredential
import java.io.Serializable

/**
 * The private constructor means the class serves only as a namespace for the nested actions and
 * the companion factories.
 */
class MyChargesFragmentDirections private constructor() {
  public data class ActionMyChargesFragmentToChargesDetailsFragment(
    public val charges: ChargeCredential,
  ) : NavDirections {
    public override val actionId: Int
      @IdRes
      get() = R.id.action_myChargesFragment_to_ChargesDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type check happens at runtime. Parcelable is tried first, then Serializable, and if
        // `ChargeCredential` is neither, reading `arguments` throws instead of navigating.
        if (Parcelable::class.java.isAssignableFrom(ChargeCredential::class.java)) {
          result.putParcelable("charges", this.charges as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChargeCredential::class.java)) {
          result.putSerializable("charges", this.charges as Serializable)
        } else {
          throw UnsupportedOperationException(ChargeCredential::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Packs the charge under the same `charges` key as the details action; only the action ID
   * differs.
   */
  public data class ActionMyChargesFragmentToChargesDetailsNoPaymentsFragment(
    public val charges: ChargeCredential,
  ) : NavDirections {
    public override val actionId: Int
      @IdRes
      get() = R.id.action_myChargesFragment_to_chargesDetailsNoPaymentsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ChargeCredential::class.java)) {
          result.putParcelable("charges", this.charges as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChargeCredential::class.java)) {
          result.putSerializable("charges", this.charges as Serializable)
        } else {
          throw UnsupportedOperationException(ChargeCredential::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Both color fields hold resource IDs rather than resolved color values, and they default to
   * `primaryColor`.
   */
  public data class ActionMyChargesFragmentToGeneralWebViewFragment(
    public val url: String,
    public val statusBarColor: Int = R.color.primaryColor,
    public val progressBarColor: Int = R.color.primaryColor,
    public val title: String,
  ) : NavDirections {
    public override val actionId: Int
      @IdRes
      get() = R.id.action_myChargesFragment_to_GeneralWebViewFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The URL and title go in as strings and the colors as ints, each under its own field
        // name.
        result.putString("url", this.url)
        result.putInt("statusBarColor", this.statusBarColor)
        result.putInt("progressBarColor", this.progressBarColor)
        result.putString("title", this.title)
        return result
      }
  }

  public companion object {
    public fun actionMyChargesFragmentToChargesDetailsFragment(charges: ChargeCredential): NavDirections =
        ActionMyChargesFragmentToChargesDetailsFragment(charges)

    public fun actionMyChargesFragmentToChargesDetailsNoPaymentsFragment(charges: ChargeCredential): NavDirections =
        ActionMyChargesFragmentToChargesDetailsNoPaymentsFragment(charges)

    /**
     * `title` comes before the defaulted colors so a caller can pass just `url` and `title`. The
     * call then reorders the values into the constructor's order.
     */
    public fun actionMyChargesFragmentToGeneralWebViewFragment(
      url: String,
      title: String,
      statusBarColor: Int = R.color.primaryColor,
      progressBarColor: Int = R.color.primaryColor,
    ): NavDirections = ActionMyChargesFragmentToGeneralWebViewFragment(url, statusBarColor,
        progressBarColor, title)
  }
}
