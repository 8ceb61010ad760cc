/*
 * Maps a value and a numeric id to a storage key through a single invoke call. An instance can be
 * passed wherever a no-argument function returning Any? is expected.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

// Builds the local storage key for a credential; the id selects the credential kind.
class CredentialKeySupplier(
    private val value: String,
    private val id: Int
) : () -> Any? {

    override fun invoke(): Any? {
        // Ids 0 to 6 are matched exactly. Any other id, including negative ones, falls to the
        // vehicle-insurance key.
        return when (id) {
            0 -> "${CredentialType.CUD_SON}_$value"
            // Unlike the other prefixed branches, this one reads the enum's type property and adds
            // a _detail_ segment.
            1 -> "${CredentialType.MEDICAL_PRESCRIPTIONS.type}_detail_$value"
            2 -> "${CredentialType.VACCINES_SON}_$value"
            3 -> "${CredentialType.COVID_19_SON}_$value"
            // Ids 4 and 5 return the value unchanged, with no prefix.
            4 -> value
            5 -> value
            6 -> "${CredentialType.VEHICLE_FILING}_$value"
            else -> "${CredentialType.VEHICLE_INSURANCE}_$value"
        }
    }
}
