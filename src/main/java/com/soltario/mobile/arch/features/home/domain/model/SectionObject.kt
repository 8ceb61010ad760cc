package com.soltario.mobile.arch.features.home.domain.model

import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import org.joda.time.LocalDateTime

class SectionObject(val credentialServer: CredentialServer, val lastUpdate: String) {
	// Compares the current time against the last update shifted by 48.
	fun isValid(): Boolean {
		val now = LocalDateTime()
		// lastUpdate must be a parseable date-time string; an unparseable one throws here.
		val oldTime = LocalDateTime(lastUpdate)
		// The window length is 48 in whatever unit m applies; existing comment covers the
		// comparison.
		val unExpiredOld = oldTime.plusHours(48)
		// Valid while now has not passed the shifted time, so the exact boundary still counts as
		// valid.
		return !now.isAfter(unExpiredOld)
	}
}
