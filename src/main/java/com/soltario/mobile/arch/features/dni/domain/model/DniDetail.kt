package com.soltario.mobile.arch.features.dni.domain.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * DniDetail
 *
 * Detalle de documento de identidad.
 */
class DniDetail(
    @SerializedName(value = "permanantAddress") val permanantAddress: String,
    @SerializedName(value = "placeOfBirth") val placeOfBirth: String,
    @SerializedName(value = "optionalData") val optionalData: ByteArray,
    @SerializedName(value = "documentNumber") val documentNumber: String,
    @SerializedName(value = "tramiteNo") val tramiteNo: String,
    @SerializedName(value = "surname") val surname: String,
    @SerializedName(value = "givenName") val givenName: String,
    @SerializedName(value = "sex") val sex: String,
    @SerializedName(value = "nationality") val nationality: String,
    @SerializedName(value = "address") val address: String,
    @SerializedName(value = "placeBirth") val placeBirth: String,
    @SerializedName(value = "dateOfExpiry") val dateOfExpiry: String,
    @SerializedName(value = "dateOfIssue") val dateOfIssue: String,
    @SerializedName(value = "dateOfBirth") val dateOfBirth: String,
    @SerializedName(value = "facialImage") val facialImage: String,
    @SerializedName(value = "mrzData") val mrzData: String,
) : Serializable {

}
