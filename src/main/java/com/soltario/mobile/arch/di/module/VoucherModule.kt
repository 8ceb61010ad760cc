/*
 * Koin annotation module that scans the voucher feature package and provides VoucherService from
 * the "gateway" Retrofit as a @Single, built once and reused.
 */
package com.soltario.mobile.arch.di.module

import com.soltario.mobile.arch.features.voucher.services.VoucherService
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import retrofit2.Retrofit

@Module
@ComponentScan("com.soltario.mobile.arch.features.voucher")
class VoucherModule {

    @Single
    fun service(@Named("gateway") retrofit: Retrofit): VoucherService {
        return retrofit.create(VoucherService::class.java)
    }

}
