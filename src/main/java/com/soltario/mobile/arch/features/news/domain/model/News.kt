package com.soltario.mobile.arch.features.news.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A [News] parcelable model data class
 */
@Parcelize
data class News(
    val title: String,
    val description: String,
    @SerializedName(value = "call_to_action_url", alternate = ["callToActionUrl"])
    val callToActionUrl: String?
) : Parcelable
