/*
 * Kinds of home banner. Calendar carries holiday data and a fixed viewType of 0; the others take
 * their viewType from the caller.
 */
package com.soltario.mobile.feature.home.adapter

import com.soltario.mobile.arch.features.calendar.domain.model.HolidayCalendar

sealed class BannerItems(
    val viewType: Int,
) {
    class AssociateServices(viewType: Int) : BannerItems(viewType)
    class CompleteProfile(viewType: Int) : BannerItems(viewType)
    class RedeemVoucher(viewType: Int) : BannerItems(viewType)
    class Calendar(val holidayCalendar: HolidayCalendar) : BannerItems(0)
}
