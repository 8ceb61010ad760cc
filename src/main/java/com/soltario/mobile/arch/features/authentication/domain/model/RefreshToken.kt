/*
 * Wraps one token string, which Gson reads and writes under the "token" key.
 */
package com.soltario.mobile.arch.features.authentication.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RefreshToken(
    @SerializedName("token")
    val token: String
) : Parcelable
