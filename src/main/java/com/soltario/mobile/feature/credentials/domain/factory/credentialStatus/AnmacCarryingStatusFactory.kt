/*
 * Reports expiry status for the aport entries of the stored ANMAC credential, each of which may
 * carry an fvenc expiry string. Every method reloads the credential from Paper storage, so results
 * follow the current stored data and clock. When nothing is stored they give false, null or the
 * current time. getStatusInfo picks the expired message when any date has passed, and otherwise
 * the close-to-expiration message using the first date due within 30 days.
 */
package com.soltario.mobile.feature.credentials.domain.factory.credentialStatus

import android.content.Context

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.DateFormatter
import com.soltario.mobile.arch.features.credential.domain.model.AnmacCredentialsModel
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialObject
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import com.soltario.mobile.feature.credentials.domain.factory.CredentialStatusFactory
import com.soltario.mobile.feature.home.model.CredentialInfo

import io.paperdb.Paper

import java.util.Date

import org.joda.time.Days
import org.joda.time.LocalDateTime

class AnmacCarryingStatusFactory(val context: Context) : CredentialStatusFactory {

    /**
     * Takes the first credential stored under the ANMAC key. It yields null when the key is
     * absent, the list is empty, the entry is another model type, or the read throws.
     */
    private fun loadAnmacCredential(): AnmacCredentialsModel? = try {
        Paper.book()
            .read<CredentialObject>(CredentialType.CREDENTIAL_ANMAC.type)
            ?.credentials
            ?.firstOrNull() as? AnmacCredentialsModel
    } catch (e: Exception) { null }

    /**
     * Null fvenc values are skipped, and a null aport gives an empty list, so every check below is
     * then false.
     */
    private fun expiryDates(model: AnmacCredentialsModel): List<String> =
        model.aport?.mapNotNull { it.fvenc } ?: emptyList()

    /**
     * Whole days from now until the expiry, negative once it has passed. Joda truncates partial
     * days, so an expiry 30 days and 20 hours ahead gives 30.
     */
    private fun daysUntil(expiry: String): Int {
        val exp = DateFormatter.parseLocalDateTime(expiry)
        return Days.daysBetween(LocalDateTime(), exp).days
    }

    override fun isExpiringWithinMonth(): Boolean {
        val model = loadAnmacCredential() ?: return false
        // An fvenc string that passed a few hours ago still gives 0 days and counts here, while
        // isExpired is also true for it.
        return expiryDates(model).any { daysUntil(it) in 0..30 }
    }

    override fun getStatusInfo(): CredentialInfo? {
        val model = loadAnmacCredential() ?: return null
        // The expired text shows the date from getExpirationDate, the earliest fvenc already past.
        val statusStr = if (isExpired()) {
            context.getString(
                R.string.credentials_expired,
                context.getString(R.string.anmac_credential_carrying),
                DateFormatter.formatLocalDateTime(LocalDateTime(getExpirationDate()), "dd/MM/yyyy")
            )
        } else {
            // Takes the first qualifying date in aport order, not the soonest. It falls back to
            // now when nothing is due within 30 days, which happens if this is called without an
            // expiry check first.
            val fv = loadAnmacCredential()
                ?.let { expiryDates(it) }
                ?.firstOrNull { daysUntil(it) in 0..30 }
                ?.let { DateFormatter.parseLocalDateTime(it).toDate() }
                ?: Date()
            context.getString(
                R.string.credentials_close_to_expiration,
                DateFormatter.formatLocalDateTime(LocalDateTime(fv), "dd/MM/yyyy"),
                context.getString(R.string.anmac_credential_carrying)
            )
        }
        return CredentialInfo(statusStr)
    }

    override fun getExpirationDate(): Date {
        val model = loadAnmacCredential() ?: return Date()
        // Sorting ascending makes the result the earliest past date. With none past, it returns
        // the current time.
        return expiryDates(model)
            .sortedBy { DateFormatter.parseLocalDateTime(it) }
            .firstOrNull { LocalDateTime().isAfter(DateFormatter.parseLocalDateTime(it)) }
            ?.let { DateFormatter.parseLocalDateTime(it).toDate() }
            ?: Date()
    }

    override fun isExpired(): Boolean {
        val model = loadAnmacCredential() ?: return false
        return expiryDates(model).any { LocalDateTime().isAfter(DateFormatter.parseLocalDateTime(it)) }
    }

    /**
     * The window covers 0 to 15 whole days, so an expiry 15 days and some hours ahead still
     * counts.
     */
    override fun isExpiringWithinTwoWeeks(): Boolean {
        val model = loadAnmacCredential() ?: return false
        return expiryDates(model).any { daysUntil(it) in 0..15 }
    }
}
