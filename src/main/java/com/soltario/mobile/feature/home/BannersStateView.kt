/*
 * Models home banner states as loaded banner items, loading, or an error holding only the
 * exception.
 */
package com.soltario.mobile.feature.home

import com.soltario.mobile.feature.home.adapter.BannerItems

sealed class BannersStateView {

    data class Banners(val banners: List<BannerItems>) : BannersStateView()
    object Loading : BannersStateView()
    data class Error(val exception: Exception) : BannersStateView()
}
