/*
 * Wraps one bundle entry whose resource Gson reads from the key resource.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Its resource stays null when the key is absent or the constructor omits it.
 */
@Keep
@Parcelize
data class PrescriptionDetailEntry(
    @SerializedName("resource")
    val resource: PrescriptionDetailResource? = null
) : Parcelable
