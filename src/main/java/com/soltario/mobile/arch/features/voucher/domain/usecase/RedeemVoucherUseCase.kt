/*
 * Koin factory use case that only holds a VoucherRepository and adds no operations of its own.
 */
package com.soltario.mobile.arch.features.voucher.domain.usecase

import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.voucher.repository.VoucherRepository
import org.koin.core.annotation.Factory

@Factory
class RedeemVoucherUseCase(
    val repository: VoucherRepository
) : UseCase()
