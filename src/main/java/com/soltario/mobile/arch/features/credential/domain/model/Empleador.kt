/*
 * Holds an employer value that Gson reads from the capitalized "Cuit" and "Nombre" JSON keys, and
 * that can be parceled between Android components.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class Empleador(
    @SerializedName("Cuit")
    val cuit: String,
    @SerializedName("Nombre")
    val nombre: String
) : Parcelable
