/*
 * Reports expiry status for the stored CMA credential, which has one expiryDate. Each method
 * reloads the credential from Paper storage under the CMA key. The window checks count whole days
 * between now and that date. getStatusInfo calls isExpired to choose between the expired and
 * near-expiry messages. With nothing stored, the checks return false, the status null, and the
 * expiration date the current time.
 */
package com.soltario.mobile.feature.credentials.domain.factory.credentialStatus

import android.content.Context

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.DateFormatter
import com.soltario.mobile.arch.features.credential.domain.model.CMACredentialModel
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialObject
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import com.soltario.mobile.feature.credentials.domain.factory.CredentialStatusFactory
import com.soltario.mobile.feature.home.model.CredentialInfo

import io.paperdb.Paper

import java.util.Date

import org.joda.time.Days
import org.joda.time.LocalDateTime

class CMAStatusFactory(val context: Context) : CredentialStatusFactory {

    /**
     * Gives null when the CMA entry is absent, empty, of another model type, or the read throws.
     */
    private fun loadCmaCredential(): CMACredentialModel? = try {
        Paper.book()
            .read<CredentialObject>(CredentialType.CMA.type)
            ?.credentials
            ?.firstOrNull() as? CMACredentialModel
    } catch (e: Exception) { null }

    override fun isExpiringWithinMonth(): Boolean {
        val model = loadCmaCredential() ?: return false
        val exp = DateFormatter.parseLocalDateTime(model.expiryDate)
        // Whole days truncate toward zero: an expiry 10 days and 6 hours ahead gives 10, and one 6
        // hours past gives 0, which still counts as within the month.
        return Days.daysBetween(LocalDateTime(), exp).days in 0..30
    }

    override fun getStatusInfo(): CredentialInfo? {
        val model = loadCmaCredential() ?: return null
        // isExpired reloads the credential itself, so storage is read twice per call.
        val status = if (isExpired()) {
            context.getString(
                R.string.credentials_expired,
                context.getString(R.string.aeronautical_medical_certification),
                DateFormatter.formatInputDate(model.expiryDate, null)
            )
        } else {
            context.getString(
                R.string.credentials_close_to_expiration,
                DateFormatter.formatInputDate(model.expiryDate, null),
                context.getString(R.string.aeronautical_medical_certification)
            )
        }
        return CredentialInfo(status)
    }

    override fun getExpirationDate(): Date {
        val model = loadCmaCredential() ?: return Date()
        // Returns the stored expiry even when it is still in the future.
        return DateFormatter.parseLocalDateTime(model.expiryDate).toDate()
    }

    override fun isExpired(): Boolean {
        val model = loadCmaCredential() ?: return false
        // Compares to the exact time, so the credential counts as expired from the parsed moment
        // onward, not from the next day.
        return LocalDateTime().isAfter(DateFormatter.parseLocalDateTime(model.expiryDate))
    }

    override fun isExpiringWithinTwoWeeks(): Boolean {
        val model = loadCmaCredential() ?: return false
        val exp = DateFormatter.parseLocalDateTime(model.expiryDate)
        // A 0..15 whole-day window. An expiry 16 days ahead gives 16 and is excluded.
        return Days.daysBetween(LocalDateTime(), exp).days in 0..15
    }
}
