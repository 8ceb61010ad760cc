/*
 * Reports the expiry state of the stored free pass from the vencimiento date nested in its
 * respuesta. Each check reloads the pass from Paper through loadFreePassResponse, so no state is
 * kept between calls. An absent record makes the checks return false, getStatusInfo return null
 * and getExpirationDate return the current time. getStatusInfo calls isExpired to decide which of
 * its two message templates to fill, inserting the same date and the free pass title into either
 * one.
 */
package com.soltario.mobile.feature.credentials.domain.factory.credentialStatus

import android.content.Context
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.formatInputDate
import com.soltario.mobile.arch.app.parseLocalDateTime
import com.soltario.mobile.arch.features.credential.domain.model.FreePassResponse
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialObject
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import com.soltario.mobile.feature.credentials.domain.factory.CredentialStatusFactory
import com.soltario.mobile.feature.home.model.CredentialInfo
import io.paperdb.Paper
import org.joda.time.Days
import org.joda.time.LocalDateTime
import java.util.Date

class FreePassStatusFactory(private val context: Context) : CredentialStatusFactory {

    companion object {
        /**
         * Takes the first credential under the free pass key and keeps it only if it is a
         * FreePassResponse. Any exception while reading from Paper becomes null.
         */
        private fun loadFreePassResponse(): FreePassResponse? {
            return try {
                (Paper.book().read<CredentialObject>(CredentialType.FREE_PASS.type)?.credentials?.firstOrNull())
                        as? FreePassResponse
            } catch (e: Exception) {
                return null
            }
        }
    }

    override fun isExpiringWithinMonth(): Boolean {
        val freePassResponse = loadFreePassResponse()
        freePassResponse?.let { response ->
            val daysUntilExpiration = Days.daysBetween(
                LocalDateTime(),
                response.respuesta.vencimiento.parseLocalDateTime()
            ).days
            // Example: a vencimiento 30 days ahead gives 30, which is in range. A date 40 days
            // ahead, or one that is more than a full day in the past, gives false.
            return daysUntilExpiration in 0..30
        }
        return false
    }

    override fun getStatusInfo(): CredentialInfo? {
        val freePassResp = loadFreePassResponse()
        freePassResp?.let {
            // The close-to-expiration text is chosen for every unexpired pass, not only for those
            // near vencimiento. Its template takes the date first, while the expired template
            // takes the title first.
            val message = if (isExpired()) {
                context.getString(
                    R.string.credentials_expired,
                    context.getString(R.string.free_pass_multimodal),
                    it.respuesta.vencimiento.formatInputDate(null)
                )
            } else {
                context.getString(
                    R.string.credentials_close_to_expiration,
                    it.respuesta.vencimiento.formatInputDate(null),
                    context.getString(R.string.free_pass_multimodal)
                )
            }
            return CredentialInfo(message)
        }
        return null
    }

    override fun getExpirationDate(): Date {
        val freePassResponse = loadFreePassResponse()
        freePassResponse?.let { response ->
            response.respuesta.vencimiento.parseLocalDateTime().toDate()?.let {
                return it
            }
        }
        return Date()
    }

    override fun isExpired(): Boolean {
        loadFreePassResponse()?.let {
            // The comparison is strictly after, so a pass whose vencimiento equals the present
            // instant is not yet expired.
            return (LocalDateTime().isAfter(it.respuesta.vencimiento.parseLocalDateTime()))
        }
        return false
    }

    override fun isExpiringWithinTwoWeeks(): Boolean {
        val freePassResponse = loadFreePassResponse()
        freePassResponse?.let { response ->
            val today = LocalDateTime()
            val expirationDate = response.respuesta.vencimiento.parseLocalDateTime()
            // Days run from today to vencimiento, so only the 0 to 15 days before vencimiento fall
            // in range.
            val daysUntilExpiration = Days.daysBetween(today, expirationDate).days
            return daysUntilExpiration in 0..15
        }
        return false
    }
}
