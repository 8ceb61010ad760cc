/*
 * Parcelable error payload that Gson fills from the "mensaje" and "estado" JSON fields. Only the
 * message is exposed.
 */
package com.soltario.mobile.arch.app.commons

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorInsurance(
    @SerializedName("mensaje") private var errorMessage: String,
    @SerializedName("estado") private val errorDescription: String,
) : Parcelable {

    fun getErrorMessage(): String {
        return errorMessage
    }
}
