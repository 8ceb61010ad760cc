package com.soltario.mobile.feature.home

/**
 * Unlike the vaccines state, Error carries no HTTP code.
 */
sealed class BannersStateView {

    data class Banners(val banners: List<BannersModel>) : BannersStateView()
    object Loading : BannersStateView()
    data class Error(val exception: Exception) : BannersStateView()
}
