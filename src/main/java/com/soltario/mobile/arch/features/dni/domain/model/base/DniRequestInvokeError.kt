/*
 * Tells whether five seconds have passed since a stored update time.
 */
package com.soltario.mobile.arch.features.dni.domain.model.base

import org.joda.time.LocalDateTime

data class DniRequestInvokeError(val lastUpdate: String) {

    fun isValid(): Boolean {
        val now = LocalDateTime()
        val lastInvoke = LocalDateTime(lastUpdate).plusSeconds(5)
        // The check is strictly after, so from 10:00:00 the time 10:00:05 gives false and 10:00:06
        // gives true.
        return now.isAfter(lastInvoke)
    }

}
