/*
 * Builds the two navigation moves out of the son credential screen: one to son details and one to
 * son vaccines. Each move carries the same Son under the key "son". Callers use only the companion
 * factories, which return private data classes typed as NavDirections. Navigation then reads
 * actionId to find the destination and arguments to get the Bundle. The private constructor means
 * the outer class is never instantiated.
 */
package com.soltario.mobile.feature.sons.fragment.credential

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltario.mobile.R
import com.soltario.mobile.arch.features.credential.domain.model.Son
import java.io.Serializable

public class SonCredentialFragmentDirections private constructor() {
  private data class ActionSonCredentialsFragmentToSonDetailsFragment(
    public val son: Son,
  ) : NavDirections {
    /**
     * The action id links this object to an action in the navigation graph, and the destination
     * screen is defined there.
     */
    public override val actionId: Int = R.id.action_sonCredentialsFragment_to_sonDetailsFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // Each read of arguments builds a new Bundle from the held Son.
        val result = Bundle()
        // Parcelable is tried before Serializable, so a Son that implements both is stored with
        // putParcelable. The receiving fromBundle reads either form with bundle.get.
        if (Parcelable::class.java.isAssignableFrom(Son::class.java)) {
          result.putParcelable("son", this.son as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Son::class.java)) {
          result.putSerializable("son", this.son as Serializable)
        } else {
          throw UnsupportedOperationException(Son::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionSonCredentialsFragmentToSonVaccinesFragment(
    public val son: Son,
  ) : NavDirections {
    /**
     * This matches the details action in every way except the action id.
     */
    public override val actionId: Int = R.id.action_sonCredentialsFragment_to_sonVaccinesFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Son::class.java)) {
          result.putParcelable("son", this.son as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Son::class.java)) {
          result.putSerializable("son", this.son as Serializable)
        } else {
          throw UnsupportedOperationException(Son::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * These are data classes, so two directions built with equal Son values compare as equal.
     */
    public fun actionSonCredentialsFragmentToSonDetailsFragment(son: Son): NavDirections =
        ActionSonCredentialsFragmentToSonDetailsFragment(son)

    public fun actionSonCredentialsFragmentToSonVaccinesFragment(son: Son): NavDirections =
        ActionSonCredentialsFragmentToSonVaccinesFragment(son)
  }
}
