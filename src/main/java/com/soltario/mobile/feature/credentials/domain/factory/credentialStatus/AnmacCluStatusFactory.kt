/*
 * Reports expiry status for the single clu.fvenc date of the stored ANMAC credential. It reads the
 * same storage entry as AnmacCarryingStatusFactory, but ignores the aport dates. Every method
 * reloads from Paper storage, so repeated calls can see newer data. A missing credential or a null
 * fvenc makes the checks false and the expiration date the current time.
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

class AnmacCluStatusFactory(val context: Context) : CredentialStatusFactory {

    /**
     * Gives null when the ANMAC entry is missing, empty, not this model type, or the read throws.
     */
    private fun loadAnmacCluCredential(): AnmacCredentialsModel? = try {
        Paper.book()
            .read<CredentialObject>(CredentialType.CREDENTIAL_ANMAC.type)
            ?.credentials
            ?.firstOrNull() as? AnmacCredentialsModel
    } catch (e: Exception) { null }

    private fun daysUntil(expiry: String): Int {
        val exp = DateFormatter.parseLocalDateTime(expiry)
        return Days.daysBetween(LocalDateTime(), exp).days
    }

    override fun isExpiringWithinMonth(): Boolean {
        val model = loadAnmacCluCredential() ?: return false
        // A null clu or fvenc short-circuits to false. Otherwise whole days from now must fall in
        // 0..30, so an expiry 31 days ahead is excluded.
        return model.clu?.fvenc?.let { daysUntil(it) in 0..30 } ?: false
    }

    override fun getStatusInfo(): CredentialInfo? {
        val model = loadAnmacCluCredential() ?: return null
        // The expired and near-expiry texts differ only in message resource and argument order.
        // Both format the same fvenc, passing an empty string when it is null.
        val statusStr = if (isExpired()) {
            context.getString(
                R.string.credentials_expired,
                context.getString(R.string.anmac_see_credential_legitimate_user_title),
                DateFormatter.formatInputDate(model.clu?.fvenc ?: "", null)
            )
        } else {
            context.getString(
                R.string.credentials_close_to_expiration,
                DateFormatter.formatInputDate(model.clu?.fvenc ?: "", null),
                context.getString(R.string.anmac_see_credential_legitimate_user_title)
            )
        }
        return CredentialInfo(statusStr)
    }

    override fun getExpirationDate(): Date {
        val model = loadAnmacCluCredential() ?: return Date()
        // Unlike the carrying checker, this returns the one clu date whether or not it has passed.
        return model.clu?.fvenc?.let { DateFormatter.parseLocalDateTime(it).toDate() } ?: Date()
    }

    override fun isExpired(): Boolean {
        val model = loadAnmacCluCredential() ?: return false
        return model.clu?.fvenc?.let { LocalDateTime().isAfter(DateFormatter.parseLocalDateTime(it)) } ?: false
    }

    override fun isExpiringWithinTwoWeeks(): Boolean {
        val model = loadAnmacCluCredential() ?: return false
        // Whole days until fvenc in 0..15. A date already past by under a day still gives 0 and
        // counts.
        return model.clu?.fvenc?.let { daysUntil(it) in 0..15 } ?: false
    }
}
