/*
 * Carries one person's birth date, full name and document number between JSON and Android screens.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson fills the English-named properties from Spanish JSON keys.
 */
@Parcelize
data class Person(
    @SerializedName("fechaNacimiento") val dateOfBirth: String,
    @SerializedName("nombreApellido") val fullname: String,
    @SerializedName("nroDoc") val dni: String
) : Parcelable
