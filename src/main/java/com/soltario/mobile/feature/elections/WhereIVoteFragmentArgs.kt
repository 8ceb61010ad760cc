/*
 * Carries the PadronCredential that WhereIVoteFragment needs and rebuilds it from a navigation
 * Bundle. fromBundle reads the votingInfo key and throws when the key is absent, when it holds
 * null, or when the credential class is neither Parcelable nor Serializable. Equality, hash code
 * and text form all derive only from votingInfo.
 */
package com.soltario.mobile.feature.elections

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.soltario.mobile.arch.features.credential.domain.model.PadronCredential
import java.io.Serializable

class WhereIVoteFragmentArgs(
    val votingInfo: PadronCredential
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WhereIVoteFragmentArgs {
            val __votingInfo : PadronCredential?
            bundle.setClassLoader(WhereIVoteFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("votingInfo")) {
                // This check is on the class itself, not on the stored value, so every call for a
                // given PadronCredential class takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(PadronCredential::class.java) ||
                    Serializable::class.java.isAssignableFrom(PadronCredential::class.java)) {
                    __votingInfo = bundle.get("votingInfo") as PadronCredential?
                } else {
                    throw UnsupportedOperationException(PadronCredential::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__votingInfo == null) {
                    throw IllegalArgumentException("Argument \"votingInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"votingInfo\" is missing and does not have an android:defaultValue")
            }
            return WhereIVoteFragmentArgs(__votingInfo)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because runtime classes are compared, an instance of a subclass never equals this one.
        if (other == null || this::class.java != other::class.java) return false

        other as WhereIVoteFragmentArgs

        if (votingInfo != other.votingInfo) return false

        return true
    }

    override fun hashCode(): Int {
        return votingInfo.hashCode()
    }

    override fun toString(): String {
        return "WhereIVoteFragmentArgs(votingInfo=$votingInfo)"
    }

}
