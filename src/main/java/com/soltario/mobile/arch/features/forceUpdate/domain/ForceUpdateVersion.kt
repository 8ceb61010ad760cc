/*
 * Holds the remote version and force flag read from JSON, and compares that version with a fixed
 * 7.16.0.
 */
package com.soltario.mobile.arch.features.forceUpdate.domain

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.app.version.VersionComparator
import kotlinx.parcelize.Parcelize

@Parcelize
data class ForceUpdateVersion(
    @SerializedName("version")
    private val version: String,
    @SerializedName("update_required")
    val updateRequired: Boolean
): Parcelable {
    // True when the installed version sorts before the remote one.
    fun isAvailableNewVersion(): Boolean {
        // Only a negative comparison maps to "<", so equal or lower remote versions give false.
        val comparison = VersionComparator().compare("7.16.0", this.version)
        val sign = when {
            comparison > 0 -> ">"
            comparison < 0 -> "<"
            else -> "=="
        }
        return sign == "<"
    }
}
