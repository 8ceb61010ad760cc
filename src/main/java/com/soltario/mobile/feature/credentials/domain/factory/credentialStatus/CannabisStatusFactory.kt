/*
 * Reports the expiry state of the stored cannabis program credential, judged from the
 * fechaFinVigencia end dates of its tramites. Every method reloads the model from Paper through
 * loadCannabisModel, so nothing is cached between calls. A missing, unreadable or differently
 * typed record makes each check return false, null or the current time. getStatusInfo combines
 * isExpired and getExpirationDate to pick and fill one of two message templates. Days are counted
 * with Joda Days.daysBetween from now to an end date, so past dates give negative counts.
 */
package com.soltario.mobile.feature.credentials.domain.factory.credentialStatus

import android.content.Context
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.convertDateFormat
import com.soltario.mobile.arch.app.formatLocalDateTime
import com.soltario.mobile.arch.app.parseLocalDateTime
import com.soltario.mobile.arch.features.credential.domain.model.CannabisModel
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialObject
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import com.soltario.mobile.feature.credentials.domain.factory.CredentialStatusFactory
import com.soltario.mobile.feature.home.model.CredentialInfo
import io.paperdb.Paper
import org.joda.time.Days
import org.joda.time.LocalDateTime
import java.util.Date

class CannabisStatusFactory(private val context: Context) : CredentialStatusFactory {

    companion object {
        /**
         * Reads the credential list stored under the cannabis type key and keeps only its first
         * entry. A read exception or a first entry of another type yields null instead of
         * propagating.
         */
        private fun loadCannabisModel(): CannabisModel? {
            return try {
                Paper.book().read<CredentialObject>(CredentialType.CANNABIS.type)?.credentials?.firstOrNull()
                        as? CannabisModel
            } catch (e: Exception) {
                return null
            }
        }
    }

    override fun isExpiringWithinMonth(): Boolean {
        val cannabisModel = loadCannabisModel()
        cannabisModel?.let {
            it.tramites.forEach { tramite ->
                tramite.fechaFinVigencia?.let {
                    // Each end date is passed to convertDateFormat with the dd/MM/yyyy and
                    // yyyy-MM-dd patterns before parsing. Tramites without an end date are
                    // skipped. The loop returns true at the first date lying 0 to 30 whole days
                    // ahead. Because daysBetween truncates partial days, an end date a few hours
                    // in the past still counts as 0 and matches.
                    val daysUntilExpiration = Days.daysBetween(
                        LocalDateTime(),
                        it.convertDateFormat("dd/MM/yyyy", "yyyy-MM-dd").parseLocalDateTime()
                    ).days

                    if (daysUntilExpiration in 0..30) {
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun getStatusInfo(): CredentialInfo? {
        // The model is loaded here only to test that it exists; isExpired, getExpirationDate and
        // the inner block each load it again.
        loadCannabisModel()?.let {
            return CredentialInfo(
                if (isExpired()) {
                    // In the expired message the title comes first, followed by the earliest
                    // already passed end date from getExpirationDate.
                    context.getString(
                        R.string.credentials_expired,
                        context.getString(R.string.cannabis_program_credential_title),
                        LocalDateTime(getExpirationDate()).formatLocalDateTime("dd/MM/yyyy")
                    )
                } else {
                    // This branch is taken whenever nothing has expired, whether or not a date is
                    // near. The shown date falls back to the current moment when no end date is
                    // within 30 days. Its template receives the date before the title, the reverse
                    // of the expired message.
                    context.getString(
                        R.string.credentials_close_to_expiration,
                        // First validity end date that falls within the next 30 days
                        LocalDateTime(
                            loadCannabisModel()?.let { model ->
                                model.tramites
                                    .mapNotNull { it.fechaFinVigencia }
                                    .firstOrNull {
                                        Days.daysBetween(
                                            LocalDateTime(),
                                            it.convertDateFormat("dd/MM/yyyy", "yyyy-MM-dd").parseLocalDateTime()
                                        ).days in 0..30
                                    }?.let {
                                        it.convertDateFormat("dd/MM/yyyy", "yyyy-MM-dd").parseLocalDateTime().toDate()
                                    }
                            } ?: Date()
                        ).formatLocalDateTime("dd/MM/yyyy"),
                        context.getString(R.string.cannabis_program_credential_title)
                    )
                }
            )
        }
        return null
    }

    override fun getExpirationDate(): Date {
        val cannabisModel = loadCannabisModel()
        cannabisModel?.let {
            // Sorts the end dates ascending and returns the first one already in the past, which
            // is the earliest passed date. Example: with end dates 10/03/2021 and 05/01/2021 and
            // today later than both, 05/01/2021 sorts first and is returned. With no passed date,
            // or no model, the current moment is returned.
            return it.tramites
                .mapNotNull { it.fechaFinVigencia }
                .sortedBy {
                    it.convertDateFormat("dd/MM/yyyy", "yyyy-MM-dd").parseLocalDateTime()
                }.firstOrNull {
                    LocalDateTime().isAfter(it.convertDateFormat("dd/MM/yyyy", "yyyy-MM-dd").parseLocalDateTime())
                }?.let {
                    it.convertDateFormat("dd/MM/yyyy", "yyyy-MM-dd").parseLocalDateTime().toDate()
                } ?: Date()
        }
        return Date()
    }

    override fun isExpired(): Boolean {
        loadCannabisModel()?.let {
            // Returns true as soon as any single tramite has passed its end date, even if other
            // tramites are still valid.
            it.tramites.forEach { tramite ->
                tramite.fechaFinVigencia?.let { fechaFinVigencia ->
                    if (LocalDateTime().isAfter(
                            fechaFinVigencia.convertDateFormat("dd/MM/yyyy", "yyyy-MM-dd").parseLocalDateTime()
                        )
                    ) {
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun isExpiringWithinTwoWeeks(): Boolean {
        val cannabisModel = loadCannabisModel()
        cannabisModel?.let {
            // Works like isExpiringWithinMonth with a 15-day window, and any one tramite is enough
            // to return true.
            it.tramites.forEach { tramite ->
                tramite.fechaFinVigencia?.let { fechaFinVigencia ->
                    val today = LocalDateTime()
                    val expirationDate =
                        fechaFinVigencia.convertDateFormat("dd/MM/yyyy", "yyyy-MM-dd").parseLocalDateTime()
                    // The arguments run from today to expiration, so the count is positive only
                    // while the end date is ahead of today. 0..15 therefore matches the next 15 days
                    // before expiry.
                    val daysUntilExpiration = Days.daysBetween(today, expirationDate).days
                    if (daysUntilExpiration in 0..15) {
                        return true
                    }
                }
            }
        }
        return false
    }
}
