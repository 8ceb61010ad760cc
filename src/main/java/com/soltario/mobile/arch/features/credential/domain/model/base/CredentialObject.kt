package com.soltario.mobile.arch.features.credential.domain.model.base

import org.joda.time.LocalDateTime

class CredentialObject(
    val credentials: List<CredentialServer>,
    val lastUpdate: String?,
    val refreshTimeInMinutes: Int?
) {

    //<editor-fold desc="Publics">

    fun isValid(): Boolean {
        // A null lastUpdate makes the object invalid; lastUpdate is parsed as an ISO local
        // date-time, so a malformed string throws.
        return lastUpdate?.run {
            val now = LocalDateTime()
            // Without a refresh time the credential stays valid for one day
            val endDate = LocalDateTime(this)
                .plusMinutes(refreshTimeInMinutes ?: 1440)

            // Valid up to and including the end instant, e.g. updated 10:00 with 60 minutes stays
            // valid until 11:00.
            !now.isAfter(endDate)
        } ?: false
    }

    //</editor-fold>

}
