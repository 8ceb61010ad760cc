package com.soltario.mobile.feature.phones

import com.soltario.mobile.arch.features.phone.domain.model.Phone

/**
 * Three exclusive screen states; the fragment's when must handle each one.
 */
sealed class PhonesStateView {

    object Loading : PhonesStateView()

    /**
     * Holds the list exactly as received; an empty list still hides the shimmer.
     */
    data class Phones(val phones: List<Phone>) : PhonesStateView()

    data class Error(val exception: Exception) : PhonesStateView()
}
