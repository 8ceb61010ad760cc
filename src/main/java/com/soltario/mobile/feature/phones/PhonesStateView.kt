/*
 * Three screen states for the phones list: loading, loaded phones, or an error carrying its
 * exception.
 */
package com.soltario.mobile.feature.phones

import com.soltario.mobile.feature.phones.ui.content.PhoneContent

sealed class PhonesStateView {

    object Loading : PhonesStateView()

    data class Phones(val phones: List<PhoneContent>) : PhonesStateView()

    data class Error(val exception: Exception) : PhonesStateView()
}
