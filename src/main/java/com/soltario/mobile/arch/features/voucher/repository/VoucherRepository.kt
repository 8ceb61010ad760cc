/*
 * Answers whether vouchers are available by giving a VoucherAvailabilityMechanism three lambdas: a
 * read of the stored availability, a remote check, and a save that stores a remote answer with a
 * timestamp. Its execute() drives these lambdas.
 */
package com.soltario.mobile.arch.features.voucher.repository

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.feature.home.adapter.BannerItems
import com.soltario.mobile.arch.features.voucher.mechanism.VoucherAvailabilityMechanism
import com.soltario.mobile.arch.features.voucher.repository.local.VoucherLocalDataSource
import com.soltario.mobile.arch.features.voucher.repository.remote.VoucherRemoteDataSource
import org.joda.time.LocalDateTime
import org.koin.core.annotation.Factory

@Factory
class VoucherRepository(
    private val voucherLocalDataSource: VoucherLocalDataSource,
    private val voucherRemoteDataSource: VoucherRemoteDataSource,
    private val crashAnalyticsManager: CrashAnalyticsManager
) {

    /**
     * A new mechanism is built on each call, so only the local store keeps state between calls.
     */
    suspend fun hasVouchers(): Resource<BannerItems> = VoucherAvailabilityMechanism(
        crashAnalyticsManager,
        { voucherLocalDataSource.getVoucherAvailability() },
        { voucherRemoteDataSource.hasVouchers() },
        {
            // Joda's LocalDateTime prints ISO-8601 text without a zone offset, so the saved date
            // is in device-local time.
            val date = LocalDateTime().toString()
            voucherLocalDataSource.saveVoucherAvailability(date, it)
        }
    ).execute()
}
