/*
 * Holds an error from a remote service: Gson maps the JSON fields "code", "message" and "errors"
 * to properties, Parcelize lets it travel between Android components, and nested errors use the
 * same type.
 */
package com.velnofen.mobile.app.arch.app.commons

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

const val NO_LOGIN_COMPLETE = "no_login_complete"
const val UNKNOWN = "unknown"
const val BEARER_TOKEN = "bearer_token_invalid"

@Parcelize
data class Error(
    val httpCode: Int = 0,
    @SerializedName("code")
    var errorCode: Int = 0,
    /**
     * Error message
     */
    @SerializedName("message")
    var errorMessage: String = "",
    val errorDescription: String = "",
    val resultCode: Int = 0,
    @SerializedName("errors")
    val errors: List<Error>? = null,
) : Parcelable
