package com.soltario.mobile.arch.features.splash.domain.model

import org.joda.time.LocalDateTime

class SplashObject (val splashes: List<Splash>, val lastUpdate: String){

    fun isValid(): Boolean {
        // True until 24 minutes have passed since lastUpdate: with 10:00, true before 10:24. Joda
        // throws if lastUpdate isn't a parsable date-time.
        return LocalDateTime().isBefore(LocalDateTime(lastUpdate).plusMinutes(24))
    }


}
