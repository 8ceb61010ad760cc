/*
 * Holds a user's identity, contact, address and validation data, read by Gson from snake_case JSON
 * keys and passed between Android components as a Parcelable. The constructor fields with
 * @SerializedName are read-only. The bearer, associated services, default credentials, profile
 * image and jwtFID have no JSON name and are mutable vars, so they can be set after construction.
 * The methods derive age, biometric state and a validation check from the stored fields.
 */
package com.soltario.mobile.arch.features.authentication.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.services.domain.model.Credential
import com.soltario.mobile.arch.features.services.domain.model.Services
import kotlinx.parcelize.Parcelize
import org.joda.time.LocalDate
import org.joda.time.Years
import org.joda.time.format.DateTimeFormat

@Parcelize
class UserInfo(
    @SerializedName("id_type")
    val idType: String,
    @SerializedName("id_number")
    val idNumber: String?,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("cuil")
    val cuil: String?,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("birthdate")
    val birthdate: String,
    @SerializedName("email")
    val email: String?,
    @SerializedName("dni_type")
    val dniType: String?,
    @SerializedName("dni_number")
    val dniNumber: String,
    @SerializedName("nationality")
    val nationality: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("locality")
    val locality: String?,
    @SerializedName("postal_code")
    val postalCode: String?,
    @SerializedName("street_name")
    val streetName: String?,
    @SerializedName("street_number")
    val streetNumber: String?,
    @SerializedName("appartment_number")
    val appartmentNumber: String?,
    @SerializedName("appartment_floor")
    val apartmentFloor: String?,
    @SerializedName("phone_number")
    val phoneNumber: String?,
    @SerializedName("phone_verified")
    val phoneVerified: Boolean?,
    @SerializedName("locality_name")
    val localityName: String?,
    @SerializedName("district_name")
    val districtName: String?,
    @SerializedName("province_name")
    val provinceName: String?,
    @SerializedName("nationality_name")
    val nationalityName: String?,
    @SerializedName("country_name")
    val countryName: String?,
    @SerializedName("validation_level")
    val validationLevel: Int,
    @SerializedName("validation_date")
    val validationDate: String?,
    @SerializedName("validation_origin")
    val validationOrigin: String?,
    @SerializedName("do_dni_match_cuil")
    val doDniMatchCuil: Boolean,
    @SerializedName("email_verified")
    val emailVerified: Boolean,
    var bearer: Bearer?,
    var associatedServices: List<Services>?,
    var servicesDefault: List<Credential>?,
    var profileImage: UserProfileImage?,
    var jwtFID: String?
) : Parcelable {

    fun getAge(): Int {
        // Birthdate must be in dd/MM/yyyy form, or parseLocalDate throws IllegalArgumentException.
        // Age counts whole years against today's date in the default time zone. For example, a
        // birthdate of 15/06/2000 checked on 14/06/2024 gives 23.
        val formatter = DateTimeFormat.forPattern("dd/MM/yyyy")
        return Years.yearsBetween(
            formatter.parseLocalDate(birthdate),
            LocalDate()
        ).years
    }

    // Biometrics count as active whenever jwtFID holds any non-null value, even an empty one.
    fun isBiometricActivated(): Boolean = jwtFID != null

    fun isValidatedWeak(): Boolean {
        // Only validation level 3 returns true; every other level, higher or lower, returns false.
        return validationLevel == 3
    }
}
