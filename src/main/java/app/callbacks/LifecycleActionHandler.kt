package app.callbacks

import com.soltario.mobile.arch.SoltaRioApplication
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.lifecycle.AppLifecycleStateBiometricImpl

import org.joda.time.LocalDateTime
import org.joda.time.base.AbstractPartial

/**
 * Handles the app being sent to foreground (mode 0) or background (any other mode).
 */
class LifecycleActionHandler(
    val application: SoltaRioApplication,
    val mode: Int,
) : () -> Unit {
    /**
     * Mode 0 means the app came to the foreground. Any other mode means it went to the background.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                (application.crashAnalyticsManagerLazy.value as CrashAnalyticsManager).logBreadcrumb("APP_LIFECYCLE", mapOf("lifecycle" to "App sent to foreground"))
                // The time stored on the last background event is used once here and then cleared.
                // A foreground event with no background event before it leaves the biometric flag
                // unchanged.
                val lastSync = application.lastSyncTime
                if (lastSync != null) {
                    // Biometric state depends on the time stored when the app went to background
                    val partial: AbstractPartial = LocalDateTime()
                    // The lock applies once the app has stayed in background longer than 5 minutes.
                    val isActive = partial.isAfter(lastSync.plusMinutes(5))
                    AppLifecycleStateBiometricImpl.biometricActive = isActive
                    application.lastSyncTime = null
                }
            }

            else -> {
                (application.crashAnalyticsManagerLazy.value as CrashAnalyticsManager).logBreadcrumb("APP_LIFECYCLE", mapOf("lifecycle" to "App sent to background"))
                // This stamp, in the default time zone, is what the next foreground event reads.
                application.lastSyncTime = LocalDateTime()
            }
        }
    }
}
