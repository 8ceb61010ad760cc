/*
 * Describes one turn by joining its code, date, time, place, procedure and fields, read by Gson
 * and Parcelable for passing between screens.
 */
package com.soltario.mobile.arch.features.turns.domain.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import org.joda.time.LocalDate
import org.joda.time.LocalTime

/**
 * Gson has no built-in handling for Joda LocalDate and LocalTime, so fecha and hora need
 * registered type adapters.
 */
@Parcelize
data class TurnDetail(
    @SerializedName("campos")
    val fields: Fields,
    @SerializedName("codigo")
    val code: String,
    @SerializedName("fecha")
    val date: LocalDate,
    @SerializedName("hora")
    val time: LocalTime,
    @SerializedName("punto_atencion")
    val place: Place,
    @SerializedName("tramite")
    val procedure: Procedure,
    @SerializedName("user")
    val user: String?
) : Parcelable
