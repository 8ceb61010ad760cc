/*
 * Parcelable push payload that is passed as an intent extra to DeepLinkDispatcherActivity. Every
 * field is nullable. @SerializedName fixes the Gson keys, and @Keep stops R8/ProGuard from
 * removing or renaming the class.
 */
package com.soltario.mobile.arch.app.notification

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PushNotificationModel(
    @SerializedName("type")
    val type: Int?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("source")
    val source: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("moreInformationUrl")
    val moreInformationUrl: String?,
) : Parcelable
