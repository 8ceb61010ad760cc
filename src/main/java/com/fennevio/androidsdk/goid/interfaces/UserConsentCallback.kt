/*
 * Returns the user's approval together with the chosen document requests as DocRequestSelected
 * items.
 */
package com.fennevio.androidsdk.goid.interfaces

import com.fennevio.androidsdk.goid.model.DocRequestSelected

interface UserConsentCallback {
    fun approve(docRequestWithSelection: List<DocRequestSelected>)
}
