/*
 * Models the document screen as Loading, loaded documents, or an error that may still carry
 * documents.
 */
package com.soltario.mobile.feature.dni

import com.soltario.mobile.feature.dni.adapter.DniItems

sealed class DniStateView {
    class LoadDocuments(
        val documents: List<DniItems>,
    ) : DniStateView()

    class Error(
        val exception: Exception,
        val documents: List<DniItems>?
    ) : DniStateView()

    data object Loading : DniStateView()
}
