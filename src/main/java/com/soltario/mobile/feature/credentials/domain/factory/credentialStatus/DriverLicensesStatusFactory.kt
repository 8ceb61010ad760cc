/*
 * Reports the expiry state of the stored driver license from its single fechaVencimiento value.
 * That value is parsed directly, without the pattern conversion the cannabis credential uses. Each
 * check reloads the license from Paper through loadDriverLicense, so results follow the stored
 * record on every call. A missing or unreadable record yields false, null or the current time.
 * getStatusInfo relies on isExpired to choose between the expired and close-to-expiration
 * templates.
 */
package com.soltario.mobile.feature.credentials.domain.factory.credentialStatus

import android.content.Context
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.formatInputDate
import com.soltario.mobile.arch.app.parseLocalDateTime
import com.soltario.mobile.arch.features.credential.domain.model.DriverLicense
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialObject
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import com.soltario.mobile.feature.credentials.domain.factory.CredentialStatusFactory
import com.soltario.mobile.feature.home.model.CredentialInfo
import io.paperdb.Paper
import org.joda.time.Days
import org.joda.time.LocalDateTime
import java.util.Date

class DriverLicensesStatusFactory(private val context: Context) : CredentialStatusFactory {

    companion object {
        /**
         * Returns the first credential stored under the driver license key only if it is a
         * DriverLicense. A read exception becomes null.
         */
        private fun loadDriverLicense(): DriverLicense? {
            return try {
                (Paper.book().read<CredentialObject>(CredentialType.DRIVER_LICENSE.type)?.credentials?.firstOrNull())
                        as? DriverLicense
            } catch (e: Exception) {
                return null
            }
        }
    }

    override fun isExpiringWithinMonth(): Boolean {
        val driverLicense = loadDriverLicense()
        driverLicense?.let { license ->
            val daysUntilExpiration = Days.daysBetween(
                LocalDateTime(),
                license.fechaVencimiento.parseLocalDateTime()
            ).days
            // Example: an expiry 20 whole days ahead gives 20, which is in range. An expiry 31
            // days ahead, or one at least a full day in the past, falls outside.
            return daysUntilExpiration in 0..30
        }
        return false
    }

    override fun getStatusInfo(): CredentialInfo? {
        loadDriverLicense()?.let {
            // The non-expired branch is used even when expiry is far off. Both templates show the
            // stored date through formatInputDate, but with the date and title arguments in
            // opposite order.
            val message = if (isExpired()) {
                context.getString(
                    R.string.credentials_expired,
                    context.getString(R.string.driver_license),
                    it.fechaVencimiento.formatInputDate(null)
                )
            } else {
                context.getString(
                    R.string.credentials_close_to_expiration,
                    it.fechaVencimiento.formatInputDate(null),
                    context.getString(R.string.driver_license)
                )
            }

            return CredentialInfo(message)
        }
        return null
    }

    override fun getExpirationDate(): Date {
        val driverLicense = loadDriverLicense()
        driverLicense?.let { license ->
            license.fechaVencimiento.parseLocalDateTime().toDate()?.let {
                return it
            }
        }
        return Date()
    }

    override fun isExpired(): Boolean {
        loadDriverLicense()?.let {
            // isAfter is strict, so at the exact expiry instant the license still counts as not
            // expired.
            return (LocalDateTime().isAfter(it.fechaVencimiento.parseLocalDateTime()))
        }
        return false
    }

    override fun isExpiringWithinTwoWeeks(): Boolean {
        val driverLicense = loadDriverLicense()
        driverLicense?.let { license ->
            val today = LocalDateTime()
            val expirationDate = license.fechaVencimiento.parseLocalDateTime()
            // Today comes first, so 0..15 matches an expiry date from today up to 15 days ahead.
            val daysUntilExpiration = Days.daysBetween(today, expirationDate).days
            return daysUntilExpiration in 0..15
        }
        return false
    }
}
