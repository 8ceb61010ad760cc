/*
 * Provides a navigation action for a biometric-check destination: CheckBiometricFragment reports
 * action id 0 and always passes background = false as its only argument. Its equality, hash code
 * and string form are therefore fixed.
 */
package com.soltario.mobile

import android.os.Bundle
import androidx.navigation.NavDirections

class NavGraphDirections private constructor() {
    companion object {
    }

    class CheckBiometricFragment : NavDirections {
        override val actionId: Int
                get() = 0

        override val arguments: Bundle
                get() {
                    // A new Bundle is built on every read, so a caller that edits it does not
                    // change later reads.
                    val result = Bundle()
                    result.putBoolean("background", false)
                    return result
                }

        // The destination always opens with background = false, so all instances are equal.
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is CheckBiometricFragment
        }

        /**
         * Hashes the constant argument, so equal instances share a hash code, as equals requires.
         */
        override fun hashCode(): Int = false.hashCode()

        override fun toString(): String = "CheckBiometricFragment(background=false)"
    }
}
