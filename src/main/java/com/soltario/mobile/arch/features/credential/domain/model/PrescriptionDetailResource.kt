/*
 * Holds one resource that Gson reads from JSON. Each property maps to the key named in its
 * annotation and stays null when that key is absent.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Keep stops the shrinker from removing or renaming the members that Gson reads by reflection.
 */
@Keep
@Parcelize
data class PrescriptionDetailResource(
    @SerializedName("resourceType")
    val resourceType: String?=null,
    @SerializedName("authoredOn")
    val authoredOn: String?=null,
    @SerializedName("medicationCodeableConcept")
    val medicationCodeableConcept: MedicationCodeableConcept?=null,
    @SerializedName("name")
    val name: List<PrescriptionDetailHumanName>?=null,
    @SerializedName("qualification")
    val qualification: List<PrescriptionQualification>?=null
): Parcelable
