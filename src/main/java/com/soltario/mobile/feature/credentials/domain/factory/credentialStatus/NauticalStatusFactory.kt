/*
 * Reports the expiry state of the stored nautical sports certificate from its expires date. Every
 * method loads the model again through loadNauticalModel, so the answers follow whatever Paper
 * holds at call time. An absent, unreadable or differently typed record gives false, null or the
 * current time. getStatusInfo depends on isExpired to select its message. isExpiringWithinMonth
 * and isExpiringWithinTwoWeeks differ only in the upper bound of the day range.
 */
package com.soltario.mobile.feature.credentials.domain.factory.credentialStatus

import android.content.Context
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.formatInputDate
import com.soltario.mobile.arch.app.parseLocalDateTime
import com.soltario.mobile.arch.features.credential.domain.model.NauticalCredentialModel
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialObject
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import com.soltario.mobile.feature.credentials.domain.factory.CredentialStatusFactory
import com.soltario.mobile.feature.home.model.CredentialInfo
import io.paperdb.Paper
import org.joda.time.Days
import org.joda.time.LocalDateTime
import java.util.Date

class NauticalStatusFactory(private val context: Context) : CredentialStatusFactory {

    companion object {
        /**
         * Keeps the first credential stored under the nautical key only if it is a
         * NauticalCredentialModel. A read exception is turned into null.
         */
        private fun loadNauticalModel(): NauticalCredentialModel? {
            return try {
                (Paper.book().read<CredentialObject>(CredentialType.NAUTICAL.type)?.credentials?.firstOrNull())
                        as? NauticalCredentialModel
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun isExpiringWithinMonth(): Boolean {
        val model = loadNauticalModel()
        model?.let {
            val daysUntilExpiration = Days.daysBetween(
                LocalDateTime(),
                it.expires.parseLocalDateTime()
            ).days
            // Example: expires 12 days ahead gives 12, which is in range. A date more than a full
            // day past gives a negative count and returns false.
            return daysUntilExpiration in 0..30
        }
        return false
    }

    override fun getStatusInfo(): CredentialInfo? {
        val nauticalResp = loadNauticalModel()
        nauticalResp?.let {
            // Any certificate that has not expired gets the close-to-expiration message, however
            // far off its date is. The two templates take the date and the title in opposite
            // order.
            val message = if (isExpired()) {
                context.getString(
                    R.string.credentials_expired,
                    context.getString(R.string.sports_nautical_certificate),
                    it.expires.formatInputDate(null)
                )
            } else {
                context.getString(
                    R.string.credentials_close_to_expiration,
                    it.expires.formatInputDate(null),
                    context.getString(R.string.sports_nautical_certificate)
                )
            }

            return CredentialInfo(message)
        }
        return null
    }

    override fun getExpirationDate(): Date {
        val nauticalModel = loadNauticalModel()
        nauticalModel?.let { model ->
            model.expires.parseLocalDateTime().toDate()?.let {
                return it
            }
        }
        return Date()
    }

    override fun isExpired(): Boolean {
        loadNauticalModel()?.let {
            // The isAfter check is strict, so the certificate becomes expired only once the
            // present moment is past expires.
            return (LocalDateTime().isAfter(it.expires.parseLocalDateTime()))
        }
        return false
    }

    override fun isExpiringWithinTwoWeeks(): Boolean {
        loadNauticalModel()?.let {
            val today = LocalDateTime()
            // Counting from today to expires makes the value positive before expiry, so 0..15
            // covers the 15 days up to that date.
            val daysUntilExpiration = Days.daysBetween(
                today,
                it.expires.parseLocalDateTime()
            ).days
            return daysUntilExpiration in 0..15
        }
        return false
    }
}
