/*
 * The three states a pager page can be in: loading, a list of rows, or a failure carrying its
 * exception.
 */
package com.soltario.mobile.feature.vehicles.ui.detail.fragment

import com.soltario.mobile.feature.credentials.model.CredentialRow

sealed class PagerStateView {
    open class Success(val data: List<CredentialRow>) : PagerStateView()
    open class Error(val exception: Exception) : PagerStateView()
    object Loading : PagerStateView()
}
