/*
 * Parcelable educational degree download result whose pdf string Gson reads from the JSON field
 * pdf.
 */
package com.soltario.mobile.arch.features.download.domain

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class DownloadEducationalDegreeResponse(
    @SerializedName("pdf")
    val pdf: String): Parcelable
