/*
 * Checks whether vouchers exist by passing the voucher service call through the base class's
 * getResult.
 */
package com.soltario.mobile.arch.features.voucher.repository.remote

import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.features.voucher.services.VoucherService
import org.koin.core.annotation.Factory

/**
 * Koin builds a new instance on each injection.
 */
@Factory
class VoucherRemoteDataSource(
    private val service: VoucherService,
) : BaseDataSource() {

    suspend fun hasVouchers() = getResult { service.hasVouchers() }
}
