/*
 * Gson-mapped, parcelable result of the criminal records download, holding codTramite and the PDF
 * as a string.
 */
package com.soltario.mobile.arch.features.download.domain

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DownloadCriminalRecordsResponse(
    @SerializedName("codTramite")
    val codTramite: String,
    @SerializedName("pdf")
    val pdf: String): Parcelable
