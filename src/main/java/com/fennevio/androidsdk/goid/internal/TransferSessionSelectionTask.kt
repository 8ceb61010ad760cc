/*
 * For each selected document request, the task looks up the owner's document store and fetches the
 * entry for the request's docObjectId. It hands that id to a new DocumentHandler, plus the key
 * from the entry's createKeyForExistingAlias when an entry exists. All other handler arguments are
 * passed as null. Selections are handled in list order.
 */
package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.model.DocRequestSelected
import kotlinx.coroutines.CoroutineScope

internal class TransferSessionSelectionTask(
    private val selections: List<DocRequestSelected>,
    private val owner: TransferSession,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        for (elem in this.selections) {
            val store = DocumentStore.valueOf.getIdentifier(TransferSession.valueOf(this.owner))
            // docObjectId is asserted non-null, so a selection without an id throws
            // NullPointerException and the remaining selections are not handled.
            val printer = store.valueOf(elem.docObjectId!!)
            DocumentHandler(TransferSession.valueOf(this.owner)).getDisplayName(
                elem.docObjectId,
                null,
                null,
                null,
                printer?.createKeyForExistingAlias(),
                null,
                null)
        }
    }
}
