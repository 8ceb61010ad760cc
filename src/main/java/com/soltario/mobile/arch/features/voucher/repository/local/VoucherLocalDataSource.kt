/*
 * Keeps the voucher availability flag and its date in Paper's default book under one fixed key, so
 * each save replaces the last record.
 */
package com.soltario.mobile.arch.features.voucher.repository.local

import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.features.voucher.domain.model.VoucherAvailabilityModel
import io.paperdb.Book
import io.paperdb.Paper
import org.koin.core.annotation.Factory

@Factory
class VoucherLocalDataSource : BaseDataSource() {

    /**
     * Paper returns null while nothing has been written under this key.
     */
    suspend fun getVoucherAvailability(): VoucherAvailabilityModel? =
        Paper.book().read("voucher_availability")

    suspend fun saveVoucherAvailability(date: String, hasVouchers: Boolean): Book =
        Paper.book().write("voucher_availability", VoucherAvailabilityModel(hasVouchers, date))
}
