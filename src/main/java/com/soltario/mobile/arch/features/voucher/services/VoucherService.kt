/*
 * Declares the Retrofit GET call for the has-vouchers endpoint.
 */
package com.soltario.mobile.arch.features.voucher.services

import com.soltario.mobile.arch.features.voucher.domain.model.HasVouchersResponse
import retrofit2.Response
import retrofit2.http.GET

interface VoucherService {

    /**
     * Relative path, resolved against the Retrofit base URL.
     */
    @GET("vouchers/api/v1/has-vouchers")
    suspend fun hasVouchers(): Response<HasVouchersResponse>
}
