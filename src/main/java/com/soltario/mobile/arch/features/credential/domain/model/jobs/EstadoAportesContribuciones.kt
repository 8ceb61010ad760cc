/*
 * Gson-read status with nullable color and id; @Parcelize makes it Parcelable, so it can be placed
 * in Android Bundles and Intents.
 */
package com.soltario.mobile.arch.features.credential.domain.model.jobs

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EstadoAportesContribuciones(
    @SerializedName("Color")
    val color: String?,
    @SerializedName("Id")
    val id: String?,
    @SerializedName("Nombre")
    val nombre: String
) : Parcelable
