/*
 * Holds nine optional attributes (text, order and Boolean flags) that Gson reads from JSON keys of
 * the same names; a missing key leaves its property null.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All parameters have defaults, so Kotlin adds a no-argument constructor, and each var can be
 * changed after parsing.
 */
@Parcelize
data class Fields(
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("label")
    var label: String? = null,
    @SerializedName("order")
    var order: Int? = null,
    @SerializedName("required")
    var required: Boolean? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("mandatory")
    var mandatory: Boolean? = null,
    @SerializedName("inicial")
    var inicial: Boolean? = null,
    @SerializedName("editable")
    var editable: Boolean? = null
) : Parcelable
