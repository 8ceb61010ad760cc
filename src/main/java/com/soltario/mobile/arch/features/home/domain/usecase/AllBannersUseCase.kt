/*
 * Builds the banner list by starting four checks at once inside one coroutine scope: vouchers,
 * calendar, profile completion and associated services. Each result is awaited, successes are cast
 * to BannerItems, and the list is sorted by view type and returned as success, even when it is
 * empty.
 */
package com.soltario.mobile.arch.features.home.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.features.calendar.domain.usecase.CalendarUseCase
import com.soltario.mobile.arch.features.profile.domain.usecase.CompleteProfileUseCase
import com.soltario.mobile.arch.features.services.domain.usecase.AssociateServiceUseCase
import com.soltario.mobile.arch.features.voucher.domain.usecase.RedeemVoucherUseCase
import com.soltario.mobile.feature.home.adapter.BannerItems
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.koin.core.annotation.Factory

@Factory
class AllBannersUseCase(
	private val calendarUseCase: CalendarUseCase,
	private val completeProfileUseCase: CompleteProfileUseCase,
	private val associateServiceUseCase: AssociateServiceUseCase,
	private val redeemVoucherUseCase: RedeemVoucherUseCase
) {
	
	suspend fun execute(): Resource<List<BannerItems>> =
		coroutineScope {
			// Because these run inside coroutineScope, an exception from any of them cancels the
			// others and is rethrown from execute.
			val deferreds = listOf(
				async { redeemVoucherUseCase.repository.hasVouchers() },
				async { calendarUseCase.execute() },
				async { completeProfileUseCase.profileRepository.completeProfile() },
				async { associateServiceUseCase.servicesRepository.dataLocalSource.servicesAssociated() }
			)
			// Only successful results carry a banner; the rest are skipped.
			val flat = deferreds.awaitAll().mapNotNull {
				(it as? Resource.Success<*>)?.data as BannerItems?
			}.sortedBy {
				// Sorting by viewType keeps banner order the same whichever check finishes first.
				it.viewType
			}
			Resource.success(flat)
		}
	
}
