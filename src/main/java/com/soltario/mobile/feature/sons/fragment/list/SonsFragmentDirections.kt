/*
 * Wraps the navigation from the sons list to the credential screen as a NavDirections value
 * carrying one Son. The companion factory creates it, and the argument Bundle is produced on
 * demand when navigation reads arguments.
 */
package com.soltario.mobile.feature.sons.fragment.list

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.soltario.mobile.R
import com.soltario.mobile.arch.features.credential.domain.model.Son

import java.io.Serializable

class SonsFragmentDirections private constructor() {
    data class ActionSonFragmentToSonCredentialFragment(val son: Son) : NavDirections {
        override val actionId: Int = R.id.action_sonFragment_to_sonCredentialFragment

        /**
         * Each read builds a fresh Bundle. Parcelable is checked before Serializable, so a Son
         * implementing both is stored as a parcel, and one implementing neither throws when
         * navigation reads the arguments.
         */
        @Suppress("UNCHECKED_CAST") override val arguments: Bundle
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

    companion object {
        fun actionSonFragmentToSonCredentialFragment(son: Son) =
            ActionSonFragmentToSonCredentialFragment(
                son
            )
    }
}
