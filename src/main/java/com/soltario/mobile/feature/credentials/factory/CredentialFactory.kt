package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.arch.app.commons.Mapper
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.joda.time.LocalDateTime

/**
 * Base for factories that map a Resource of In to the rows shown on a credential screen.
 */
abstract class CredentialFactory<In> : Mapper<In, List<CredentialRow>>() {

    companion object {
        /**
         * Compares against the current device-local time, each time it is called.
         */
        fun isAfterNow(localDateTime: LocalDateTime): Boolean {
            val now = LocalDateTime()
            return localDateTime.isAfter(now)
        }
    }
}
