/*
 * Wraps the user's profile picture, read from the JSON "avatar" key, which may be null.
 */
package com.soltario.mobile.arch.features.authentication.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserProfileImage(
    @SerializedName("avatar")
    val image: String?
) : Parcelable
