/*
 * A parcelable holiday entry whose JSON keys map onto the English-named fields.
 */
package com.soltario.mobile.arch.features.calendar.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class HolidayCalendar(
    @SerializedName(value = "categoria") val category: String?,
    @SerializedName(value = "fecha") val date: String?,
    @SerializedName(value = "feriado") val name: String?,
): Parcelable {
    /**
     * Gson writes the SerializedName keys, so the output shows categoria, fecha and feriado.
     */
    override fun toString(): String = Gson().toJson(this)
}
