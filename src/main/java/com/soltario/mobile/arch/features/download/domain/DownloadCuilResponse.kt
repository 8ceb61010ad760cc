/*
 * Parcelable CUIL download result. Gson fills pdf from the JSON field constanciaCodificada, not
 * from pdf.
 */
package com.soltario.mobile.arch.features.download.domain

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class DownloadCuilResponse(
    @SerializedName("constanciaCodificada")
    val pdf: String) : Parcelable
