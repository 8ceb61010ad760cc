/*
 * Holds identity document fields deserialized by Gson, with each property read from the JSON key
 * named in its @SerializedName and every field nullable. Only dateOfExpiry is mutable, and
 * clearDateOfExpiry is the one method that changes it. sexLabel derives the letter shown on the
 * card from the sex string each time it is read.
 */
package com.soltario.mobile.feature.dni.ui.widget.idcard

import com.google.gson.annotations.SerializedName

data class ICAODocument(
    @SerializedName("objectId") val objectId: String?,
    @SerializedName("document_number") val documentNumber: String?,
    @SerializedName("cuil") val cuil: String?,
    @SerializedName("given_name") val givenName: String?,
    @SerializedName("family_name") val familyName: String?,
    @SerializedName("facialImage") val facialImage: String?,
    @SerializedName("dateOfIssue") val dateOfIssue: String?,
    @SerializedName("dateOfExpiry") var dateOfExpiry: String?,
    @SerializedName("sex") val sex: String?,
    @SerializedName("birth_date") val dateOfBirth: String?,
    @SerializedName("nationality") val nationality: String?,
    @SerializedName("placeOfBirth") val placeOfBirth: String?,
    @SerializedName("permanantAddress") val permanantAddress: String?,
    @SerializedName("ejemplar") val exemplary: String?,
    @SerializedName("identity") val noOfIdentity: String?,
    @SerializedName("procedure") val procedureNo: String?,
    @SerializedName("signature") val signature: String?,
) {
    // Maps the numeric sex code to the letter printed on the card
    val sexLabel: String get() {
        // The code is parsed as an integer, so "2" gives "F", while null or a number outside 0 to
        // 2, such as "3", falls through to "-".
        return when (sex?.toInt()) {
            0 -> "X"
            1 -> "M"
            2 -> "F"
            else -> "-"
        }
    }
    fun clearDateOfExpiry() {
        dateOfExpiry = null
    }
}
