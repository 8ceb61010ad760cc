/*
 * Common contract for a per-credential checker: whether it is expired or expiring soon, its
 * expiration date, and its status message.
 */
package com.soltario.mobile.feature.credentials.domain.factory

import com.soltario.mobile.feature.home.model.CredentialInfo

import java.util.Date

interface CredentialStatusFactory {
    fun isExpiringWithinMonth(): Boolean
    fun getStatusInfo(): CredentialInfo?
    fun getExpirationDate(): Date
    fun isExpired(): Boolean
    fun isExpiringWithinTwoWeeks(): Boolean
}
